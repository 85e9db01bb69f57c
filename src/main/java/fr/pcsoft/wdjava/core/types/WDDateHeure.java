/*
 * Date with a time of day: the date fields come from WDDate and the time lives in a WDHeure, both
 * filled from one "AAAAMMJJHHMMSSCC" text and written back by joining their strings. Comparisons,
 * day numbers and durations all go through toCalendar, which reads the fields in UTC so no time
 * zone shift alters them.
 */
package fr.pcsoft.wdjava.core.types;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Date et heure 4GL, "AAAAMMJJHHMMSSCC" : une date et son heure. */
public class WDDateHeure extends WDDate
{
    /**
     * Starts at the current time, so the no-argument constructor gives the current date and time.
     */
    private final WDHeure heure = new WDHeure();

    /** Date et heure courantes. */
    public WDDateHeure()
    {
    }

    /** Date et heure lues depuis "AAAAMMJJHHMMSSCC" (l'heure absente vaut minuit). */
    public WDDateHeure(String aaaammjjhhmmsscc)
    {
        // heure is already set here, since field initializers run after the implicit WDDate() call
        // and before this body.
        setValeur(aaaammjjhhmmsscc);
    }

    @Override
    public void setValeur(String s)
    {
        super.setValeur(s);
        // The part after the date is the time: "2024031514302050" gives 14:30:20.50, while a text
        // of 8 characters or less sets every time field to 0.
        heure.setValeur(s != null && s.length() > 8 ? s.substring(8) : "");
    }

    @Override
    public String getString()
    {
        return super.getString() + heure.getString();
    }

    @Override
    public long getLong()
    {
        return Long.parseLong(getString());
    }

    /** Vrai si la date existe au calendrier et si l'heure est dans ses bornes. */
    public boolean isValid()
    {
        if (month < 1 || month > 12 || day < 1)
        {
            return false;
        }
        // The last day comes from the month itself: 20230229 fails (28 days), 20240229 passes
        // (29).
        return day <= new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                && heure.hour < 24 && heure.minute < 60 && heure.second < 60 && heure.hundredths < 100;
    }

    /** Négatif, nul ou positif selon que cette date-heure est avant, égale ou après l'autre. */
    public int compare(WDDateHeure autre)
    {
        return Long.compare(getTimeInMillis(), autre.getTimeInMillis());
    }

    /** Numéro du jour (jours depuis le 1er janvier 1970). */
    public int getDayNumber()
    {
        // Midnight UTC divided by one day in ms: 19700102 gives 1.
        return (int) (toCalendar(0, 0, 0, 0).getTimeInMillis() / 86400000L);
    }

    /** Jour de la semaine : 1 pour lundi ... 7 pour dimanche. */
    public int getDayOfWeek()
    {
        // Maps Calendar days to 1 = Monday: SUNDAY (1) gives (1 + 5) % 7 + 1 = 7, MONDAY (2) gives
        // 1.
        return (getCalendarDayOfWeek() + 5) % 7 + 1;
    }

    /** L'instant de la date-heure, lue dans un calendrier sans décalage horaire. */
    public long getTimeInMillis()
    {
        return toCalendar(heure.hour, heure.minute, heure.second, heure.hundredths).getTimeInMillis();
    }

    private Calendar toCalendar(int h, int m, int s, int cc)
    {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() drops the current time the new calendar starts with, so unset fields are zero.
        c.clear();
        c.set(year, month - 1, day, h, m, s);
        // Hundredths become milliseconds: 50 gives 500.
        c.set(Calendar.MILLISECOND, cc * 10);
        return c;
    }
}
