/*
 * 64-bit integer value of the 4GL runtime, numeric and whole, with type code WDTypes.ENTIER_8.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Entier 4GL sur 8 octets. */
public class WDEntier8 extends WDObjet implements NumericType
{
    private long valeur;

    public WDEntier8()
    {
        this(0);
    }

    public WDEntier8(long valeur)
    {
        this.valeur = valeur;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        // Takes the source's long view.
        valeur = v.getLong();
    }

    @Override
    public String getString()
    {
        return String.valueOf(valeur);
    }

    @Override
    public int getInt()
    {
        // The cast keeps the low 32 bits: 4294967297 gives 1 and 2147483648 gives -2147483648.
        return (int) valeur;
    }

    @Override
    public long getLong()
    {
        return valeur;
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.ENTIER_8;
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
