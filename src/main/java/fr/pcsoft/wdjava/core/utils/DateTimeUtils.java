/*
 * Current date and time as fixed-width digit strings, and conversions between 4GL and Calendar
 * month and weekday numbering.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.Calendar;
import java.util.Locale;

public final class DateTimeUtils
{
	/** Date système au format AAAAMMJJ. */
	public static String getCurrentDate()
	{
		Calendar c = Calendar.getInstance();
		// Locale.ROOT keeps ASCII digits whatever the device locale.
		return String.format(Locale.ROOT, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	/** Heure système au format HHMMSSCC (CC : centièmes de seconde). */
	public static String getCurrentTime()
	{
		Calendar c = Calendar.getInstance();
		// Milliseconds divided by 10: 987 ms gives 98.
		return String.format(Locale.ROOT, "%02d%02d%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND) / 10);
	}

	/** Mois 4GL (1 à 12) vers mois de Calendar (0 à 11). */
	public static int toCalendarMonth(int p_mois)
	{
		return p_mois - 1;
	}

	/** Jour de Calendar (SUNDAY = 1) vers jour 4GL (1 = lundi ... 7 = dimanche). */
	public static byte fromCalendarDayOfWeek(int p_jour)
	{
		// SUNDAY (1) gives 7, MONDAY (2) gives 1, SATURDAY (7) gives 6.
		return (byte)(p_jour == Calendar.SUNDAY ? 7 : p_jour - 1);
	}
}
