/*
 * Converts Java dates and unit counts into 4GL date-time text and durations.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Calendar;
import java.util.Date;

/** Conversions de valeurs Java vers les types 4GL. */
public final class TypeConverter
{
    private TypeConverter()
    {
    }

    /** L'instant donné, en heure locale, sous la forme 4GL "AAAAMMJJHHMMSSCC". */
    public static String toDateTimeString(Date date)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months start at 0, hence the +1. Milliseconds divided by 10 give hundredths, so
        // 987 ms becomes 98. The default time zone applies.
        return String.format("%04d%02d%02d%02d%02d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND) / 10);
    }

    /** Durée 4GL d'un nombre exprimé dans l'unité donnée (nom d'une DurationUnit). */
    public static WDDuree toDuration(long valeur, String unite)
    {
        // unite must be the exact name of a DurationUnit constant, or valueOf throws
        // IllegalArgumentException; a product beyond the long range wraps around silently.
        return new WDDuree(valeur * DurationUnit.valueOf(unite).millis);
    }
}
