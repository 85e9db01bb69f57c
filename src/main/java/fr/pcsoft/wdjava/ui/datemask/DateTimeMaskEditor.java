/*
 * Provides a masked date/time editor for an input field. setFormat resolves the format pattern: a
 * project format, a date+time pair, an explicit pattern, or the relative mode. compileMask then
 * turns the pattern into a list with one FormatCursor slot per editable character, plus the mask
 * text given to MaskBuffer. processInput checks each keystroke against the token under the caret
 * through acceptDigit, acceptMonth or acceptRangedDigit, writes it into maskBuffer, reparses date
 * and time, and pushes formatValue's stored form to the field. setValueFromText runs the other
 * way, parsing a stored value by formatType and rendering it with formatDisplay. setDateType
 * should run before setFormat, because compileMask reads the hasTime flag that it sets.
 */
package fr.pcsoft.wdjava.ui.datemask;

import fr.pcsoft.wdjava.core.TypeConverter;
import fr.pcsoft.wdjava.core.application.AppMode;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.utils.DateUtils;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.ChampDescriptor;
import fr.pcsoft.wdjava.ui.champs.ResettableField;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Gestionnaire de date sous format masque.
 */
public final class DateTimeMaskEditor implements InputMask
{
	//===========================================================================
	/**
	 * Masque de date/time
	 */
	public final static String MASK_DATETIME = decode(toChars(""));
	/**
	 * Masque de date
	 */
	public final static String MASK_DATE     = decode(toChars(""));
	/**
	 * Masque d'heure
	 */
	public final static String MASK_TIME     = decode(toChars(""));
	/**
	 * Masque de date/heure relatif
	 */
	public final static String MASK_RELATIVE = decode(toChars(""));
	/**
	 * Quelques constantes
	 */

	private final static String labels[]    = {decode(toChars("")), // 0
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 1
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 6
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 11
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 16
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 21
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 26
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 31
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 36
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 41
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 46
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 51
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 56
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 61
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 66
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 71
		decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")), // 76
		decode(toChars("")),decode(toChars("")) // 81
	};

	/**
	 * Le masque de saisie utilisé.
	 */
	private String text = "";
	/**
	 * Display text built by appendToken, one character group per token or literal. compileMask
	 * then cuts it down to the span from bufferBase to bufferEnd, and that span becomes the
	 * MaskBuffer mask.
	 */
	private StringBuffer maskedText = new StringBuffer("");

	/**
	 * Le mode du champ : date true, heure false.
	 */
	private boolean  dateMode = true;

	/**
	 * Active/Désactive la prise en compte de l'heure  
	 */
	private boolean  hasTime  = false;

	private final int origin = 0;
	
	/**
	 * Liste des objets tokens.
	 */
	private ArrayList tokens = new ArrayList();

	/**
	 * La position de la portion de masque en cours.
	 */
	private int tokenBase = -1;
	/**
	 * bufferBase is the maskedText offset of the first token. tokenEnd and bufferEnd point one
	 * past the last token in tokens and maskedText. All are -1 until a token is seen, and
	 * compileMask trims both lists to these bounds; tokenBase then turns an untrimmed token.start
	 * into a buffer index.
	 */
	private int bufferBase = -1;
	private int tokenEnd = -1;
	private int bufferEnd = -1;

	/**
	 * Caret range reported through getSelectionStart/getSelectionEnd. The accept methods and
	 * advanceCursor set it so the next keystroke lands on the next character to fill.
	 */
	private int          selectionStart 	= 0;
	private int          selectionEnd   	= 0;

	/**
	 * Values parsed from the mask buffer, or set by setValueFromText. Either is null when no
	 * usable value could be read, and formatValue and formatDisplay then return an empty string in
	 * the matching mode.
	 */
	public  WDDate date = null;
	public  WDHeure time = null;

	/**
	 * Layout of the stored value shared by formatValue and setValueFromText, using the layouts
	 * named in their case comments. The constructor picks 1 (YYYYMMDD) for date fields and 10
	 * (HHMMSS) for time fields, and setDateType can replace it.
	 */
	private int          formatType     	= 1;

	/**
	 * Set by setFormat when the pattern has an AM/PM marker. With it on, processInput accepts A/P
	 * keys and parseTime and setValueFromText fold hours over 12 into the 12-hour range.
	 */
	private boolean      fUse12HourClock 	= false;
	/**
	 * Read by compileMask to choose zero-length month-name tokens (types 2 and 3) over two-digit
	 * month slots. formatDisplay reads it too, to decide whether a month name also writes digits
	 * into the buffer.
	 */
	private boolean      hasLongYear     	= false;
	/**
	 * Highest date and time token type met by appendToken, reset to -1 by setFormat. formatValue
	 * compares timeDigitMax with 12, 13, 14 and 17 to tell whether minutes, seconds, hundredths or
	 * milliseconds exist in the mask.
	 */
	private int          dateDigitMax    	= -1;
	private int          timeDigitMax    	= -1;
	/**
	 * Non-null only after setFormat received MASK_RELATIVE. It then sends formatDisplay to
	 * formatRelative, and maskBuffer is null at that time.
	 */
	private RelativeDateState relativeValue = null;

	/**
	 * Indique que le masque utilisé est le masque système du projet.
	 */
	public boolean usesSystemFormat = false;
   
	/**
	 * Champ associé.
	 */
	private ChampDescriptor champ;
	
	/**
	 * Holds the mask text and the value being typed. processInput and formatDisplay write it, and
	 * parseDate and parseTime read it. It is null in relative mode, so callers check it before
	 * use.
	 */
	public MaskBuffer maskBuffer;

	// ---------------------------------------------------------------------------
	// CONSTRUCTEUR
	// ---------------------------------------------------------------------------

	public DateTimeMaskEditor(final ChampDescriptor field, final boolean isDate)
	{
		// A time-only editor leaves dateMode false. compileMask then reads the 'M' patterns as
		// minutes, and parseTime replaces parseDate.
		this.dateMode 	= isDate;
		this.champ	= field;

		if (this.dateMode)
		{
			formatType = 1;
		}
		else
		{
			formatType = 10;
		}

		// Created here and recreated by setFormat if relative mode had dropped it.
		maskBuffer = new MaskBuffer();
	}

	// ---------------------------------------------------------------------------
	// METHODES GERANT LA SAISIE
	// ---------------------------------------------------------------------------

	private String acceptDigit(final char c, final FormatCursor token, final int index, final int tokIndex)
	{
		// Day digit handler. On the first digit of the token, 0 to 3 stay in the token and the
		// caret moves one right. Any other digit is taken as a complete day and the caret jumps to
		// the next token. A second digit is joined to the stored first one and kept only if the
		// pair is 1..31, so '3' then '2' gives 32 and returns "". Any exception also returns "".
		String result = "";
		try
		{
			// tokIndex is the caret offset inside the token, computed in processInput.
			if (tokIndex == 0)
			{
				if ((c == '1') || (c == '2') || (c == '3') || (c == '0'))
				{
					selectionStart = index + 1;
					selectionEnd = (index + 2);

					result = String.valueOf(c);
				}
				else
				{
					advanceCursor(index, token);
					result = "" + c;
				}
			}
			else
			{
				// token.start - tokenBase is the token's first character in the trimmed buffer. A
				// '_' there means the first digit was never typed, so the second one is refused.
				final char cVal = maskBuffer.value.charAt(token.start - this.tokenBase);

				if (cVal != '_')
				{
					final int eVal = Integer.parseInt("" + cVal + c);

					if ((eVal > 0) && (eVal <= 31))
					{
						advanceCursor(index, token);

						result = String.valueOf(c);
					}
				}
			}
		}
		catch (final Exception err)
		{
			// La saisie n'est pas acceptée.
		}
		return result;
	}

	/**
	 * Checks one digit of a numeric field bounded by minString and maxString, which have one
	 * character per digit position. The first digit must lie between the matching min and max
	 * characters. Later digits are joined to those already typed, and the whole number must not
	 * exceed maxString. The caret moves one step or to the next token, and "" means the key is
	 * refused.
	 */
	private String acceptRangedDigit(final char ch, final FormatCursor token, final int pos, final int index, final String minString, final String maxString)
	{
		String res = "";
		try
		{
			final int   nbDig = token.length;
			final char  vmin = minString.charAt(index);
			final char  vmax = maxString.charAt(index);

			if (index == 0)
			{
				// A first digit above the limit is taken as a complete value. The first character
				// of minString is put in front of it, so both positions fill at once; with
				// minString "00" and ch '7' the result is "07".
				if ((ch < vmin) || (ch > vmax))
				{
					// A one-digit token cannot take the two-character padded result, so the key is
					// refused.
					if (nbDig == 1)
					{
						return res;
					}

					if (nbDig > 2)
					{
						// In a longer token the two filled characters put the caret on the third
						// position.
						selectionStart = (pos + 2);
						selectionEnd   = (pos + 2 + 1);
					}
					else
					{
						advanceCursor(pos, token);
					}
					res = "" + minString.charAt(0) + ch;
				}
				else
				{
					selectionStart = pos + 1;
					selectionEnd   = (pos + 1 + 1);

					res = String.valueOf(ch);
				}
			}
			else
			{

				// Joins the digits typed before pos in this token with ch, fitted to the token
				// length. With maxString "59", typing '5' then '9' gives 59 and is kept, while '6'
				// after '5' would need a larger value that the first-digit check already limits.
				final int vval = Integer.parseInt(StringUtils.fitLength(this.maskBuffer.value.substring (pos - index, pos) + ch, nbDig, ""));

				final int maxMonth = Integer.parseInt(maxString);

				if (vval <= maxMonth)
				{
					// More positions remain in the token, so the caret moves one right; on the
					// last position it moves to the next token.
					if ((index + 1) < nbDig)
					{
						selectionStart = (pos + 1);
						selectionEnd   = (pos + 1 + 1);
					}
					else
					{
						advanceCursor(pos, token);
					}
					res = String.valueOf(ch);
				}
			}
		}
		catch (final Exception err)
		{
			// La saisie n'est pas acceptée.
			res = "";
		}

		return res;
	}

	/**
	 * Describes the edited date/time relative to now, as a label chosen by size and direction of
	 * the gap. It loads the date and time strings into rawValue, measures years, months, weeks,
	 * days, hours, minutes and seconds against nowValue, and picks a label index. The label's unit
	 * tags are then replaced and the parts recomputed so the text shows the leading unit and its
	 * remainder.
	 */
	private final String formatRelative(final RelativeDateState st)
	{
		// Each part is added only when its mode is active and its value exists. If neither is
		// present the string is empty and rawValue fails the validity check below.
		final String value = ((dateMode && (date != null)) ? date.getString() : "") + ((hasTime && (time != null)) ? time.getString() : "");

		if (st.rawValue == null)
		{
			st.rawValue = new WDDateHeure(value);
		}
		else
		{
			st.rawValue.setValeur(value);
		}

		if (st.rawValue.isValid() == false)
		{
			// An unreadable value is shown as its raw string instead of a relative phrase.
			return value;
		}

		if (st.nowValue == null)
		{
			st.nowValue = new WDDateHeure();
		}
		else
		{
			// nowValue is reused across calls and reset to the current time on each one after the
			// first, so repeated displays move with the clock.
			st.nowValue.setValeur(TypeConverter.toDateTimeString(new Date()));
		}

		// isBefore is true when now is later than the value. It picks the labels at indices 0-10
		// for the past and 12-22 for the future.
		st.isBefore = (st.nowValue.compare(st.rawValue) > 0.0);

		st.years = Math.abs(st.nowValue.year - st.rawValue.year);

		// Les écarts sont calculés à partir des deux valeurs.
		final int md1 = st.rawValue.getDayNumber();
		final int md2 = st.nowValue.getDayNumber();
		st.days = Math.abs(md1 - md2);
		// The value has no hours and falls on today, so label 23 is returned without measuring any
		// smaller unit.
		if ((st.days == 0) && (value.length() <= 8))
		{
			return RelativeDateState.getLabel(23);
		}

		// Months are counted on a year*12+month scale. For example, from 11/2023 to 2/2024 is
		// |24290 - 24287| = 3.
		st.months = Math.abs( (st.nowValue.month  + (st.nowValue.year * 12)) -
		                        (st.rawValue.month + (st.rawValue.year * 12)));

		final int dw1 = st.rawValue.getDayOfWeek();
		final int dw2 = st.nowValue.getDayOfWeek();
		// Each day number is moved back to the start of its week; a day whose weekday is 1 stays
		// as it is. Example: md1=100 with dw1=3 gives 98, md2=110 with dw2=6 gives 105, and
		// |98-105|/7 = 1 week.
		st.weeks = Math.abs ( (dw1 != 1 ? (md1 - dw1 + 1) : md1) -
		                         (dw2 != 1 ? (md2 - dw2 + 1) : md2) ) / 7;

		st.duration = TypeConverter.toDuration(DateUtils.difference(st.rawValue, st.nowValue), RelativeDateState.PLACEHOLDERS[1]);
		// getDuree is divided by 1000 to give whole seconds; minutes and hours are then taken from
		// that count by integer division.
		st.difference = Math.abs(st.duration.getDuree()) / 1000L;
		st.minutes = st.difference / 60L;
		st.hours = st.minutes / 60L;

		int choixFormat;

		// The ladder tests the largest unit last, so the first match wins. days==1 is tested
		// first, so a value on the neighbouring calendar day gets index 7 or 15 even if only
		// minutes apart. Example: 90 seconds in the past with a time part gives difference 90,
		// minutes 1, hours 0, and index 9.
		if (st.days == 1)
		{
			choixFormat = st.isBefore ? 7 : 15;
		}
		else if (st.difference == 0L)
		{
			choixFormat = 11;
		}
		else if (st.difference < 60L)
		{
			choixFormat = st.isBefore ? 10 : 12;
		}
		else if (st.minutes < 60L)
		{
			choixFormat = st.isBefore ? 9 : 13;
		}
		else if (st.hours < 24L)
		{
			choixFormat = st.isBefore ? 8 : 14;
		}
		else if ((st.days > 1) && (st.weeks == 0))
		{
			choixFormat = st.isBefore ? 6 : 16;
		}
		else if (st.weeks == 1)
		{
			choixFormat = st.isBefore ? 5 : 17;
		}
		else if ((st.weeks > 1) && (st.months == 0))
		{
			choixFormat = st.isBefore ? 4 : 18;
		}
		else if (st.months == 1)
		{
			choixFormat = st.isBefore ? 3 : 19;
		}
		else if ((st.months > 1) && (st.years == 0))
		{
			choixFormat = st.isBefore ? 2 : 20;
		}
		else if (st.years == 1)
		{
			choixFormat = st.isBefore ? 1 : 21;
		}
		else
		{
			choixFormat = st.isBefore ? 0 : 22;
		}

		String result = RelativeDateState.getLabel(choixFormat);

		// With an empty label the plain value is shown instead.
		if (StringUtils.isEmpty( result ) == true)
		{
			return value;
		}

		boolean plusieurs;

		// The label names years. If it also names months, the exact year and month remainder is
		// rebuilt from the calendar fields, so an anniversary not yet reached counts one year
		// fewer.
		if (result.indexOf(RelativeDateState.YEAR_TAG) >= 0 || result.indexOf(RelativeDateState.YEARS_TAG) >= 0)
		{
			// Années
			result = StringUtils.replace(StringUtils.replace(result, RelativeDateState.YEAR_TAG, RelativeDateState.PLACEHOLDERS[5]),
			                             RelativeDateState.YEARS_TAG, RelativeDateState.PLACEHOLDERS[5]);

			if (result.indexOf( RelativeDateState.MONTH_TAG ) >= 0)
			{
				result = StringUtils.replace(result, RelativeDateState.MONTH_TAG, RelativeDateState.PLACEHOLDERS[3]);

				st.computeDateParts();
				final int val = st.years;

				st.computeDateParts();

				int dayCount;
				if (val != 0)
				{
					if (st.isBefore)
					{
						// Past value whose anniversary has already come this year: the full year
						// count stays and months are the plain month gap, e.g. raw month 3 and now
						// month 5 give 2 months.
						if (((st.rawValue.month == st.nowValue.month) && (st.rawValue.day <= st.nowValue.day))||
						        (st.rawValue.month < st.nowValue.month))
						{
							st.years = val;
							st.months = Math.abs(st.rawValue.month - st.nowValue.month);
							dayCount = 0;
						}
						else
						{
							// Anniversary not yet reached: one year is dropped, and the months
							// wrap through January. Example: raw month 8 and now month 5 give
							// |1-5| + (12-8+1) = 9 months.
							st.years = val - 1;

							if (st.years == 0)
							{
								dayCount = st.getDayCount();
							}
							else
							{
								st.months = Math.abs(1 - st.nowValue.month) + ((12 - st.rawValue.month) + 1);
								dayCount = 0;
							}
						}
					}
					else
					{
						// Future value: when its month-day lies before now's, the gap is one year
						// short of val. Months wrap as |now-12| + raw, e.g. now 5 and raw 3 give 7
						// + 3 = 10.
						if (((st.rawValue.month != st.nowValue.month) || (st.rawValue.day < st.nowValue.day)) &&
						        (st.rawValue.month <= st.nowValue.month))
						{
							st.years = val - 1;

							if (st.years == 0)
							{
								dayCount = st.getDayCount();
							}
							else
							{
								st.months = Math.abs(st.nowValue.month - 12) + st.rawValue.month;
								dayCount = 0;
							}
						}
						else
						{
							st.years = val;
							st.months = Math.abs(st.rawValue.month - st.nowValue.month);
							dayCount = 0;
						}
					}
				}
				else
				{
					st.years = 0;
					dayCount = st.getDayCount();
				}

				// Under a year, only weeks and days are shown. A dayCount of 17 becomes 2 weeks
				// and 3 days.
				if (st.years == 0)
				{
					st.weeks = (dayCount / 7);
					st.days = dayCount - (st.weeks * 7);
				}
			}

			// plusieurs records whether the leading unit is plural (2 or more); it is stored in
			// st.plural below.
			plusieurs = st.years >= 2;
		}
		else if (result.indexOf(RelativeDateState.MONTH_TAG) >= 0)
		{
			result = StringUtils.replace(result, RelativeDateState.MONTH_TAG, RelativeDateState.PLACEHOLDERS[3]);

			if (result.indexOf(RelativeDateState.WEEK_TAG) >= 0)
			{
				result = StringUtils.replace(result, RelativeDateState.WEEK_TAG, RelativeDateState.PLACEHOLDERS[7]);

				st.computeDateParts();
				final int dayCount = st.getDayCount();
				st.weeks = dayCount / 7;
				st.days = dayCount - (st.weeks * 7);
			}

			plusieurs = st.months >= 2;
		}
		else if (result.indexOf(RelativeDateState.WEEK_TAG) >= 0)
		{
			result = StringUtils.replace(result, RelativeDateState.WEEK_TAG, RelativeDateState.PLACEHOLDERS[7]);

			if ((result.indexOf(RelativeDateState.DAY_TAG) >= 0) ||
			        (result.indexOf(RelativeDateState.DAYS_TAG) >= 0))
			{
				result = StringUtils.replace(StringUtils.replace(result, RelativeDateState.DAY_TAG, RelativeDateState.PLACEHOLDERS[4]),
				                             RelativeDateState.DAYS_TAG, RelativeDateState.PLACEHOLDERS[4]);

				// Days are saved before computeDateParts and then split into whole weeks and
				// leftover days, e.g. 10 gives 1 week and 3 days.
				final int val = st.days;

				st.computeDateParts();

				st.weeks = val / 7;
				st.days = val - (st.weeks * 7);
			}

			plusieurs = st.weeks >= 2;
		}
		else if (result.indexOf(RelativeDateState.DAY_TAG) >= 0 || result.indexOf(RelativeDateState.DAYS_TAG) >= 0)
		{
			result = StringUtils.replace(StringUtils.replace(result, RelativeDateState.DAY_TAG, RelativeDateState.PLACEHOLDERS[4]),
			                             RelativeDateState.DAYS_TAG, RelativeDateState.PLACEHOLDERS[4]);

			if (result.indexOf(RelativeDateState.HOUR_TAG) >= 0)
			{
				result = StringUtils.replace(result, RelativeDateState.HOUR_TAG, RelativeDateState.PLACEHOLDERS[9]);
			}

			// computeDateParts may reset days, so the value measured above is restored after it.
			final int val = st.days;
			st.computeDateParts();
			st.days = val;

			st.hours = Math.abs(st.duration.getHours());

			plusieurs = st.days >= 2;
		}
		else if (result.indexOf(RelativeDateState.HOUR_TAG) >= 0)
		{
			result = StringUtils.replace(result, RelativeDateState.HOUR_TAG, RelativeDateState.PLACEHOLDERS[9]);

			if (result.indexOf(RelativeDateState.MINUTE_TAG) >= 0)
			{
				result = StringUtils.replace(result, RelativeDateState.MINUTE_TAG, RelativeDateState.PLACEHOLDERS[8]);
			}

			st.computeDateParts();

			// Hours include the whole days of the duration, e.g. 1 day and 3 hours gives 27.
			st.hours = Math.abs(st.duration.getHours()) + (Math.abs(st.duration.getDays()) * 24);
			st.minutes = Math.abs(st.duration.getMinutes());

			plusieurs = st.hours >= 2L;
		}
		else if (result.indexOf(RelativeDateState.MINUTE_TAG) >= 0)
		{
			result = StringUtils.replace(result, RelativeDateState.MINUTE_TAG, RelativeDateState.PLACEHOLDERS[8]);
			if (result.indexOf(RelativeDateState.SECOND_TAG) >= 0)
			{
				result = StringUtils.replace(result, RelativeDateState.SECOND_TAG,	RelativeDateState.PLACEHOLDERS[6]);
			}

			st.computeTimeParts();

			plusieurs = st.minutes >= 2L;
		}
		else
		{
			if (result.indexOf(RelativeDateState.SECOND_TAG) >= 0)
			{
				result = StringUtils.replace(result, RelativeDateState.SECOND_TAG, RelativeDateState.PLACEHOLDERS[6]);
			}

			st.computeTimeParts();

			plusieurs = st.difference >= 2L;
		}

		st.plural = plusieurs;

		return StringUtils.format(((result.indexOf(RelativeDateState.PLACEHOLDERS[0]) > 0) ? StringUtils.replace(result, RelativeDateState.PLACEHOLDERS[0], st.plural ? "" : ""): result), new String[]
		                         {});
	}

	/**
	 * Builds the stored value of the field in the layout chosen by formatType, from date and time.
	 * relative=true lets time parts missing from the mask be filled with a fixed label instead of
	 * the value. base, when it is another editor, supplies the mask length, or turns the filling
	 * off when that editor is relative.
	 */
	private String formatValue(final boolean relative, final DateTimeMaskEditor base)
	{
		// Les portions absentes du masque sont complétées, sauf en mode relatif.
		int len = timeDigitMax;
		boolean noRelative = relative;
		if ((base != null) && (base != this))
		{

			if (base.relativeValue == null)
			{
				len = base.timeDigitMax;
			}
			else
			{
				noRelative = false;
			}

		}
		else if (relativeValue != null)
		{
			noRelative = false;
		}

		final StringBuffer res = new StringBuffer("");

		final String am = labels[5];
		final String pm = labels[4];
		String      timeval;

		// The value required by the mode is missing, so the stored value is empty.
		if (dateMode && (date == null))
		{
			return "";
		}

		if (dateMode == false && (time == null))
		{
			return "";
		}

		timeval = "";

		if (time != null)
		{
			timeval = time.getHour();
			try
			{
				// Hours are stored in 24-hour form. With the pm label and hour 3, timeval becomes
				// "15"; with the am label and hour 12, it becomes labels[3].
				if (time.getAmPm().equals(pm))
				{
					final int val = Integer.parseInt(time.getHour());
					if (val < 12)
					{
						timeval = "" + (val + 12);
					}
				}
				else if (time.getAmPm().equals(am) && (Integer.parseInt(time.getHour()) == 12))
				{
					timeval = labels[3];
				}
			}
			catch (final Exception err)
			{
				// Heure conservée telle quelle.
			}
		}

		switch (formatType)
		{
		// Case 0 stores the typed mask buffer unchanged.
		case 0 : // Valeur du masque
			res.append(maskBuffer.value);
			break;

		case 1 : // YYYYMMDD
			res.append(date.getYear());
			res.append(date.getMonth()); // Mois
			res.append(date.getDay()); // Jours
			break;

		case 2 : // YYMMDD
			res.append(date.getYear().substring (2, 4)); // AA
			res.append(date.getMonth()); // Mois
			res.append(date.getDay()); // Jours
			break;

		case 3 : // YYYY-MM-DD
			res.append(date.getYear());
			res.append('-');
			res.append(date.getMonth());
			res.append('-');
			res.append(date.getDay());
			break;

		case 4 : // DDMMYYYY

			res.append(date.getDay());
			res.append(date.getMonth());
			res.append(date.getYear()); // YYYY
			break;

		case 5 : // DDMMYY

			res.append(date.getDay());
			res.append(date.getMonth());
			res.append(date.getYear().substring (2, 4));
			break;

		case 6 : // MMDDYYYY

			res.append(date.getMonth());
			res.append(date.getDay());
			res.append(date.getYear()); // YYYY
			break;

		case 7 : // MMDDYY

			res.append(date.getMonth());
			res.append(date.getDay());
			res.append(date.getYear().substring (2, 4));
			break;

		case 8 : // YYYYMMDDHHMMSS
		case 14 : // YYYYMMDDHHMMSSCCC
			res.append(date.getYear());
			res.append(date.getMonth()); // Mois
			res.append(date.getDay()); // Jours
			// A date-only value in a date-time layout gets labels[7] for its whole time part.
			if (time == null)
			{
				res.append(labels[7]);
				break;
			}

			res.append(timeval);
			// Example: a mask with hours only gives timeDigitMax 11. That is below 12, so with
			// noRelative the minutes are written as labels[3] rather than time.getMinute().
			if ((len < 12) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getMinute());
			}
			if ((len < 13) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getSecond());
			}
			if (formatType == 14)
			{
				if ((len < 17) && noRelative)
				{
					res.append(labels[6]);
				}
				else
				{
					res.append(time.getMillis());
				}
			}
			break;

		case 9 : // HHMM
			res.append(timeval);
			if ((len < 12) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getMinute());
			}
			break;

		case 10 : // HHMMSS
			res.append(timeval);
			if ((len < 12) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getMinute());
			}
			if ((len < 13) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getSecond());
			}
			break;

		case 11 : // HHMMSSCC
			res.append(timeval);
			if ((len < 12) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getMinute());
			}
			if ((len < 13) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getSecond());
			}
			if ((len < 14) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				// Hundredths are the first two characters of the millisecond string.
				res.append(time.getMillis().substring (0, 2));
			}
			break;

		case 12 : // HH:MM:SS
			res.append(timeval);
			res.append(':');

			if ((len < 12) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getMinute());
			}
			res.append(':');

			if ((len < 13) && noRelative)
			{
				res.append(labels[3]);
			}
			else
			{
				res.append(time.getSecond());
			}
			break;

		case 13 : // DD-MM-YYYY
			res.append(date.getDay());
			res.append('-');
			res.append(date.getMonth());
			res.append('-');
			res.append(date.getYear());
			break;
		}
		return res.toString();
	}

	/**
	 * Décode une chaîne.
	 */
	private static String decode(char[] c)
	{
		// XORs each char of the array in place with a key char taken at index i mod 5, then
		// interns the result so equal strings share one instance.
		for (int i = 0, len = c.length; len > i; i++)
		{
			c[i] = (char) (c[i] ^ (((char[]) new char[]{'8', '\037', '&', ':', 'H'})[i % 5]));
		}
		return new String(c).intern();
	}

	/**
	 * Moves the selection to the next token after index. tokens holds one entry per slot, and a
	 * multi-slot token repeats the same reference. Entries that are null or equal to the current
	 * token are skipped, and the first other token is selected over its full length.
	 */
	private void advanceCursor(final int index, final FormatCursor token)
	{
		int i;
		for (i = index; i < this.tokens.size(); i++)
		{
			final FormatCursor nextToken = (FormatCursor) this.tokens.get(i);
			if ((nextToken == null) || (nextToken == token))
			{
				continue;
			}
			selectionStart = i;
			selectionEnd = (i + nextToken.length);

			break;
		}
		// A following token was found and selected.
		if (i != this.tokens.size())
		{
			return;
		}
		// The caret is past the last token. Outside background mode, and with automatic end of
		// input, focus moves to the next field; otherwise the caret sits just after the current
		// token. The cast requires the field to be a ResettableField.
		if ((Platform.getAppMode() != AppMode.BACKGROUND) && this.champ.isFinSaisieAutomatique())
		{
			((ResettableField) this.champ).transfererFocus();
		}
		else
		{
			this.selectionStart	= index + token.length;
			this.selectionEnd	= index + token.length;
		}
	}

	/**
	 * Adds one pattern element to tokens and maskedText. It records the highest token type for
	 * formatValue and sets the trim bounds used by compileMask. It stores in token.start the
	 * token's first slot before trimming.
	 */
	private void appendToken(final FormatCursor token, final char originalchar)
	{
		if (token != null) // Token valide
		{
			switch (token.type)
			{
			case 0 :
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 9 :
				dateDigitMax = Math.max(dateDigitMax, token.type);
				break;
			case 10 :
			case 11 :
			case 12 :
			case 13 :
			case 14 :
			case 17 :
				timeDigitMax = Math.max(timeDigitMax, token.type);
				break;
			}
		}

		// A null token is a literal: it takes a null slot so that tokens stays aligned with
		// maskedText.
		boolean flagChar = false;

		if (token == null) // Le caractère n'est pas un token.
		{
			this.tokens.add(null);

			switch (originalchar)
			{
			case '?' :
			case '\'' :
			case '#' :
			case 'U' :
			case 'H' :
			case 'L' :
			case 'A' :
			case '*' :
				flagChar = true;
				break;
			}

			if (flagChar)
			{
				// The listed characters go through this separate append; every other literal is
				// copied as is.
				this.maskedText.append("").append(originalchar);
			}
			else
			{
				this.maskedText.append(originalchar);
			}

			return;
		}

		int tokCount;
		switch (token.type)
		{
		case 0 : // Année sur 4 chiffres
			// The first token fixes tokenBase and bufferBase. Each token pushes tokenEnd and
			// bufferEnd past itself, so the literals around the first and last token fall outside
			// the trimmed range.
			if (this.tokenBase == -1)
			{
				this.tokenBase = this.tokens.size();
				this.bufferBase = this.maskedText.length();
			}
			this.tokenEnd = this.tokens.size() + token.length;
			this.bufferEnd = this.maskedText.length() + token.length;

			token.start = this.tokens.size();

			// A four-digit year takes four slots, all holding the same token.
			this.tokens.add(token);
			this.tokens.add(token);
			this.tokens.add(token);
			this.tokens.add(token);
			this.maskedText.append(labels[13]);
			break;

		case 1 :
		case 4 :
		case 8 :
		case 10 :
		case 12 :
		case 13 :
		case 14 :
		case 17 :
			if (this.tokenBase == -1)
			{
				this.tokenBase = this.tokens.size();
				this.bufferBase = this.maskedText.length();
			}
			this.tokenEnd = this.tokens.size() + token.length;
			this.bufferEnd = this.maskedText.length() + token.length;

			token.start = this.tokens.size();

			// Types 2, 3, 6 and 7 are created with length 0 and match no case here. They take no
			// slot and add no text, so day and month names are display-only.
			for (tokCount = 0; tokCount < token.length; tokCount++)
			{
				this.tokens.add(token);
				this.maskedText.append("");
			}
			break;

		case 5 :
		case 9 :
		case 11 :
			if (this.tokenBase == -1)
			{
				this.tokenBase = this.tokens.size();
				this.bufferBase = this.maskedText.length();
			}
			this.tokenEnd = this.tokens.size() + token.length;
			this.bufferEnd = this.maskedText.length() + token.length;

			token.start = this.tokens.size();

			// Types 5, 9 and 11 are built with length 2, so they take two slots to match.
			this.tokens.add(token);
			this.tokens.add(token);
			this.maskedText.append(labels[12]);
			break;

		case 16 : // AM/PM

			if (this.tokenBase == -1)
			{
				this.tokenBase = this.tokens.size();
				this.bufferBase = this.maskedText.length();
			}
			this.tokenEnd = this.tokens.size() + token.length;
			this.bufferEnd = this.maskedText.length() + token.length;

			token.start = this.tokens.size();

			this.tokens.add(token);
			this.tokens.add(token);
			this.maskedText.append(labels[11]);

			break;
		}
	}

	/**
	 * Month digit handler, also used for 12-hour type 11 hours. A first digit of 0 or 1 stays in
	 * the token; any other digit is a complete value and the caret jumps on. A second digit is
	 * kept when the pair is 1..12, so '1' then '3' gives 13 and returns "". A '_' first digit or
	 * an exception leaves the caret at index.
	 */
	private String acceptMonth(final char c, final FormatCursor token, final int index, final int tokIndex)
	{
		try
		{
			if (tokIndex == 0)
			{
				if ((c == '0') || (c == '1'))
				{
					selectionStart = index + 1;
					selectionEnd = (index + 2);

					return String.valueOf(c);
				}
				advanceCursor(index, token);
				return "" + c;
			}

			final char cVal = maskBuffer.value.charAt(token.start - this.tokenBase);

			if (cVal != '_')
			{
				final int eVal = Integer.parseInt("" + cVal + c);

				if ((eVal > 0) && (eVal <= 12))
				{
					advanceCursor(index, token);

					return String.valueOf(c);
				}
				return "";
			}
		}
		catch (final Exception err)
		{
			// La saisie n'est pas acceptée.
		}
		this.selectionStart = index;
		this.selectionEnd   = index;
		return "";
	}

	/**
	 * Walks the format pattern and makes one token per recognised pattern; other characters go to
	 * appendToken as literals. Within each case the longer patterns are tried first. _index is the
	 * pattern length minus one, so after setIndex(pos + _index), next() resumes just past the
	 * match. The trimmed mask text is returned.
	 */
	private String compileMask(final String inputString)
	{
		final StringCharacterIterator iterator = new StringCharacterIterator(inputString);

		for (char _char = iterator.first(); iterator.getIndex() < iterator.getEndIndex();)
		{
			final int pos = iterator.getIndex();
			FormatCursor token = null;
			// Décalage jusqu'au dernier caractère de la portion reconnue
			int _index = 0;
			switch (_char)
			{
			case 'S':
			{
				// Seconds are recognised only in time mode, or in date mode when hasTime is set.
				if ((!dateMode || hasTime) && (inputString.indexOf(labels[28], pos) == pos))
				{
					token = new FormatCursor(this, 13, 2);
					_index = 1;
				}
				break;
			}
			case 'J':
			case 'j':
			{
				if (dateMode)
				{
					if ((inputString.indexOf(labels[41], pos) == pos) || 
							(inputString.indexOf(labels[16], pos) == pos) || 
							(inputString.indexOf(labels[38], pos) == pos))
					{
						// Day-name tokens (types 6 and 7) have length 0, so they add no editable
						// slot.
						token = new FormatCursor(this, 6, 0);
						_index = 3;
					}
					else if ((inputString.indexOf(labels[19], pos) == pos) ||
							(inputString.indexOf(labels[37], pos) == pos) || 
							(inputString.indexOf(labels[29], pos) == pos))
					{
						token = new FormatCursor(this, 7, 0);
						_index = 2;
					}
					else if (inputString.indexOf(labels[32], pos) == pos)
					{
						token = new FormatCursor(this, 8, 2);
						_index = 1;
					}
					else if (inputString.indexOf("", pos) == pos)
					{
						// This branch makes a one-character day pattern of type 9, with _index
						// left at 0.
						token = new FormatCursor(this, 9, 2);
					}
				}
				break;
			}
			case 'A':
			{
				if (!dateMode)
				{
					if (inputString.indexOf(labels[5], pos) == pos)
					{
						token = new FormatCursor(this, 16, 2);
						_index = 1;
					}
				}
				else if (inputString.indexOf(labels[17], pos) == pos)
				{
					token = new FormatCursor(this, 0, 4);
					_index = 3;
				}
				else if (inputString.indexOf(labels[25], pos) == pos)
				{
					token = new FormatCursor(this, 1, 2);
					_index = 1;
				}
				else if ((hasTime) && (inputString.indexOf(labels[5], pos) == pos))
				{
					token = new FormatCursor(this, 16, 2);
					_index = 1;
				}
				break;
			}
			case 'M':
			case 'm':
			{
				if (dateMode)
				{
					if ((inputString.indexOf(labels[22], pos) == pos) || 
							(inputString.indexOf(labels[26], pos) == pos) ||
							(inputString.indexOf(labels[34], pos) == pos))
					{
						// With a long year, month names become zero-length tokens (types 2 or 3);
						// otherwise they become a two-digit month slot.
						token = (!this.hasLongYear) ? new FormatCursor(this, 4, 2) : new FormatCursor(this, 2, 0);
						_index = 3;
					}
					else if ((inputString.indexOf(labels[33], pos) == pos) ||
							(inputString.indexOf(labels[15], pos) == pos) ||
							(inputString.indexOf(labels[21], pos) == pos))
					{
						token = (!this.hasLongYear) ? new FormatCursor(this, 4, 2) : new FormatCursor(this, 3, 0);
						_index = 2;
					}
					else if (inputString.indexOf(labels[18], pos) == pos)
					{
						token = new FormatCursor(this, 4, 2);
						_index = 1;
					}
					else if ((inputString.indexOf(labels[42], pos) == pos) && (hasTime))
					{
						// In date mode this pattern means minutes only when hasTime is set;
						// otherwise it is a month or a literal.
						token = new FormatCursor(this, 12, 2);
						_index = 1;
					}
					else if (inputString.indexOf("", pos) == pos)
					{
						token = new FormatCursor(this, 5, 2);
					}
				}
				else
				{
					if ((inputString.indexOf(labels[18], pos) == pos) ||
							(inputString.indexOf(labels[42], pos) == pos))
					{
						token = new FormatCursor(this, 12, 2);
						_index = 1;
					}
				}
				break;
			}
			case 'C':
			{
				if ((!this.dateMode) || (this.hasTime))
				{
					if (inputString.indexOf(labels[35], pos) == pos)
					{
						token = new FormatCursor(this, 17, 3);
						_index = 2;
					}
					else if (inputString.indexOf(labels[20], pos) == pos)
					{
						token = new FormatCursor(this, 14, 2);
						_index = 1;
					}
				}
				break;
			}
			default:
			{
				break;
			}
			case 'Y':
			{
				if (dateMode)
				{
					if (inputString.indexOf(labels[40], pos) == pos)
					{
						token = new FormatCursor(this, 0, 4);
						_index = 3;
					}
					else if (inputString.indexOf(labels[39], pos) == pos)
					{
						token = new FormatCursor(this, 1, 2);
						_index = 1;
					}
				}
				break;
			}
			case 'd':
			case 'D':
			{
				if (dateMode)
				{
					if ((inputString.indexOf(labels[36], pos) == pos) || 
							(inputString.indexOf(labels[23], pos) == pos) ||
							(inputString.indexOf(labels[44], pos) == pos))
					{
						token = new FormatCursor(this, 6, 0);
						_index = 3;
					}
					else if ((inputString.indexOf(labels[43], pos) == pos) ||
							(inputString.indexOf(labels[31], pos) == pos) ||
							(inputString.indexOf(labels[27], pos) == pos))
					{
						token = new FormatCursor(this, 7, 0);
						_index = 2;
					}
					else if ((inputString.indexOf(labels[24], pos) == pos))
					{
						token = new FormatCursor(this, 8, 2);
						_index = 1;
					}
					else if ((inputString.indexOf("", pos) == pos))
					{
						token = new FormatCursor(this, 9, 2);
					}
				}
				break;
			}
			case 'H':
			{
				if ((!this.dateMode) || (this.hasTime))
				{
					// The two-character pattern gives a type 10 hour; any other 'H' is a
					// one-character type 11 hour.
					if (inputString.indexOf(labels[30], pos) != pos)
					{
						token = new FormatCursor(this, 11, 2);
					}
					else
					{
						token = new FormatCursor(this, 10, 2);
						_index = 1;
					}
				}
				break;
			}
			}
			this.appendToken( token, _char );
			// The iterator is set to the pattern's last character so that next() steps past the
			// whole match.
			iterator.setIndex(pos + _index);
			_char = iterator.next();
		}

		// With no token at all, both bounds fall to 0 and the mask and token list become empty.
		if (this.tokenBase == -1)
		{
			this.tokenBase = 0;
			this.bufferBase = 0;
		}
		if (this.tokenEnd == -1)
		{
			this.tokenEnd = 0;
			this.bufferEnd = 0;
		}
		// tokens and maskedText keep only the range between the first and last token. After this,
		// positions are counted from tokenBase, and token.start keeps its untrimmed value.
		tokens = new ArrayList(tokens.subList(this.tokenBase, this.tokenEnd));
		this.maskedText = new StringBuffer(this.maskedText.toString().substring (this.bufferBase, this.bufferEnd));

		return this.maskedText.toString();
	}

	/**
	 * Reads year, month and day from the slices of mbuff under each date token. A partly typed
	 * month or day keeps only its first digit; missing parts are filled as described below. Any
	 * parse failure gives null.
	 */
	private WDDate parseDate(final String mbuff)
	{
		String y = "";

		try
		{
			String d = "";
			String mo = "";
			FormatCursor token;
			final Iterator iter = this.tokens.iterator();
			while (iter.hasNext())
			{
				token = (FormatCursor) iter.next();

				if (token == null)
				{
					continue;
				}

				// Slice of mbuff covered by this token, mapped from untrimmed slot to buffer index
				// by subtracting tokenBase.
				final String value = mbuff.substring(token.start - this.tokenBase, (token.start - this.tokenBase) + token.length);

				switch (token.type)
				{
				case 0 : // Année sur 4 chiffres
					if (value.indexOf('_') == -1)
					{
						y = value;
					}
					else if (value.indexOf('_') == 3)
					{
						y = value.substring(0, 3) + "";
					}

					// One iterator step was used to reach this token. These two steps and the one
					// after the switch skip its other three slots, so each token is read once.
					iter.next();
					iter.next();
					break;
				case 1 : // Année sur 2 chiffres
					if (value.indexOf('_') == -1)
					{
						// A complete two-digit year gets labels[73] in front of it.
						y = labels[73] + value;
					}
					break;
				case 4 :
				case 5 : // Mois
					if (value.indexOf('_') != -1)
					{
						if (value.charAt(0) != '_')
						{
							mo = "" + value.charAt(0);
						}
					}
					else
					{
						mo = value;
					}
					break;
				case 8 :
				case 9 : // Jour
					if (value.indexOf('_') != -1)
					{
						if (value.charAt(0) != '_')
						{
							d = "" + value.charAt(0);
						}
					}
					else
					{
						d = value;
					}
					break;
				// Other types skip only their current slot; each of their remaining slots comes
				// back here.
				default :
					continue;
				}

				// Position suivante de la même portion
				iter.next();
			}

			if (d.equals(""))
			{
				if (text.indexOf("") != -1)
				{
					return null;
				}

				// A day that was never typed defaults to labels[9].
				d = labels[9];
			}
			// A missing month or year is taken from a freshly built WDDate.
			final String month = mo.equals("") ? new WDDate().getMonth() : mo;
			final String year = y.equals("") ? new WDDate().getYear() : y;

			return new WDDate(year + month + d);
		}
		catch (final Exception err)
		{
			return null;
		}
	}

	/**
	 * Reads hours, minutes, seconds, hundredths, milliseconds and the AM/PM marker from the time
	 * token slices of mbuff. It returns null when the buffer is shorter than the token list, when
	 * no hour digit is typed, or on any parse failure.
	 */
	private WDHeure parseTime(final String mbuff)
	{
		FormatCursor token;
		String h = "";
		String m = "";
		String s = "";
		String hundredths = "";

		try
		{
			String millis = "";
			String amPm = "";

			if (mbuff.length() < this.tokens.size())
			{
				return null;
			}

			// Every slot is visited here, so a two-slot token is read twice from the same slice.
			// The second read gives the same result.
			for (final Iterator iter = this.tokens.iterator(); iter.hasNext();)
			{
				token = (FormatCursor) iter.next();

				if (token == null)
				{
					continue;
				}

				final String value = mbuff.substring (token.start - this.tokenBase, (token.start - this.tokenBase) + token.length);

				switch (token.type)
				{
				case 10 :
				case 11 : // Heures
					if (value.indexOf('_') != -1)
					{
						if (value.charAt(0) != '_')
						{
							h = "" + value.charAt(0);
						}
					}
					else
					{
						h = value;
					}

					// 12-hour form: hour 0 becomes labels[8] and hours above 12 drop by 12, so
					// "15" gives "3". An unparsable hour is cleared, which makes the result null.
					if (this.fUse12HourClock && (!h.equals("")))
					{
						try
						{
							int hval = Integer.parseInt(h);

							if (hval == 0)
							{
								h = labels[8];
							}
							else if (hval > 12)
							{
								hval -= 12;
								h = "" + hval;
							}
						}
						catch (final Exception err)
						{
							h = "";
						}
					}
					break;

				case 17 : // Millisecondes
					if (value.indexOf('_') == -1)
					{
						millis = value;
					}
					else if ((value.charAt(0) != '_') && (value.charAt(1) == '_'))
					{
						millis = labels[3] + value.charAt(0);
					}
					else if (value.charAt(1) != '_')
					{
						millis = "" + value.charAt(0) + value.charAt(1);
					}
					break;

				case 12 : // Minutes
					if (value.indexOf('_') != -1)
					{
						if (value.charAt(0) != '_')
						{
							m = "" + value.charAt(0);
						}
					}
					else
					{
						m = value;
					}
					break;
				case 13 : // Secondes
					if (value.indexOf('_') != -1)
					{
						if (value.charAt(0) != '_')
						{
							s = "" + value.charAt(0);
						}
					}
					else
					{
						s = value;
					}
					break;
				case 14 : // Centièmes
					if (value.indexOf('_') != -1)
					{
						if (value.charAt(0) != '_')
						{
							hundredths = "" + value.charAt(0);
						}
					}
					else
					{
						hundredths = value;
					}
					break;
				case 16 : // AM/PM
					if (value.equals(labels[5]))
					{
						amPm = labels[5];
					}
					else if (value.equals(labels[4]))
					{
						amPm = labels[4];
					}
					else
					{
						amPm = "";
					}
					break;
				}
			}

			if (h.equals(""))
			{
				return null;
			}

			// Parts never typed default to labels[3].
			if (m.equals(""))
			{
				m = labels[3];
			}
			if (s.equals(""))
			{
				s = labels[3];
			}
			if (hundredths.equals(""))
			{
				hundredths = labels[3];
			}

			final WDHeure t = new WDHeure(h + m + s);
			t.setAmPm(amPm);

			if (millis.equals(""))
			{
				// Without a millisecond token, hundredths are converted: "45" gives 450 ms.
				t.setMillis(Integer.parseInt(hundredths) * 10);
			}
			else
			{
				t.setMillis(Integer.parseInt(millis));
			}
			return t;
		}
		catch (final Exception err)
		{
			return null;
		}
	}

	/**
	 * Returns the run of digits at the start of s, e.g. "1234ab5" gives "1234"; text starting with
	 * a non-digit gives "". setValueFromText uses it to drop separators and trailing text.
	 */
	private static String leadingDigits(final String s)
	{
		final StringBuffer res = new StringBuffer("");
		char c;
		int i;

		for (i = 0; i < s.length(); i++)
		{
			c = s.charAt(i);

			if (Character.isDigit(c) == false)
			{
				break;
			}
			res.append(c);
		}

		return res.toString();
	}

	/**
	 * Prépare une chaîne pour le décodage.
	 */
	private static char[] toChars(final String a)
	{
		// Only a one-character array is changed, by XOR with 'H'; longer arrays are returned as
		// they are.
		final char[] array = a.toCharArray();

		if (array.length == 1)
		{
			array[0] ^= 'H';
		}

		return array;
	}

	// ---------------------------------------------------------------------------
	// METHODES D'INTERFACE
	// ---------------------------------------------------------------------------

	@Override
	public final String processInput(final ChampDescriptor field, final String buffer, final int position, final int mode, final InputMask target)
	{
		// Handles one edit. The first character of buffer is checked against the token at position
		// and mapped to the text to insert. maskBuffer is then updated, date and time are
		// reparsed, and the new stored value is pushed to the field. On any exception, including a
		// target that is not a DateTimeMaskEditor, it returns "". Otherwise it returns the buffer
		// text.
		try
		{
			if (!buffer.equals(""))
			{
				selectionStart = position;
				selectionEnd = position;

				final char c = buffer.charAt(0);

				String str = "";

				// A position outside the token list leaves str empty, so the key is refused.
				if ((position >= 0) && (position < this.tokens.size()))
				{
					final FormatCursor token = (FormatCursor) tokens.get(position);

					if ((c == '/') || (c == ' ') || (c == ':')) // passage à la portion suivante
					{
						// A separator key skips to the next token. labels[1] marks the key as
						// handled with nothing to insert.
						advanceCursor(position, token);

						str = labels[1];
					}
					else if ((Character.isDigit(c) || (fUse12HourClock && ((Character.toUpperCase(c) == 'P') || (Character.toUpperCase(c) == 'A')))) && (token != null))
					{

						// Offset of the caret inside its token. position is counted from the
						// trimmed start and token.start is not, hence tokenBase. Example:
						// tokenBase 2, token.start 5, position 4 gives idx 1.
						final int idx = this.tokenBase + position - token.start;

						switch (token.type)
						{
						case 0 : // Année sur 4 chiffres
						{
							// A first year digit of 0, or of 3 to 9, gets a fixed prefix
							// (labels[73] or labels[80]), and the caret moves to the fourth digit.
							if ((idx == 0) && (c == '0'))
							{
								selectionStart = (position + 3);
								selectionEnd = (position + 4);

								str = labels[73] + c;
							}
							else if ((idx == 0) && (c >= '3') && (c <= '9'))
							{
								selectionStart = position + 3;
								selectionEnd = (position + 4);

								str = labels[80] + c;
							}
							else
							{
								if (idx < 3)
								{
									selectionStart = position + 1;
									selectionEnd = (position + 2);
								}
								else
								{
									advanceCursor(position, token);
								}
								str = String.valueOf(c);
							}
						}
						break;

						case 1 : // Année sur 2 chiffres
							str = acceptRangedDigit(c, token, position, idx, labels[3], labels[2]);
							break;
						case 4 :
						case 5 : // Mois
							str = acceptMonth(c, token, position, idx);
							break;
						case 8 :
						case 9 : // Jour
							str = acceptDigit(c, token, position, idx);
							break;
						case 10 :
						case 11 : // Heures
							// In 12-hour mode a one-character hour uses the 1..12 month rule, and
							// a two-character hour uses the bounds labels[9] and labels[8]. In
							// 24-hour mode the bounds are labels[3] and labels[10].
							if (fUse12HourClock)
							{
								if (token.type == 11)
								{
									str = acceptMonth(c, token, position, idx);
								}
								else
								{
									str = acceptRangedDigit(c, token, position, idx, labels[9], labels[8]);
								}
							}
							else
							{
								str = acceptRangedDigit(c, token, position, idx, labels[3], labels[10]);
							}
							break;

						case 12 :
						case 13 : // Minutes, secondes
							str = acceptRangedDigit(c, token, position, idx, labels[3], labels[14]);
							break;

						case 14 : // Centièmes
							str = acceptRangedDigit(c, token, position, idx, labels[3], labels[2]);
							break;
						case 16 : // AM/PM
						{
							// Only the first AM/PM position takes a key. A or P writes the whole
							// marker and the caret leaves the token.
							if (idx == 0)
							{
								if (Character.toUpperCase(c) == 'A')
								{
									advanceCursor(position, token);
									str = labels[5];
								}
								else if (Character.toUpperCase(c) == 'P')
								{
									advanceCursor(position, token);
									str = labels[4];
								}
							}
						}
						break;
						case 17 : // Millisecondes
							str = acceptRangedDigit(c, token, position, idx, labels[6], labels[46]);
							break;
						default :
							break;
						}
					}
				}

				// A refused key puts back the field's own selection, so the caret does not move.
				if (str.equals(""))
				{
					selectionStart = field.getDebutSelection();
					selectionEnd = field.getFinSelection();
				}
				else if (!str.equals(labels[1]))
				{
					// Date mode parses the date and, with hasTime, the time too; time mode parses
					// only the time. Both must be current before formatValue runs.
					maskBuffer.insert(position, mode, str);
					if (dateMode)
					{
						date = parseDate(maskBuffer.value);
						if (hasTime)
						{
							time = parseTime(maskBuffer.value);
						}
					}
					else
					{
						time = parseTime(maskBuffer.value);
					}

					field.modifValeurInterne(formatValue(true, (DateTimeMaskEditor) target));
				}
			}
			else
			{
				// An empty buffer is passed to maskBuffer.insert with the mode. The caret then
				// follows maskBuffer.cursor instead of a token rule.
				maskBuffer.insert(position, mode, buffer);

				if (dateMode)
				{
					date = parseDate(maskBuffer.value);
					if (hasTime)
					{
						time = parseTime(maskBuffer.value);
					}
				}
				else
				{
					time = parseTime(maskBuffer.value);
				}

				field.modifValeurInterne(formatValue(true, (DateTimeMaskEditor) target));

				selectionStart = maskBuffer.cursor;
				selectionEnd = maskBuffer.cursor;
			}
		}
		catch (final Exception err)
		{
			return "";
		}

		return maskBuffer.value;
	}

	/**
	 * Returns null for every edit.
	 */
	@Override
	public final String processEdit(final ChampDescriptor field, final String buffer, final int position, final int mode, final boolean insertAt, final boolean delete)
	{
		return null;
	}

	/**
	 * Drops every reference, including the buffer's mask and value. Call it last, since the other
	 * methods read tokens and maskBuffer.
	 */
	@Override
	public final void dispose()
	{
		this.text = null;
		this.maskedText = null;
		if (this.tokens != null)
		{
			this.tokens.clear();
			this.tokens = null;
		}

		this.date = null;
		this.time = null;

		this.champ = null;

		if (this.maskBuffer != null)
		{
			this.maskBuffer.mask = null;
			this.maskBuffer.value = null;
			this.maskBuffer = null;
		}		
	}

	/**
	 * Renders the current date and time as display text by walking a format pattern. It also
	 * builds buff, the typed-digit form written back to maskBuffer. src, when given, supplies the
	 * pattern through its toString and receives the buffer, after this editor has refreshed its
	 * own buffer through a call with null.
	 */
	public final String formatDisplay(final DateTimeMaskEditor src)
	{
		if (src != null)
		{
			// A relative src is shown as a relative phrase. This editor's date and time are
			// measured with src's state.
			if (src.relativeValue != null)
			{
				formatDisplay(null);
				return formatRelative(src.relativeValue);
			}
			formatDisplay(null);
		}
		
		if(this.relativeValue != null)
		{
			return formatRelative(this.relativeValue);
		}
		
		String value;

		// With no value for the mode the buffer is emptied and the text is empty, so the field
		// shows nothing.
		if (dateMode && (date == null))
		{
			if (maskBuffer != null)
			{
				maskBuffer.setValue("");
			}
			return "";
		}

		if (dateMode == false && (time == null))
		{
			if (maskBuffer != null)
			{
				maskBuffer.setValue("");
			}
			return "";
		}

		char car;

		final StringBuffer result = new StringBuffer();
		final StringBuffer buff = new StringBuffer();

		if(src != null)
		{
			value = src.toString();
		}
		else
		{
			value = this.text;
		}
		
		// Upper-cased copy, so that some name patterns match whatever their case in the format.
		String	udval = value.toUpperCase();

		final StringCharacterIterator iterator = new StringCharacterIterator(value);
		for (car = iterator.first(); iterator.getIndex() < iterator.getEndIndex();)
		{
			final int pos = iterator.getIndex();
			// Décalage jusqu'au dernier caractère de la portion traitée
			int _index = 0;
			switch (car)
			{
			case 'Y':
			{
				if (dateMode && (value.indexOf(labels[40], pos) == pos))
				{
					result.append(date.getYear());
					buff.append(date.getYear());
					_index = 3;
				}
				else if (dateMode && (value.indexOf(labels[39], pos) == pos))
				{
					result.append(date.getYear().substring (2, 4));
					buff.append(date.getYear().substring (2, 4));
					_index = 1;
				}
				else
				{
					result.append(car);
				}
				break;
			}
			case 'S':
			{
				if (((!this.dateMode) || (this.hasTime)) && (value.indexOf(labels[28], pos) == pos))
				{
					// A date-time value whose time is null shows one '_' per digit and adds
					// nothing to buff.
					if (this.hasTime && (this.time == null))
					{
						result.append('_');
						result.append('_');
					}
					else
					{
						result.append(this.time.getSecond());
						buff.append(this.time.getSecond());
					}
					_index = 1;
				}
				else
				{
					result.append(car);
				}
				break;
			}
			case 'C':
			{
				if (((!this.dateMode) || (this.hasTime)) && (value.indexOf(labels[35], pos) == pos))
				{
					if (this.hasTime && (this.time == null))
					{
						result.append('_');
						result.append('_');
						result.append('_');
					}
					else
					{
						result.append(time.getMillis());
						buff.append(time.getMillis());
					}
					_index = 2;
				}
				else if (((!this.dateMode) || (this.hasTime)) && (value.indexOf(labels[20], pos) == pos))
				{
					if (this.hasTime && (this.time == null))
					{
						result.append('_');
						result.append('_');
					}
					else
					{
						result.append(time.getMillis().substring(0, 2));
						buff.append(time.getMillis().substring(0, 2));
					}
					_index = 1;
				}
				else
				{
					result.append(car);
				}
				break;
			}
			case 'H':
			{
				if ((this.dateMode) && (!this.hasTime))
				{
					result.append(car);
				}
				else if (value.indexOf(labels[30], pos) != pos)
				{
					if (this.hasTime && (this.time == null))
					{
						result.append('_');
					}
					else
					{
						// A one-character hour pattern hides the leading zero on screen, so 09
						// shows "9", while buff keeps "09" for the two-slot token.
						if (Integer.parseInt(time.getHour()) < 10)
						{
							result.append(time.getHour().charAt(1));
						}
						else
						{
							result.append(time.getHour());
						}
						buff.append(time.getHour());
					}
				}
				else
				{
					if (!this.hasTime || (this.time != null))
					{
						result.append(time.getHour());
						buff.append(time.getHour());
					}
					else
					{
						result.append('_');
						result.append('_');
					}
					_index = 1;
				}
				break;
			}
			case 'j':
			case 'J':
			{
				if (dateMode)
				{
					String day;
					if (value.indexOf(labels[16], pos) == pos)
					{
						// Day names go to the display only. Their tokens have length 0, so writing
						// to buff would shift the buffer.
						result.append(StringUtils.capitalize(date.getDayName()));
						_index = 3;
					}
					else if (value.indexOf(labels[78], pos) == pos)
					{
						result.append(date.getDayName().toUpperCase());
						_index = 3;
					}
					else if (udval.indexOf(labels[41], pos) == pos)
					{
						result.append(date.getDayName());
						_index = 3;
					}
					else if (value.indexOf(labels[37], pos) == pos)
					{
						day = StringUtils.capitalize(date.getShortDayName());
						// On supprime le point d'un éventuel abrégé.
						if (day.indexOf('.')==day.length()-1)
						{
							day = day.substring(0, day.length()-1);
						}
						result.append(day);
						_index = 2;
					}
					else if (value.indexOf(labels[75], pos) == pos)
					{
						day = date.getShortDayName().toUpperCase();
						// On supprime le point d'un éventuel abrégé.
						if (day.indexOf('.')==day.length()-1)
						{
							day = day.substring(0, day.length()-1);
						}
						result.append(day);
						_index = 2;
					}
					else if (udval.indexOf(labels[19], pos) == pos)
					{
						day = date.getShortDayName();
						// On supprime le point d'un éventuel abrégé.
						if (day.indexOf('.')==day.length()-1)
						{
							day = day.substring(0, day.length()-1);
						}
						result.append(day);
						_index = 2;
					}
					else if (value.indexOf(labels[32], pos) == pos)
					{
						result.append(date.getDay());
						buff.append(date.getDay());
						_index = 1;
					}
					else if (value.indexOf("", pos) == pos)
					{
						if (Integer.parseInt(date.getDay()) < 10)
						{
							result.append(date.getDay().charAt(1));
						}
						else
						{
							result.append(date.getDay());
						}
						buff.append(date.getDay());
					}
					else
					{
						result.append(car);
					}
				}
				else
				{
					result.append(car);
				}
				break;
			}
			case 'm':
			case 'M':
			{
				if (dateMode)
                {
					String mtmp;

					if (value.indexOf(labels[26], pos) == pos)
					{
						result.append(StringUtils.capitalize(DateUtils.getMonthName(date.month)));
						// A month name also writes the two digits to buff when there is no long
						// year. In that case compileMask gave the name a two-slot month token, and
						// buff must fill it to stay aligned.
						if (!hasLongYear)
						{
							buff.append(date.getMonth());
						}
						_index = 3;
					}
					else if (value.indexOf(labels[79], pos) == pos)
					{
						result.append(DateUtils.getMonthName(date.month).toUpperCase());
						if (!hasLongYear)
						{
							buff.append(date.getMonth());
						}
						_index = 3;
					}
					else if (udval.indexOf(labels[22], pos) == pos)
					{
						result.append(DateUtils.getMonthName(date.month));
						if (!hasLongYear)
						{
							buff.append(date.getMonth());
						}
						_index = 3;
					}
					else if (value.indexOf(labels[15], pos) == pos)
					{
						mtmp = StringUtils.capitalize(DateUtils.getShortMonthName(date.month));
						// On supprime le point d'un éventuel abrégé.
						if (mtmp.indexOf('.')==mtmp.length()-1)
						{
							mtmp = mtmp.substring(0, mtmp.length()-1);
						}
						result.append(mtmp);
						if (!hasLongYear)
						{
							buff.append(date.getMonth());
						}
						_index = 2;
					}
					else if (value.indexOf(labels[74], pos) == pos)
					{
						mtmp = DateUtils.getShortMonthName(date.month).toUpperCase();
						// On supprime le point d'un éventuel abrégé.
						if (mtmp.indexOf('.')==mtmp.length()-1)
						{
							mtmp = mtmp.substring(0, mtmp.length()-1);
						}
						result.append(mtmp);
						if (!hasLongYear)
						{
							buff.append(date.getMonth());
						}
						_index = 2;
					}
					else if (udval.indexOf(labels[33], pos) == pos)
					{
						mtmp = DateUtils.getShortMonthName(date.month);
						// On supprime le point d'un éventuel abrégé.
						if (mtmp.indexOf('.')==mtmp.length()-1)
						{
							mtmp = mtmp.substring(0, mtmp.length()-1);
						}
						result.append(mtmp);
						if (!hasLongYear)
						{
							buff.append(date.getMonth());
						}
						_index = 2;
					}
					else if (value.indexOf(labels[18], pos) == pos)
					{
						result.append(date.getMonth());
						buff.append(date.getMonth());
						_index = 1;
					}
					else if ((value.indexOf(labels[42], pos) == pos) && (hasTime))
					{
						if (time == null)
						{
							result.append('_');
							result.append('_');
						}
						else
						{
							result.append(time.getMinute());
							buff.append(time.getMinute());
						}
						_index = 1;
					}
					else if (value.indexOf("", pos) == pos)
					{
						if (Integer.parseInt(date.getMonth()) < 10)
						{
							result.append(date.getMonth().charAt(1));
						}
						else
						{
							result.append(date.getMonth());
						}
						buff.append(date.getMonth());
					}
					else
					{
						result.append(car);
					}
                }
				else if (udval.indexOf(labels[18], pos) == pos)
                {
					// In time mode this pattern gives the minutes.
					result.append(time.getMinute());
					buff.append(time.getMinute());
					_index = 1;
                }
                else
                {
					result.append(car);
                }
				break;
            }
			default:
			{
				result.append(car);
				break;
			}
			case 'D':
			case 'd':
			{
				if (this.dateMode)
				{
					if (value.indexOf(labels[23], pos) == pos)
					{
						result.append(StringUtils.capitalize(date.getDayName()));
						_index = 3;
					}
					else if (value.indexOf(labels[77], pos) == pos)
					{
						result.append(date.getDayName().toUpperCase());
						_index = 3;
					}
					else if (udval.indexOf(labels[36], pos) == pos)
					{
						result.append(date.getDayName());
						_index = 3;
					}
					else if (value.indexOf(labels[31], pos) == pos)
					{
						result.append(StringUtils.capitalize(date.getShortDayName()));
						_index = 2;
					}
					else if (value.indexOf(labels[76], pos) == pos)
					{
						result.append(date.getShortDayName().toUpperCase());
						_index = 2;
					}
					else if (udval.indexOf(labels[43], pos) == pos)
					{
						result.append(date.getShortDayName());
						_index = 2;
					}
					else if (value.indexOf(labels[24], pos) == pos)
					{
						result.append(date.getDay());
						buff.append(date.getDay());
						_index = 1;
					}
					else if (value.indexOf("", pos) == pos)
					{
						if (Integer.parseInt(date.getDay()) < 10)
						{
							result.append(date.getDay().charAt(1));
						}
						else
						{
							result.append(date.getDay());
						}
						buff.append(date.getDay());
					}
					else
					{
						result.append(car);
					}
				}
				else
				{
					result.append(car);
				}
				break;
			}
			case 'A':
			{
				if ((!dateMode || hasTime) && (value.indexOf(labels[5], pos) == pos))
				{
					if (this.hasTime && (this.time == null))
					{
						result.append('_');
						result.append('_');
					}
					else if (time.getAmPm().equals(labels[5]))
					{
						result.append(labels[5]);
						buff.append(labels[5]);
					}
					else if (time.getAmPm().equals(labels[4]))
					{
						result.append(labels[4]);
						buff.append(labels[4]);
					}
					else
					{
						result.append(labels[4]);
						buff.append(labels[4]);
					}
					_index = 1;
				}
				else if (dateMode)
				{
					if (value.indexOf(labels[17], pos) == pos)
					{
						result.append(date.getYear());
						buff.append(date.getYear());
						_index = 3;
					}
					else if (value.indexOf(labels[25], pos) == pos)
					{
						result.append(date.getYear().substring (2, 4));
						buff.append(date.getYear().substring (2, 4));
						_index = 1;
					}
					else
					{
						result.append('A');
					}
				}
				else
				{
					result.append('A');
				}
				break;
			}
			}
			iterator.setIndex(pos + _index);
			car = iterator.next();
		}

		// The digits go to src's buffer when it has one, otherwise to this editor's.
		if ((src != null) && (src.maskBuffer != null))
        {
			src.maskBuffer.setValue(buff.toString());
        }
        else if (maskBuffer != null)
        {
			maskBuffer.setValue(buff.toString());
        }
        return result.toString();
	}

	/**
	 * Gère la modification de la variable WL associée au champ.
	 */
	public final String setValueFromText(final String text, final DateTimeMaskEditor base)
	{
		// Parses a stored value in the layout selected by formatType, the reverse of formatValue.
		// It pushes the stored value to the field and returns the display text. Date and time are
		// cleared first, so a value too short for its layout leaves them null.
		this.time = null;
		this.date = null;

		String buff;

		switch (formatType)
		{
		case 0 : // Valeur du masque
			if (dateMode)
			{
				maskBuffer.setValue( text);
				this.date = parseDate(maskBuffer.value);
			}
			else
			{
				maskBuffer.setValue( text );
				this.time = parseTime(maskBuffer.value);
			}
			break;

		case 1 : // YYYYMMDD
			// Example: "20240315" gives year 2024, month 3, day 15; fewer than 8 leading digits
			// leave date null.
			buff = leadingDigits( text );

			if (buff.length() < 8)
			{
				this.date = null;
				break;
			}
			this.date = new WDDate();
			this.date.setYear(Integer.parseInt(buff.substring (0, 4)));
			this.date.setMonth(Integer.parseInt(buff.substring (4, 6)));
			this.date.setDay(Integer.parseInt(buff.substring (6, 8)));
			break;

		case 2 : // YYMMDD
			buff = leadingDigits( text );

			if (buff.length() < 6)
			{
				this.date = null;
				break;
			}
			this.date = new WDDate();
			// Two-digit years are taken as 2000 plus the value, so "991231" gives 2099-12-31.
			this.date.setYear(2000 + Integer.parseInt(buff.substring (0, 2)));
			this.date.setMonth(Integer.parseInt(buff.substring (2, 4)));
			this.date.setDay(Integer.parseInt(buff.substring (4, 6)));
			break;

		case 3 : // YYYY-MM-DD
			if (text.length() < 10)
			{
				this.date = null;
				break;
			}
			this.date = new WDDate();
			try
			{
				this.date.setYear(Integer.parseInt(text.substring (0, 4)));
				this.date.setMonth(Integer.parseInt(text.substring (5, 7)));
				this.date.setDay(Integer.parseInt(text.substring (8, 10)));
			}
			catch (final Exception err)
			{
				this.date = null;
			}
			break;

		case 4 : // DDMMYYYY
			buff = leadingDigits( text );

			if (buff.length() < 2)
			{
				this.date = null;
				break;
			}
			this.date = new WDDate();
			// Shorter input is accepted here: the day alone, or day and month. The remaining
			// fields keep what a fresh WDDate holds.
			this.date.setDay(Integer.parseInt(buff.substring (0, 2)));
			if (buff.length() < 4)
			{
				break;
			}

			this.date.setMonth(Integer.parseInt(buff.substring (2, 4)));

			if (buff.length() >= 8)
			{
				this.date.setYear(Integer.parseInt(buff.substring (4, 8)));
			}
			break;

		case 5 : // DDMMYY
			buff = leadingDigits( text );

			if (buff.length() < 2)
			{
				this.date = null;
				break;
			}
			this.date = new WDDate();
			this.date.setDay(Integer.parseInt(buff.substring (0, 2)));
			if (buff.length() < 4)
			{
				break;
			}

			this.date.setMonth(Integer.parseInt(buff.substring (2, 4)));

			if (buff.length() >= 6)
			{
				this.date.setYear(2000 + Integer.parseInt(buff.substring (4, 6)));
			}
			break;

		case 6 : // MMDDYYYY
			buff = leadingDigits( text );

			if (buff.length() < 4)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();

			this.date.setMonth(Integer.parseInt(buff.substring (0, 2)));
			this.date.setDay(Integer.parseInt(buff.substring (2, 4)));

			if (buff.length() >= 8)
			{
				this.date.setYear(Integer.parseInt(buff.substring (4, 8)));
			}
			break;

		case 7 : // MMDDYY
			buff = leadingDigits( text );

			if (buff.length() < 4)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();

			this.date.setMonth(Integer.parseInt(buff.substring (0, 2)));
			this.date.setDay(Integer.parseInt(buff.substring (2, 4)));

			if (buff.length() >= 6)
			{
				this.date.setYear(2000 + Integer.parseInt(buff.substring (4, 6)));
			}
			break;

		case 8 : // YYYYMMDDHHMMSS
		case 14 : // YYYYMMDDHHMMSSCCC
			buff = leadingDigits( text );

			if (buff.length() < 8)
			{
				this.date = null;
			}
			else
			{
				this.date = new WDDate();
				this.date.setYear(Integer.parseInt(buff.substring (0, 4)));
				this.date.setMonth(Integer.parseInt(buff.substring (4, 6)));
				this.date.setDay(Integer.parseInt(buff.substring (6, 8)));
			}

			if (buff.length() < 10)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();
			// 12-hour conversion: 0 becomes 12 with labels[5], 12 stays 12 with labels[4], and
			// above 12 drops by 12 with labels[4], so 15 gives 3. Values 1 to 11 keep labels[5].
			if (fUse12HourClock)
			{
				final int val = Integer.parseInt(buff.substring (8, 10));
				if (val == 0)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[5]);
				}
				else if (val == 12)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[4]);
				}
				else if (val > 12)
				{
					this.time.setHour(val - 12);
					this.time.setAmPm(labels[4]);
				}
				else
				{
					this.time.setHour(val);
					this.time.setAmPm(labels[5]);
				}
			}
			else
			{
				this.time.setHour(Integer.parseInt(buff.substring (8, 10)));
			}

			// Missing minutes or seconds become 0; milliseconds are read only for layout 14, from
			// three digits.
			if (buff.length() < 12)
			{
				this.time.setMinute(0);
				this.time.setSecond(0);
				break;
			}

			this.time.setMinute(Integer.parseInt(buff.substring (10, 12)));

			if (buff.length() < 14)
			{
				this.time.setSecond(0);
				break;
			}
			this.time.setSecond(Integer.parseInt(buff.substring (12, 14)));

			if (formatType == 14)
			{
				if (buff.length() < 17)
				{
					this.time.setMillis(0);
					break;
				}

				this.time.setMillis( Integer.parseInt(buff.substring(14, 17)));
			}
			break;

		case 9 : // HHMM
			buff = leadingDigits(text);

			if (buff.length() < 2)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();
			if (fUse12HourClock)
			{
				final int val = Integer.parseInt(buff.substring (0, 2));
				if (val == 0)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[5]);
				}
				else if (val == 12)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[4]);
				}
				else if (val > 12)
				{
					this.time.setHour(val - 12);
					this.time.setAmPm(labels[4]);
				}
				else
				{
					this.time.setHour(val);
					this.time.setAmPm(labels[5]);
				}
			}
			else
			{
				this.time.setHour(Integer.parseInt(buff.substring (0, 2)));
			}

			if (buff.length() >= 4)
			{
				this.time.setMinute(Integer.parseInt(buff.substring (2, 4)));
			}
			else
			{
				this.time.setMinute(0);
			}
			this.time.setSecond(0);
			this.time.setMillis(0);
			break;

		case 10 : // HHMMSS
			buff = leadingDigits( text );

			if (buff.length() < 2)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();
			if (fUse12HourClock)
			{
				final int val = Integer.parseInt(buff.substring (0, 2));
				if (val == 0)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[5]);
				}
				else if (val == 12)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[4]);
				}
				else if (val > 12)
				{
					this.time.setHour(val - 12);
					this.time.setAmPm(labels[4]);
				}
				else
				{
					this.time.setHour(val);
					this.time.setAmPm(labels[5]);
				}
			}
			else
			{
				this.time.setHour(Integer.parseInt(buff.substring (0, 2)));
			}

			if (buff.length() < 4)
			{
				this.time.setMinute(0);
				this.time.setSecond(0);
			}
			else
			{
				this.time.setMinute(Integer.parseInt(buff.substring (2, 4)));
				if (buff.length() >= 6)
				{
					this.time.setSecond(Integer.parseInt(buff.substring (4, 6)));
				}
				else
				{
					this.time.setSecond(0);
				}
			}
			this.time.setMillis(0);
			break;

		case 11 : // HHMMSSCC
			buff = leadingDigits(text);

			if (buff.length() < 2)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();
			if (fUse12HourClock)
			{
				final int val = Integer.parseInt(buff.substring (0, 2));
				if (val == 0)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[5]);
				}
				else if (val == 12)
				{
					this.time.setHour(12);
					this.time.setAmPm(labels[4]);
				}
				else if (val > 12)
				{
					this.time.setHour(val - 12);
					this.time.setAmPm(labels[4]);
				}
				else
				{
					this.time.setHour(val);
					this.time.setAmPm(labels[5]);
				}
			}
			else
			{
				this.time.setHour(Integer.parseInt(buff.substring (0, 2)));
			}

			if (buff.length() >= 4)
			{
				this.time.setMinute(Integer.parseInt(buff.substring (2, 4)));

				if (buff.length() >= 6)
				{
					this.time.setSecond(Integer.parseInt(buff.substring (4, 6)));

					if (buff.length() >= 8)
					{
						// Two hundredths digits are passed to setMillis as they are.
						this.time.setMillis(Integer.parseInt(buff.substring (6, 8) + ""));
					}
					else
					{
						this.time.setMillis(0);
					}
				}
				else
				{
					this.time.setSecond(0);
					this.time.setMillis(0);
				}
			}
			else
			{
				this.time.setMinute(0);
				this.time.setSecond(0);
				this.time.setMillis(0);
			}
			break;

		case 12 : // HH:MM:SS
			// Separated layouts are read at fixed offsets: hours 0-2, minutes 3-5, seconds 6-8.
			// Any parse failure leaves time null.
			if (text.length() < 2)
			{
				this.time = null;
				break;
			}

			try
			{
				this.time = new WDHeure();
				if (fUse12HourClock)
				{
					final int val = Integer.parseInt(text.substring (0, 2));
					if (val == 0)
					{
						this.time.setHour(12);
						this.time.setAmPm(labels[5]);
					}
					else if (val == 12)
					{
						this.time.setHour(12);
						this.time.setAmPm(labels[4]);
					}
					else if (val > 12)
					{
						this.time.setHour(val - 12);
						this.time.setAmPm(labels[4]);
					}
					else
					{
						this.time.setHour(val);
						this.time.setAmPm(labels[5]);
					}
				}
				else
				{
					this.time.setHour(Integer.parseInt(text.substring (0, 2)));
				}

				if (text.length() >= 5)
				{
					this.time.setMinute(Integer.parseInt(text.substring (3, 5)));
					if (text.length() >= 8)
					{
						this.time.setSecond(Integer.parseInt(text.substring (6, 8)));
					}
					else
					{
						this.time.setSecond(0);
					}
				}
				else
				{
					this.time.setMinute(0);
					this.time.setSecond(0);
				}
				this.time.setMillis(0);
			}
			catch (final Exception err)
			{
				this.time = null;
			}
			break;

		case 13 : // DD/MM/YYYY
			if (text.length() < 2)
			{
				this.date = null;
				break;
			}

			// Day, month and year are read at offsets 0, 3 and 6, so any one-character separator
			// works.
			this.date = new WDDate();
			this.date.setDay(Integer.parseInt(text.substring (0, 2)));
			if (text.length() < 5)
			{
				break;
			}

			this.date.setMonth(Integer.parseInt(text.substring (3, 5)));

			if (text.length() >= 10)
			{
				this.date.setYear(Integer.parseInt(text.substring (6, 10)));
			}
			break;
		}

		// The stored value is pushed first so the field holds it before the display text is built.
		this.champ.modifValeurInterne(this.formatValue(true, base));

		return formatDisplay( base );
	}

	/**
	 * Rebuilds the editor for a new format. It resets the trim bounds, digit maxima and relative
	 * state, resolves the system masks to project formats, then compiles the pattern and sets the
	 * 12-hour flag. MASK_RELATIVE drops the buffer and returns before any compilation.
	 */
	@Override
	public final void setFormat(final String format)
	{
		if (this.maskedText.equals("") == false)
		{
			this.maskedText = new StringBuffer();
			this.tokens.clear();
		}

		this.dateDigitMax = -1;
		this.timeDigitMax = -1;
		this.tokenBase = -1;
		this.bufferBase = -1;
		this.tokenEnd = -1;
		this.bufferEnd = -1;
		this.relativeValue = null;
		if (this.maskBuffer == null)
		{
			this.maskBuffer = new MaskBuffer();
		}

		String canonicalFormat = format;

		String compiledMask;
		if (!canonicalFormat.equals(labels[72]))
		{
			if (canonicalFormat.equals(MASK_DATE))
			{
				canonicalFormat = WDProjet.getInstance().getFormatMasqueDate();

				usesSystemFormat = true;
			}
			else if (canonicalFormat.equals(MASK_TIME))
			{
				canonicalFormat = WDProjet.getInstance().getFormatMasqueHeure();

				usesSystemFormat = true;
			}
			else if (canonicalFormat.equals(MASK_DATETIME))
			{
				// In the combined date-time format, the time part has labels[18] replaced by
				// labels[42]. In date mode compileMask reads labels[18] as a month but labels[42]
				// as minutes when hasTime is set.
				canonicalFormat = WDProjet.getInstance().getFormatMasqueDate() + " " + StringUtils.replace(WDProjet.getInstance().getFormatMasqueHeure(), labels[18], labels[42]);
			}
			else if (canonicalFormat.equals(MASK_RELATIVE))
			{
				//On utilise le système relatif uniquement si le masque spécifié est exactement celui-ci.
				this.maskBuffer = null;
				// The early return leaves text and tokens unchanged, and maskBuffer stays null
				// until the next setFormat.
				this.relativeValue = new RelativeDateState();
				return;
			}
		}
		else if (hasTime == false)
		{
			// labels[72] means the project format for the mode, and joins date and time when
			// hasTime is set.
			if (dateMode)
			{
				canonicalFormat = WDProjet.getInstance().getFormatMasqueDate();
			}
			else
			{
				canonicalFormat = WDProjet.getInstance().getFormatMasqueHeure();
			}
		}
		else
		{
			canonicalFormat = WDProjet.getInstance().getFormatMasqueDate() + " " + WDProjet.getInstance().getFormatMasqueHeure();
		}

		this.text = canonicalFormat;

		// Must be set before compileMask, which reads it to choose month-name tokens.
		this.hasLongYear =  this.text.matches(labels[45]) || this.text.matches(labels[0]);

		compiledMask = compileMask(canonicalFormat);
		maskBuffer.setMask(compiledMask);

		// The marker counts as 12-hour when it ends the pattern, or when the character just after
		// its two characters is not 'M'.
		int pos = this.text.indexOf(labels[5]);
		this.fUse12HourClock = false;
		if (pos != -1)
		{
			if (pos != this.text.length() - 2)
			{
				this.fUse12HourClock = (this.text.charAt (pos + 2) != 'M');
			}
			else
			{
				this.fUse12HourClock = true;
			}
		}
	}

	@Override
	public final String getFormat()
	{
		return this.text;
	}

	/**
	 * Maps a type name, case-insensitively, to formatType through pairs of accepted names. An
	 * unknown name is logged and falls back to 1. Types 8 and 14 also turn on hasTime, which
	 * changes how compileMask reads later formats.
	 */
	public final void setDateType(final String type)
	{
		int newFormatType;
		final String utype = type.toUpperCase();

		if (utype.equals(""))
		{
			newFormatType = 0;
		}
		else if (utype.equals(labels[56]) || utype.equals(labels[52]))
		{
			newFormatType = 1;
		}
		else if (utype.equals(labels[63]) || utype.equals(labels[55]))
		{
			newFormatType = 2;
		}
		else if (utype.equals(labels[71]) || utype.equals(labels[66]))
		{
			newFormatType = 3;
		}
		else if (utype.equals(labels[58]) || utype.equals(labels[59]))
		{
			newFormatType = 4;
		}
		else if (utype.equals(labels[47]) || utype.equals(labels[70]))
		{
			newFormatType = 13;
		}
		else if (utype.equals(labels[65]) || utype.equals(labels[60]))
		{
			newFormatType = 5;
		}
		else if (utype.equals(labels[68]) || utype.equals(labels[49]))
		{
			newFormatType = 6;
		}
		else if (utype.equals(labels[67]) || utype.equals(labels[54]))
		{
			newFormatType = 7;
		}
		else if (utype.equals(labels[48]) || utype.equals(labels[57]))
		{
			newFormatType = 8;
		}
		else if (utype.equals(labels[61]) || utype.equals(labels[62]))
		{
			newFormatType = 14;
		}
		else if (utype.equals(labels[50]))
		{
			newFormatType = 9;
		}
		else if (utype.equals(labels[69]))
		{
			newFormatType = 10;
		}
		else if (utype.equals(labels[53]))
		{
			newFormatType = 11;
		}
		else if (utype.equals(labels[51]))
		{
			newFormatType = 12;
		}
		else
		{
			Log.print(labels[64]);
			newFormatType = 1;
		}

		formatType = newFormatType;

		hasTime = (formatType == 8)
		             || (formatType == 14);
	}

	@Override
	public final boolean isRequired()
	{
		// Always returns false.
		return false;
	}

	@Override
	public final int getSelectionStart()
	{
		return this.selectionStart;
	}

	@Override
	public final int getSelectionEnd()
	{
		return this.selectionEnd;
	}

	@Override
	public final String toString()
	{
		// Returns the resolved format pattern. formatDisplay calls it on src to read that editor's
		// pattern.
		return this.text;
	}
}
