/*
 * Date held as separate year, month (1 to 12) and day fields, read from and written back to the
 * "AAAAMMJJ" text. setValeur parses fixed positions with champ, which WDHeure also uses for its
 * own fields, and every conversion to Calendar subtracts 1 from the month. WDDateHeure extends
 * this class and replaces setValeur(String), getString and getLong.
 */
package fr.pcsoft.wdjava.core.types;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

import fr.pcsoft.wdjava.core.WDObjet;

/** Date 4GL, "AAAAMMJJ" (mois de 1 à 12). */
public class WDDate extends WDObjet
{
    /** Calendrier partagé pour les calculs de dates. */
    public static Calendar calendar = Calendar.getInstance();

    public int year;
    public int month;
    public int day;

    /** Date du jour. */
    public WDDate()
    {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so 1 is added.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /** Date lue depuis "AAAAMMJJ" (la suite éventuelle, une heure, est ignorée). */
    public WDDate(String aaaammjj)
    {
        setValeur(aaaammjj);
    }

    @Override
    public void setValeur(WDObjet v)
    {
        setValeur(v.getString());
    }

    @Override
    public void setValeur(String s)
    {
        // Fixed positions: "20240315" gives 2024, 3 and 15; "2024" gives 2024, 0 and 0 because the
        // month and day fields lie beyond the text.
        year = champ(s, 0, 4);
        month = champ(s, 4, 6);
        day = champ(s, 6, 8);
    }

    /** Nombre lu dans s entre debut et fin, 0 si absent. */
    static int champ(String s, int debut, int fin)
    {
        // A null or too short text gives 0 instead of failing, as does a field that is not a
        // number.
        if (s == null || s.length() < fin)
        {
            return 0;
        }
        try
        {
            return Integer.parseInt(s.substring(debut, fin));
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    @Override
    public String getString()
    {
        // Zero-padded: year 5, month 3, day 7 gives "00050307".
        return String.format("%04d%02d%02d", year, month, day);
    }

    public String getYear()
    {
        return String.format("%04d", year);
    }

    public String getMonth()
    {
        return String.format("%02d", month);
    }

    public String getDay()
    {
        return String.format("%02d", day);
    }

    public void setYear(int p_year)
    {
        year = p_year;
    }

    public void setMonth(int p_month)
    {
        month = p_month;
    }

    public void setDay(int p_day)
    {
        day = p_day;
    }

    /** Nom du jour de la semaine, dans la langue courante. */
    public String getDayName()
    {
        // The weekday arrays of DateFormatSymbols are indexed by the Calendar day constants, so
        // the Calendar value is used directly.
        return DateFormatSymbols.getInstance().getWeekdays()[getCalendarDayOfWeek()];
    }

    /** Nom abrégé du jour de la semaine, dans la langue courante. */
    public String getShortDayName()
    {
        return DateFormatSymbols.getInstance().getShortWeekdays()[getCalendarDayOfWeek()];
    }

    /** Jour de la semaine au sens de Calendar (SUNDAY = 1). */
    int getCalendarDayOfWeek()
    {
        // month - 1 converts to the 0-based Calendar month; the calendar uses the default time
        // zone.
        return new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public long getLong()
    {
        // The digits of "AAAAMMJJ" read as a number, e.g. 20240315.
        return Long.parseLong(getString());
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.DATE;
    }
}
