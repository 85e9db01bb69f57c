/*
 * Static entry points that open a URL and show or hide the wait cursor, each run inside a named
 * runtime context. The class initializer builds contextNames by passing each literal through
 * prepare and then decode. Each public method enters the context at its own fixed index and does
 * its work in a try block. It leaves the context in finally, so the context is released even when
 * the call throws.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.types.WDBooleen;

public class CursorFunctions
		extends
			FieldActions {

	/*****************************************************
	 * Named contexts
	 *****************************************************/
	private static final String[] contextNames = new String[]{
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
	};

	/**
	 * XORs each char with one of five keys picked by its index mod 5 (indexes 0 and 5 use 9, index
	 * 6 uses 56), overwriting the array in place, and returns the interned string.
	 */
	private static String decode(char[] arrayChar) {
		int iLen = arrayChar.length;
		// This starting key is never used, because the switch assigns a key for every residue
		// before each XOR.
		int iEncryptionKey = 101;
		for (int i = 0; iLen > i; i++) {
			// detecting the encryption key to use
			switch (i % 5) {
				case 0:
					iEncryptionKey = 9;
					break;
				case 1:
					iEncryptionKey = 56;
					break;
				case 2:
					iEncryptionKey = 73;
					break;
				case 3:
					iEncryptionKey = 98;
					break;
				default:
					iEncryptionKey = 101;
					break;
			}
			// We decrypt with the key
			arrayChar[i] = (char) (arrayChar[i] ^ iEncryptionKey);
		}
		// returning the result
		return new String(arrayChar).intern();
	}

	/**
	 * Only a one-character input is changed, XORed with 'e'; inputs of any other length come back
	 * as plain char arrays for decode to process.
	 */
	private static char[] prepare(String chaine) {
		char[] arrayChar = chaine.toCharArray();
		char cKey = 'e';

		switch (arrayChar.length) {
			case 1:
				arrayChar[0] = (char) (arrayChar[0] ^ cKey);
				break;
		}

		return arrayChar;
	}

	public static final void openUrl(
			final String url) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[15]);
		try {
			fr.pcsoft.wdjava.net.NetUtils.open(url);
		} finally {
			contexte.leave();
		}
	}

	/**
	 * Shows the cursor for true and hides it for false, then reports true whenever the call
	 * returns without throwing.
	 */
	public static WDBooleen setWaitCursor(final boolean action) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[2]);
		try {
			if (action) {
				fr.pcsoft.wdjava.ui.utils.WaitCursor.show();
			} else {
				fr.pcsoft.wdjava.ui.utils.WaitCursor.hide();
			}
			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		} finally {
			contexte.leave();
		}
	}

}
