/*
 * Turns 4GL values into WDDate and WDHeure, reusing through checkType a value that already has the
 * target type. formatTime renders an hour with the project's time mask.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** Conversions entre valeurs 4GL et dates / heures. */
public final class Conversion
{
    private Conversion()
    {
    }

    /** Date d'une valeur : une date, ou un texte "AAAAMMJJ[HHMMSSCC]". */
    public static WDDate toDate(WDObjet valeur)
    {
        WDDate d = valeur.checkType(WDDate.class);
        return d != null ? d : new WDDate(valeur.getString());
    }

    /** Heure d'une valeur : une heure, un texte "HHMMSSCC" ou une date-heure "AAAAMMJJHHMMSSCC". */
    public static WDHeure toTime(WDObjet valeur)
    {
        WDHeure h = valeur.checkType(WDHeure.class);
        if (h != null)
        {
            return h;
        }
        String s = valeur.getString();
        // Text longer than 8 characters is taken as a date-time and keeps everything from index 8,
        // the HHMMSSCC part; shorter text is used whole.
        return new WDHeure(s.length() > 8 ? s.substring(8) : s);
    }

    /** L'heure mise en forme avec le masque d'heure du projet (HH:MM:SS sans masque). */
    public static String formatTime(WDHeure heure)
    {
        String masque = WDProjet.getInstance().getFormatMasqueHeure();
        if (masque == null || masque.isEmpty())
        {
            masque = "HH:MM:SS";
        }
        // Example: with no mask, 9 h 5 min 30 s gives "09:05:30"; a mask without CC never shows
        // hundredths.
        return masque.replace("HH", deux(heure.hour))
                .replace("MM", deux(heure.minute))
                .replace("SS", deux(heure.second))
                .replace("CC", deux(heure.hundredths));
    }

    private static String deux(int n)
    {
        // Pads only single digits: 7 gives "07", while 100 stays three characters long.
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
