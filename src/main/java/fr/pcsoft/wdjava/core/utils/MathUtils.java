package fr.pcsoft.wdjava.core.utils;

/**
 * Calculs numériques.
 */
public final class MathUtils
{
	/** La base élevée à la puissance age. */
	public static int compute(int base, int age)
	{
		return (int) Math.pow(base, age);
	}
}
