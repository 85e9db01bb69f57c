/*
 * Static integer helpers that return runtime wrapper types. power enters a named context from
 * contextNames, computes through MathUtils.power and leaves the context in finally. isEven runs
 * without any context.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class NumericFunctions {

	/*****************************************************
	 * Named contexts
	 *****************************************************/
	private static final String[] contextNames = new String[]{
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
	};

	/**
	 * Tests parity on getInt(). Java's % keeps the sign, so -3 % 2 is -1 and is still non-zero: -4
	 * gives true and -3 gives false.
	 */
	public static WDBooleen isEven(WDObjet v) {
		return new WDBooleen(v.getInt() % 2 == 0);
	}

	/**
	 * XORs each char in place with one of five keys chosen by index mod 5 (73, 122, 67, 116, 92),
	 * so index 4 uses 92, then interns the result.
	 */
	private static String decode(char[] arrayChar) {
		int iLen = arrayChar.length;
		int iEncryptionKey = 92;
		for (int i = 0; iLen > i; i++) {
			// detecting the encryption key to use
			switch (i % 5) {
				case 0:
					iEncryptionKey = 73;
					break;
				case 1:
					iEncryptionKey = 122;
					break;
				case 2:
					iEncryptionKey = 67;
					break;
				case 3:
					iEncryptionKey = 116;
					break;
				default:
					iEncryptionKey = 92;
					break;
			}
			// We decrypt with the key
			arrayChar[i] = (char) (arrayChar[i] ^ iEncryptionKey);
		}
		// returning the result
		return new String(arrayChar).intern();
	}

	/**
	 * A one-character input is XORed with a backslash; any other length is returned unchanged.
	 */
	private static char[] prepare(String chaine) {
		char[] arrayChar = chaine.toCharArray();
		char cKey = '\\';

		switch (arrayChar.length) {
			case 1:
				arrayChar[0] = (char) (arrayChar[0] ^ cKey);
				break;
		}

		return arrayChar;
	}

	/**
	 * The int result of MathUtils.power is wrapped as a WDEntier4 inside the context taken from
	 * contextNames[4].
	 */
	public static WDEntier4 power(final int base,
			final int exposant) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[4]);
		try {
			return new fr.pcsoft.wdjava.core.types.WDEntier4(
					fr.pcsoft.wdjava.core.utils.MathUtils.power(base, exposant));
		} finally {
			contexte.leave();
		}
	}

}
