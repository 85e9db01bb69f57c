/*
 * Static string helpers for 4GL code: an emptiness test, accent-free keys, %n templates, literal
 * replacement, ';' lists, padding to a length, Base64 without line breaks and wildcard-to-regex
 * translation. Each method stands on its own.
 */
package fr.pcsoft.wdjava.core.utils;

import android.util.Base64;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

public final class StringUtils
{
	/** Séparateur des listes de noms de champs ("+Attribut1;-Attribut2"). */
	private static final char LIST_SEPARATOR = ';';

	public static boolean isEmpty(String p_s)
	{
		return p_s == null || p_s.length() == 0;
	}

	/**
	 * Forme canonique d'une clef : sans espaces autour et sans accents.
	 */
	public static String normalize(String p_s)
	{
		if(p_s == null)
			return "";
		// NFD splits each accented letter into a base letter plus combining marks, and the next
		// line strips the marks: " Été " becomes "Ete".
		String decomposed = Normalizer.normalize(p_s.trim(), Normalizer.Form.NFD);
		return decomposed.replaceAll("\\p{Mn}+", "");
	}

	/**
	 * Remplace chaque %1, %2... du modèle par le paramètre de même rang (%% donne %).
	 */
	public static String format(String p_pattern, String[] p_args)
	{
		if(p_pattern == null)
			return "";
		StringBuilder sb = new StringBuilder(p_pattern.length());
		int len = p_pattern.length();
		for(int i = 0; i < len; i++)
		{
			char c = p_pattern.charAt(i);
			// A '%' as the last character is copied as it is.
			if(c == '%' && i + 1 < len)
			{
				char next = p_pattern.charAt(i + 1);
				if(next == '%')
				{
					sb.append('%');
					i++;
					continue;
				}
				int j = i + 1;
				while(j < len && Character.isDigit(p_pattern.charAt(j)))
					j++;
				// Digits are read greedily: with two arguments, "%12" means argument 12, which is
				// out of range, so the '%' is copied and the digits follow as plain text, giving
				// "%12".
				if(j > i + 1)
				{
					int index = Integer.parseInt(p_pattern.substring(i + 1, j)) - 1;
					if(p_args != null && index >= 0 && index < p_args.length)
					{
						sb.append(p_args[index]);
						// Jumps past the digits so that the loop's i++ lands on the next
						// character. For example, "%1 of %2" with {"3","5"} gives "3 of 5".
						i = j - 1;
						continue;
					}
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/** Remplacement littéral de toutes les occurrences (une chaîne cherchée vide ne remplace rien). */
	public static String replace(String p_s, String p_from, String p_to)
	{
		if(p_s == null || isEmpty(p_from))
			return p_s;
		// A null replacement deletes every match.
		return p_s.replace(p_from, p_to == null ? "" : p_to);
	}

	public static String join(String[] p_items, String p_separator)
	{
		// String.join writes null items as "null".
		return String.join(p_separator, p_items);
	}

	/** Découpe une liste de noms séparés par ';' (éléments vides ignorés). */
	public static String[] split(String p_list)
	{
		ArrayList<String> items = new ArrayList<>();
		if(p_list != null)
		{
			int start = 0;
			// The <= test lets the segment after the last ';' be read: "a;;b;" gives {"a", "b"},
			// and "" gives an empty array.
			while(start <= p_list.length())
			{
				int end = p_list.indexOf(LIST_SEPARATOR, start);
				if(end < 0)
					end = p_list.length();
				String item = p_list.substring(start, end).trim();
				if(item.length() > 0)
					items.add(item);
				start = end + 1;
			}
		}
		return items.toArray(new String[0]);
	}

	/** Première lettre en majuscule. */
	public static String capitalize(String p_s)
	{
		if(isEmpty(p_s))
			return p_s;
		// Upper-casing follows the default locale.
		return p_s.substring(0, 1).toUpperCase(Locale.getDefault()) + p_s.substring(1);
	}

	/**
	 * Ramène une chaîne à la longueur demandée : les derniers caractères sont gardés si elle est trop
	 * longue, elle est complétée à gauche par le motif si elle est trop courte.
	 */
	public static String fitLength(String p_s, int p_length, String p_pad)
	{
		if(p_s.length() > p_length)
			return p_s.substring(p_s.length() - p_length);
		if(isEmpty(p_pad))
			return p_s;
		StringBuilder sb = new StringBuilder(p_s);
		while(sb.length() < p_length)
			sb.insert(0, p_pad);
		// A pad longer than one character can overshoot, so the extra is cut on the left: "7" with
		// length 4 and pad "ab" gives "abab7", then "bab7". Likewise "12345" with length 3 gives
		// "345".
		return sb.substring(sb.length() - p_length);
	}

	/** Encodage texte (base 64) d'un buffer binaire. */
	public static byte[] encode(byte[] p_data)
	{
		return Base64.encode(p_data, Base64.NO_WRAP);
	}

	public static byte[] decode(byte[] p_data)
	{
		return Base64.decode(p_data, Base64.NO_WRAP);
	}

	/**
	 * Traduit un filtre à jokers (* et ?) en expression régulière. Si p_entier, l'expression couvre
	 * toute la chaîne.
	 */
	public static String toRegex(String p_filter, boolean p_entier)
	{
		StringBuilder sb = new StringBuilder();
		if(p_entier)
			sb.append('^');
		int start = 0;
		for(int i = 0; i < p_filter.length(); i++)
		{
			char c = p_filter.charAt(i);
			if(c == '*' || c == '?')
			{
				// Literal runs are quoted so that characters such as '.' match themselves, and the
				// check avoids empty quotes between adjacent wildcards. For example, "*.txt" with
				// p_entier gives ^.*\Q.txt\E$.
				if(i > start)
					sb.append(java.util.regex.Pattern.quote(p_filter.substring(start, i)));
				sb.append(c == '*' ? ".*" : ".");
				start = i + 1;
			}
		}
		if(start < p_filter.length())
			sb.append(java.util.regex.Pattern.quote(p_filter.substring(start)));
		if(p_entier)
			sb.append('$');
		return sb.toString();
	}
}
