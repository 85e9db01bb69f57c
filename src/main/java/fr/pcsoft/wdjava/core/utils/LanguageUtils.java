/*
 * Maps 4GL language numbers to Java locales and back, using each language's position in one fixed
 * table.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.Locale;

/**
 * Correspondance entre les numéros de langue 4GL et les Locale Java. Le numéro d'une langue est son rang
 * (à partir de 1) dans LANGUES ; 0 : langue inconnue.
 */
public final class LanguageUtils
{
	/**
	 * The order sets the numbers: fr is 1, en is 2 and ru is 12, and inserting an entry renumbers
	 * every entry after it.
	 */
	private static final String[] LANGUES = { "fr", "en", "es", "ca", "de", "it", "pt", "nl", "ar", "zh", "ja", "ru" };

	public static int toLanguage(Locale p_locale)
	{
		if(p_locale == null)
			return 0;
		// Only the language part is compared, so fr_CA and fr_FR both give 1.
		String code = p_locale.getLanguage();
		for(int i = 0; i < LANGUES.length; i++)
			if(LANGUES[i].equals(code))
				return i + 1;
		return 0;
	}

	public static Locale toLocale(int p_langue)
	{
		if(p_langue < 1 || p_langue > LANGUES.length)
			return Locale.getDefault();
		return new Locale(LANGUES[p_langue - 1]);
	}

	/** Ramène un numéro de langue à une langue connue : la langue du système si le numéro est inconnu. */
	public static int convertLanguage(int p_langue)
	{
		// If the system language is not in the table, toLanguage gives 0, so 0 can still be
		// returned.
		if(p_langue < 1 || p_langue > LANGUES.length)
			return toLanguage(Locale.getDefault());
		return p_langue;
	}
}
