/*
 * Builds full fonts from 4GL style bits, mapping bit 2 to bold and bit 4 to italic.
 */
package fr.pcsoft.wdjava.ui.font;

/**
 * Fabrique des polices complètes.
 */
public final class FontFactory
{
	private FontFactory()
	{
	}

	/**
	 * @param p_nom nom de la police
	 * @param p_taille taille en points
	 * @param p_attributs attributs de style (bits 2 gras, 4 italique, 8 souligné, 16 barré)
	 */
	public static Object create(String p_nom, float p_taille, int p_attributs)
	{
		// For example, attributes 6 give GRAS | ITALIQUE, that is style 3.
		return new WDFont(p_nom, p_taille, ((p_attributs & 2) != 0 ? WDFont.GRAS : 0) | ((p_attributs & 4) != 0 ? WDFont.ITALIQUE : 0));
	}
}
