/*
 * Time of day held as hour, minute, second and hundredths fields, read from and written to
 * "HHMMSSCC" with the same fixed-position parsing as WDDate. Milliseconds are accepted and shown,
 * but only hundredths are stored, so precision below 10 ms is lost. The AM/PM mark is stored
 * beside the fields and never enters getString.
 */
package fr.pcsoft.wdjava.core.types;

import java.util.Calendar;

import fr.pcsoft.wdjava.core.WDObjet;

/** Heure 4GL, "HHMMSSCC" (CC : centièmes). */
public class WDHeure extends WDObjet
{
    public int hour;
    public int minute;
    public int second;
    public int hundredths;

    /** Marque AM/PM de l'heure quand elle est sur 12 heures, vide sinon. */
    private String amPm = "";

    /** Heure courante. */
    public WDHeure()
    {
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        // 999 ms gives 99 hundredths.
        hundredths = c.get(Calendar.MILLISECOND) / 10;
    }

    public WDHeure(String hhmmsscc)
    {
        setValeur(hhmmsscc);
    }

    @Override
    public void setValeur(WDObjet v)
    {
        setValeur(v.getString());
    }

    @Override
    public void setValeur(String s)
    {
        // "14302050" gives 14, 30, 20 and 50; missing or non-numeric fields become 0.
        hour = WDDate.champ(s, 0, 2);
        minute = WDDate.champ(s, 2, 4);
        second = WDDate.champ(s, 4, 6);
        hundredths = WDDate.champ(s, 6, 8);
    }

    public String getHour()
    {
        return String.format("%02d", hour);
    }

    public String getMinute()
    {
        return String.format("%02d", minute);
    }

    public String getSecond()
    {
        return String.format("%02d", second);
    }

    /** Millisecondes, sur 3 chiffres (l'heure est au centième). */
    public String getMillis()
    {
        // Hundredths times 10: 45 gives "450".
        return String.format("%03d", hundredths * 10);
    }

    public String getAmPm()
    {
        return amPm;
    }

    public void setHour(int p_hour)
    {
        hour = p_hour;
    }

    public void setMinute(int p_minute)
    {
        minute = p_minute;
    }

    public void setSecond(int p_second)
    {
        second = p_second;
    }

    public void setMillis(int p_millis)
    {
        // Truncated: 457 ms stores 45 and reads back as "450".
        hundredths = p_millis / 10;
    }

    public void setAmPm(String p_amPm)
    {
        // null is stored as empty, so getAmPm never returns null.
        amPm = p_amPm == null ? "" : p_amPm;
    }

    @Override
    public String getString()
    {
        // Zero-padded, with no AM/PM mark: 9:05:03.07 gives "09050307".
        return String.format("%02d%02d%02d%02d", hour, minute, second, hundredths);
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.HEURE;
    }
}
