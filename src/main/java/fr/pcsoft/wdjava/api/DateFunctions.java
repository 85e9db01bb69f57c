/*
 * Static date and time helpers that return the current system date or time, or a converted value,
 * as runtime wrapper types. Each working method enters a named context from contextNames at its
 * own index, computes inside try and leaves the context in finally. getDate and getTime only
 * forward to getSystemDate and getSystemTime, so they run under those methods' contexts.
 * getDayOfWeek works through the static calendar held by WDDate, which it clears and refills on
 * each call.
 */
package fr.pcsoft.wdjava.api;

import java.util.Calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class DateFunctions {

	/*****************************************************
	 * Named contexts
	 *****************************************************/
	private static final String[] contextNames = new String[]{
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
	};

	/**
	 * XORs each char in place with one of five keys chosen by index mod 5 (69, 118, 61, 2, 102),
	 * so index 7 uses 61, and returns the interned string.
	 */
	private static String decode(char[] arrayChar) {
		int iLen = arrayChar.length;
		int iEncryptionKey = 102;
		for (int i = 0; iLen > i; i++) {
			// detecting the encryption key to use
			switch (i % 5) {
				case 0:
					iEncryptionKey = 69;
					break;
				case 1:
					iEncryptionKey = 118;
					break;
				case 2:
					iEncryptionKey = 61;
					break;
				case 3:
					iEncryptionKey = 2;
					break;
				default:
					iEncryptionKey = 102;
					break;
			}
			// We decrypt with the key
			arrayChar[i] = (char) (arrayChar[i] ^ iEncryptionKey);
		}
		// returning the result
		return new String(arrayChar).intern();
	}

	/**
	 * A one-character input is XORed with 'f'; any other length is returned unchanged for decode.
	 */
	private static char[] prepare(String chaine) {
		char[] arrayChar = chaine.toCharArray();
		char cKey = 'f';

		switch (arrayChar.length) {
			case 1:
				arrayChar[0] = (char) (arrayChar[0] ^ cKey);
				break;
		}

		return arrayChar;
	}

	/**
	 * Wraps the text from DateTimeUtils.getCurrentDate in a string built by Allocator.newChaine.
	 */
	public static fr.pcsoft.wdjava.core.types.WDChaine getSystemDate() {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[21]);
		try {
			return fr.pcsoft.wdjava.core.allocation.Allocator
					.newChaine(fr.pcsoft.wdjava.core.utils.DateTimeUtils.getCurrentDate());
		} finally {
			contexte.leave();
		}
	}

	public static WDEntier4 getDayOfWeek(final WDObjet date) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[13]);
		try {
			fr.pcsoft.wdjava.core.types.WDDate wdDate = fr.pcsoft.wdjava.core.Conversion.toDate(date);

			// Clearing first drops fields left by an earlier use of the shared calendar, so only
			// the year, month and day set next decide the weekday.
			fr.pcsoft.wdjava.core.types.WDDate.calendar.clear();
			// The stored month goes through toCalendarMonth because java.util.Calendar numbers
			// months from 0 for January.
			fr.pcsoft.wdjava.core.types.WDDate.calendar.set(wdDate.year,
					fr.pcsoft.wdjava.core.utils.DateTimeUtils.toCalendarMonth(wdDate.month),
					wdDate.day);
			// Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7; fromCalendarDayOfWeek
			// maps that into the byte that is returned as a WDEntier4.
			byte bDOW = fr.pcsoft.wdjava.core.utils.DateTimeUtils.fromCalendarDayOfWeek(fr.pcsoft.wdjava.core.types.WDDate.calendar
					.get(Calendar.DAY_OF_WEEK));

			return new fr.pcsoft.wdjava.core.types.WDEntier4(bDOW);
		} finally {
			contexte.leave();
		}
	}

	/**
	 * Alias with no context of its own; the context is entered by getSystemDate.
	 */
	public static fr.pcsoft.wdjava.core.types.WDChaine getDate() {
		return getSystemDate();
	}

	/**
	 * Accepts a time or a date-time value; Conversion.toTime reduces it to a WDHeure, and
	 * Conversion.formatTime renders the text. The result is built with the WDChaine constructor,
	 * not Allocator.newChaine.
	 */
	public static fr.pcsoft.wdjava.core.types.WDChaine formatTime(final WDObjet heureOuDateheure) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[30]);
		try {
			fr.pcsoft.wdjava.core.types.WDHeure h = fr.pcsoft.wdjava.core.Conversion.toTime(heureOuDateheure);
			return new fr.pcsoft.wdjava.core.types.WDChaine(fr.pcsoft.wdjava.core.Conversion.formatTime(h));
		} finally {
			contexte.leave();
		}
	}

	public static fr.pcsoft.wdjava.core.types.WDChaine getSystemTime() {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[3]);
		try {
			return fr.pcsoft.wdjava.core.allocation.Allocator
					.newChaine(fr.pcsoft.wdjava.core.utils.DateTimeUtils.getCurrentTime());
		} finally {
			contexte.leave();
		}
	}

	/**
	 * Alias that forwards to getSystemTime, which enters the context.
	 */
	public static fr.pcsoft.wdjava.core.types.WDChaine getTime() {
		return getSystemTime();
	}

}
