/*
 * Computes an integer power through Math.pow; the double result is truncated to int, so 2 to the
 * power -1 gives 0.
 */
package fr.pcsoft.wdjava.core.utils;

/**
 * Calculs numériques.
 */
public final class MathUtils
{
	/** La base élevée à la puissance exponent. */
	public static int power(int base, int exponent)
	{
		return (int) Math.pow(base, exponent);
	}
}
