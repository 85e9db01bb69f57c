package fr.pcsoft.wdjava.core.types;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Date et heure 4GL, "AAAAMMJJHHMMSSCC". */
public class WDDateHeure extends WDDate
{
    public int hour;
    public int minute;
    public int second;
    public int hundredths;

    /** Date et heure courantes. */
    public WDDateHeure()
    {
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        hundredths = c.get(Calendar.MILLISECOND) / 10;
    }

    /** Date et heure lues depuis "AAAAMMJJHHMMSSCC" (l'heure absente vaut minuit). */
    public WDDateHeure(String aaaammjjhhmmsscc)
    {
        super(aaaammjjhhmmsscc);
    }

    @Override
    public void setValeur(String s)
    {
        super.setValeur(s);
        hour = champ(s, 8, 10);
        minute = champ(s, 10, 12);
        second = champ(s, 12, 14);
        hundredths = champ(s, 14, 16);
    }

    @Override
    public String getString()
    {
        return super.getString() + String.format("%02d%02d%02d%02d", hour, minute, second, hundredths);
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
        return day <= new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                && hour < 24 && minute < 60 && second < 60 && hundredths < 100;
    }

    /** Négatif, nul ou positif selon que cette date-heure est avant, égale ou après l'autre. */
    public int compare(WDDateHeure autre)
    {
        return Long.compare(getTimeInMillis(), autre.getTimeInMillis());
    }

    /** Numéro du jour (jours depuis le 1er janvier 1970). */
    public int getDayNumber()
    {
        return (int) (toCalendar(0, 0, 0, 0).getTimeInMillis() / 86400000L);
    }

    /** Jour de la semaine : 1 pour lundi ... 7 pour dimanche. */
    public int getDayOfWeek()
    {
        return (getCalendarDayOfWeek() + 5) % 7 + 1;
    }

    /** L'instant de la date-heure, lue dans un calendrier sans décalage horaire. */
    public long getTimeInMillis()
    {
        return toCalendar(hour, minute, second, hundredths).getTimeInMillis();
    }

    private Calendar toCalendar(int h, int m, int s, int cc)
    {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, h, m, s);
        c.set(Calendar.MILLISECOND, cc * 10);
        return c;
    }
}
