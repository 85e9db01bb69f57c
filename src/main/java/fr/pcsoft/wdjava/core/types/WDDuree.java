/*
 * Duration stored as a signed count of milliseconds; the getters split it into whole days, then
 * the hours and minutes left over.
 */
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

    /** Nombre de jours entiers de la durée. */
    public long getDays()
    {
        // Integer division: 90061000 ms (1 day 1 h 1 min 1 s) gives 1.
        return millis / 86400000L;
    }

    /** Heures de la durée au-delà des jours entiers (0 à 23). */
    public long getHours()
    {
        // Same example: 90061000 / 3600000 = 25, and 25 % 24 = 1. A negative duration gives
        // negative parts, since % keeps the sign.
        return (millis / 3600000L) % 24;
    }

    /** Minutes de la durée au-delà des heures entières (0 à 59). */
    public long getMinutes()
    {
        // Same example: 1501 whole minutes, and 1501 % 60 = 1.
        return (millis / 60000L) % 60;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        WDDuree d = v.checkType(WDDuree.class);
        // From another duration the milliseconds are copied; from any other value its long is
        // taken as milliseconds.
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
