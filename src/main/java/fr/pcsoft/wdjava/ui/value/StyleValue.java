/*
 * Holds one 4GL style colour in a public mutable field. getDefault returns the same shared
 * instance on every call; that instance holds COULEUR_AUTO, which versCouleurAndroid maps to null.
 */
package fr.pcsoft.wdjava.ui.value;

import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Valeur d'une propriété de style (une couleur 4GL).
 */
public class StyleValue
{
	/** La valeur par défaut : la couleur automatique (aucune couleur imposée). */
	private static final StyleValue DEFAULT = new StyleValue(BitmapUtils.COULEUR_AUTO);

	public int value;

	public StyleValue(int p_value)
	{
		value = p_value;
	}

	public static StyleValue getDefault()
	{
		return DEFAULT;
	}
}
