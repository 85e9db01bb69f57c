/*
 * Boolean value of the 4GL runtime; other values come in through their getBoolean, and the value
 * goes out as the text true/false, as 1/0, or as type code WDTypes.BOOLEEN.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Booléen 4GL. */
public class WDBooleen extends WDObjet
{
    private boolean valeur;

    public WDBooleen()
    {
        this(false);
    }

    public WDBooleen(boolean valeur)
    {
        this.valeur = valeur;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        // Relies on the source's own boolean rule, so a WDChaine holding "1" or "TRUE" sets true.
        valeur = v.getBoolean();
    }

    @Override
    public void setValeur(boolean v)
    {
        valeur = v;
    }

    @Override
    public String getString()
    {
        return String.valueOf(valeur);
    }

    @Override
    public long getLong()
    {
        // true gives 1, false gives 0.
        return valeur ? 1 : 0;
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.BOOLEEN;
    }

    @Override
    public boolean isBooleen()
    {
        return true;
    }
}
