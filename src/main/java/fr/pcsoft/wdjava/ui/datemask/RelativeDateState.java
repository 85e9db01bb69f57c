/*
 * Holds the working values of a relative date display: the shown date rawValue, the reference
 * nowValue, which of the two comes first, and the gap split into calendar and clock parts.
 * computeDateParts fills years and months from the two dates. computeTimeParts splits a seconds
 * count placed in difference into hours, minutes and leftover seconds. getDayCount gives the days
 * beyond the last whole month. All three read the stored values, so the dates (and isBefore, for
 * getDayCount) must be set first.
 */
package fr.pcsoft.wdjava.ui.datemask;

import java.util.Calendar;
import java.util.GregorianCalendar;

import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

/**
 * Etat du masque relatif, qui affiche une date par son écart à maintenant : les deux dates, le sens et l'écart
 * découpé en années, mois, semaines, jours, heures, minutes et secondes. Les libellés contiendraient des marques
 * (*_TAG) que le masque remplace par les paramètres (PLACEHOLDERS).
 */
final class RelativeDateState
{
	static final String YEAR_TAG = "{A}";
	static final String YEARS_TAG = "{AA}";
	static final String MONTH_TAG = "{M}";
	static final String WEEK_TAG = "{S}";
	static final String DAY_TAG = "{J}";
	static final String DAYS_TAG = "{JJ}";
	static final String HOUR_TAG = "{H}";
	static final String MINUTE_TAG = "{MN}";
	static final String SECOND_TAG = "{SS}";

	/**
	 * 0 : marque du pluriel ; 1 : unité de l'écart entre les deux dates ; 3 à 9 : paramètres des mois, jours,
	 * années, secondes, semaines, minutes et heures.
	 */
	static final String[] PLACEHOLDERS = {"(s)", DurationUnit.MILLISECONDS.name(), "", "%2", "%4", "%1", "%7", "%3", "%6", "%5"};

	WDDateHeure rawValue = null, nowValue = null;
	boolean isBefore = false, plural = false;
	int years = 0, months = 0, weeks = 0, days = 0;
	long hours = 0, minutes = 0, difference = 0;
	WDDuree duration = null;

	/**
	 * Libellé selon l'écart (0 à 10 dans le passé, 11 maintenant, 12 à 22 dans l'avenir, 23 aujourd'hui) : ce sont
	 * des textes cachés du framework, aucun n'est connu ; le libellé est vide (le masque montre alors la valeur
	 * telle quelle).
	 */
	static String getLabel(int index)
	{
		return "";
	}

	/** Ecart en années et en mois du calendrier entre les deux dates. */
	void computeDateParts()
	{
		years = Math.abs(nowValue.year - rawValue.year);
		// Months count each date as year * 12 + month, so 2023-11 to 2024-02 gives 3 months, while
		// years is the plain year difference, 1.
		months = Math.abs((nowValue.month + (nowValue.year * 12)) - (rawValue.month + (rawValue.year * 12)));
	}

	/** Découpe l'écart en secondes (difference) en heures, minutes et secondes ; difference garde les secondes. */
	void computeTimeParts()
	{
		// For example, difference 3725 gives hours 1 and minutes 2, and leaves difference at 5;
		// hours are not capped at 24.
		hours = difference / 3600L;
		minutes = (difference / 60L) % 60L;
		difference = difference % 60L;
	}

	/** Nombre de jours de l'écart au-delà des mois entiers. */
	int getDayCount()
	{
		final WDDateHeure debut = isBefore ? rawValue : nowValue;
		final WDDateHeure fin = isBefore ? nowValue : rawValue;
		// Calendar months are zero-based, hence month - 1; both dates start at midnight, so the
		// time of day is ignored.
		final Calendar c = new GregorianCalendar(debut.year, debut.month - 1, debut.day);
		final Calendar limite = new GregorianCalendar(fin.year, fin.month - 1, fin.day);
		int mois = 1;
		Calendar suivant = (Calendar) c.clone();
		suivant.add(Calendar.MONTH, mois);
		// Counts up until adding mois months to the start passes the end. From Jan 15 to Mar 20,
		// Feb 15 and Mar 15 are not after the end but Apr 15 is, so mois stops at 3 and two whole
		// months are taken.
		while (!suivant.after(limite))
		{
			mois++;
			suivant = (Calendar) c.clone();
			suivant.add(Calendar.MONTH, mois);
		}
		c.add(Calendar.MONTH, mois - 1);
		// Continuing the example, Mar 15 to Mar 20 gives 5. Rounding the millisecond gap to whole
		// days absorbs a daylight-saving hour between the two midnights.
		return (int) Math.round((limite.getTimeInMillis() - c.getTimeInMillis()) / 86400000.0);
	}
}
