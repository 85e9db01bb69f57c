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

    /** Heure courante. */
    public WDHeure()
    {
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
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
        hour = WDDate.champ(s, 0, 2);
        minute = WDDate.champ(s, 2, 4);
        second = WDDate.champ(s, 4, 6);
        hundredths = WDDate.champ(s, 6, 8);
    }

    @Override
    public String getString()
    {
        return String.format("%02d%02d%02d%02d", hour, minute, second, hundredths);
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.HEURE;
    }
}
