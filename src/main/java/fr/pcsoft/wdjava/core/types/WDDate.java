package fr.pcsoft.wdjava.core.types;

import java.util.Calendar;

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
        year = champ(s, 0, 4);
        month = champ(s, 4, 6);
        day = champ(s, 6, 8);
    }

    /** Nombre lu dans s entre debut et fin, 0 si absent. */
    static int champ(String s, int debut, int fin)
    {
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
        return String.format("%04d%02d%02d", year, month, day);
    }

    @Override
    public long getLong()
    {
        return Long.parseLong(getString());
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.DATE;
    }
}
