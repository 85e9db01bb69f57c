/*
 * Turns HTML text into a styled CharSequence through Android's Html.fromHtml, ready for a text
 * view.
 */
package fr.pcsoft.wdjava.ui.text;

import android.text.Html;

/**
 * Transforme un texte riche (HTML) en texte affichable.
 */
public final class TextResolver
{
	public static CharSequence resolve(String p_texte)
	{
		return Html.fromHtml(p_texte);
	}
}
