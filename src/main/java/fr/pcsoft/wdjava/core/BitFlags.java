/*
 * Requires every bit: isSet(6, 3) is false because 6 & 3 is 2.
 */
package fr.pcsoft.wdjava.core;

/** Opérations sur des ensembles de bits. */
public final class BitFlags
{
	private BitFlags()
	{
	}

	/** Vrai si tous les bits de flag sont présents dans value. */
	public static boolean isSet(int value, int flag)
	{
		return (value & flag) == flag;
	}
}
