/*
 * Keeps a mask's display text the same length as the compiled mask. setMask resets the text to the
 * bare mask, setValue overlays typed text on the start of the mask, and insert writes text at a
 * position, cutting anything that would run past the mask.
 */
package fr.pcsoft.wdjava.ui.datemask;

/**
 * Texte affiché par un masque de saisie : le masque compilé, dont chaque '_' est une place à saisir, recouvert
 * par les caractères saisis ; et la position du curseur.
 */
public final class MaskBuffer
{
	/** Texte affiché. */
	public String value = "";

	/** Masque compilé. */
	public String mask = "";

	/** Position du curseur après la dernière modification. */
	public int cursor = 0;

	/** Change de masque : le texte affiché redevient le masque vide. */
	public void setMask(String mask)
	{
		this.mask = mask;
		setValue("");
	}

	/** Texte affiché : là où il est plus court que le masque, la suite du masque reste. */
	public void setValue(String text)
	{
		// With mask "__/__" and text "12", value becomes "12/__" and cursor 2; a text at least as
		// long as the mask is kept whole.
		value = (mask != null && text.length() < mask.length()) ? text + mask.substring(text.length()) : text;
		cursor = text.length();
	}

	/**
	 * Place le texte à la position donnée : en insertion (mode 1) il décale la suite, sinon il remplace les
	 * caractères ; le texte affiché garde la longueur du masque. Le curseur se place après le texte.
	 */
	public void insert(int position, int mode, String text)
	{
		final int pos = Math.max(0, Math.min(position, value.length()));
		// In insert mode nothing is overwritten (end equals pos). Otherwise as many characters as
		// the text are overwritten, clamped to the value's end; with value "12/__", insert(3, 0,
		// "4") gives "12/4_" and cursor 4.
		final int end = (mode == 1) ? pos : Math.min(value.length(), pos + text.length());
		String result = value.substring(0, pos) + text + value.substring(end);
		// Only a non-empty mask cuts the result; with an empty mask the text grows freely.
		if (mask != null && mask.length() > 0 && result.length() > mask.length())
		{
			result = result.substring(0, mask.length());
		}
		value = result;
		cursor = Math.min(pos + text.length(), value.length());
	}
}
