/*
 * Month names in the current locale and the signed gap between two date-times, computed from their
 * UTC millisecond values.
 */
package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.text.DateFormatSymbols;

public final class DateUtils
{
	/** Nom du mois (1 à 12) dans la langue courante. */
	public static String getMonthName(int p_mois)
	{
		// Month 1 maps to array index 0, January.
		return DateFormatSymbols.getInstance().getMonths()[p_mois - 1];
	}

	/** Durée de a à b, en millisecondes (négative si b est avant a). */
	public static long difference(WDDateHeure a, WDDateHeure b)
	{
		// From 10:00 to 10:01 gives 60000.
		return b.getTimeInMillis() - a.getTimeInMillis();
	}

	/** Nom abrégé du mois (1 à 12) dans la langue courante. */
	public static String getShortMonthName(int p_mois)
	{
		return DateFormatSymbols.getInstance().getShortMonths()[p_mois - 1];
	}
}
