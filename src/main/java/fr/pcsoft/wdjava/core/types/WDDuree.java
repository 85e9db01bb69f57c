package fr.pcsoft.wdjava.core.types;

import java.util.function.LongFunction;

import fr.pcsoft.wdjava.core.WDObjet;

/** Durée 4GL, en millisecondes. */
public class WDDuree extends WDObjet
{
    /** Fabrique d'une durée depuis des millisecondes. */
    public static final LongFunction<WDDuree> CREATOR = WDDuree::new;

    private long millis;

    public WDDuree(long millis)
    {
        this.millis = millis;
    }

    /** Durée en millisecondes. */
    public long getDuree()
    {
        return millis;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        WDDuree d = v.checkType(WDDuree.class);
        millis = d != null ? d.millis : v.getLong();
    }

    @Override
    public String getString()
    {
        return String.valueOf(millis);
    }

    @Override
    public long getLong()
    {
        return millis;
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.DUREE;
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
