/*
 * Tells whether a string contains an HTML-like tag. A tag here is a '<', an optional '/', a
 * letter, then anything up to a '>'. A null string gives false, and "a < 2" has no tag.
 */
package fr.pcsoft.wdjava.ui.text;

import java.util.regex.Pattern;

/**
 * Repère les textes riches (balises HTML).
 */
public final class TextMarkers
{
	private static final Pattern TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");

	public static boolean isMarked(String p_texte)
	{
		return p_texte != null && TAG.matcher(p_texte).find();
	}
}
