/*
 * 32-bit integer value of the 4GL runtime, reporting itself numeric and whole with type code
 * WDTypes.ENTIER.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Entier 4GL sur 4 octets. */
public class WDEntier4 extends WDObjet implements NumericType
{
    private int valeur;

    public WDEntier4()
    {
        this(0);
    }

    public WDEntier4(int valeur)
    {
        this.valeur = valeur;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        // Takes the source's int view, so converting from a larger or real value is left to that
        // source.
        valeur = v.getInt();
    }

    @Override
    public String getString()
    {
        return String.valueOf(valeur);
    }

    @Override
    public int getInt()
    {
        return valeur;
    }

    @Override
    public long getLong()
    {
        // Widened, so any int value comes back exactly.
        return valeur;
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.ENTIER;
    }

    @Override
    public boolean isNumerique()
    {
        return true;
    }

    @Override
    public boolean isEntier()
    {
        return true;
    }
}
