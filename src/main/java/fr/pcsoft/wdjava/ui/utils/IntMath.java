/*
 * Integer helpers for screen sizes. toInt returns pixels unchanged because the 4GL unit is the
 * pixel. scale multiplies, and like any int product it wraps on overflow.
 */
package fr.pcsoft.wdjava.ui.utils;

public final class IntMath
{
	/** Valeur en pixels physiques vers l'unité 4GL des dimensions d'écran (le pixel). */
	public static int toInt(int p_pixels)
	{
		return p_pixels;
	}

	/** Valeur multipliée par le facteur d'échelle. */
	public static int scale(int p_valeur, int p_facteur)
	{
		return p_valeur * p_facteur;
	}
}
