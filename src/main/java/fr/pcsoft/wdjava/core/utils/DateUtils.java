package fr.pcsoft.wdjava.core.utils;

import java.text.DateFormatSymbols;

public final class DateUtils
{
	/** Nom du mois (1 à 12) dans la langue courante. */
	public static String getMonthName(int p_mois)
	{
		return DateFormatSymbols.getInstance().getMonths()[p_mois - 1];
	}

	/** Nom abrégé du mois (1 à 12) dans la langue courante. */
	public static String getShortMonthName(int p_mois)
	{
		return DateFormatSymbols.getInstance().getShortMonths()[p_mois - 1];
	}
}
