/*
 * Static dialog helpers that pass a kind code, a text, an array of labels and a numeric argument
 * to the DialogManager singleton. showMessage and showAlert differ only in the kind they pass, 0
 * and 1. selectOption passes 2 and returns the manager's result as a WDEntier4. Each method enters
 * its named context with a second argument of 4 and leaves it in finally, and the one-argument
 * overloads forward with an empty button array.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class DialogFunctions {

	/*****************************************************
	 * Named contexts
	 *****************************************************/
	private static final String[] contextNames = new String[]{
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
	};

	/**
	 * XORs each char in place with one of five keys chosen by index mod 5 (112, 127, 111, 30, 64)
	 * and returns the interned string.
	 */
	private static String decode(char[] arrayChar) {
		int iLen = arrayChar.length;
		int iEncryptionKey = 64;
		for (int i = 0; iLen > i; i++) {
			// detecting the encryption key to use
			switch (i % 5) {
				case 0:
					iEncryptionKey = 112;
					break;
				case 1:
					iEncryptionKey = 127;
					break;
				case 2:
					iEncryptionKey = 111;
					break;
				case 3:
					iEncryptionKey = 30;
					break;
				default:
					iEncryptionKey = 64;
					break;
			}
			// We decrypt with the key
			arrayChar[i] = (char) (arrayChar[i] ^ iEncryptionKey);
		}
		// returning the result
		return new String(arrayChar).intern();
	}

	/**
	 * Only a one-character input is XORed with '@'; any other length passes through unchanged.
	 */
	private static char[] prepare(String chaine) {
		char[] arrayChar = chaine.toCharArray();
		char cKey = '@';

		switch (arrayChar.length) {
			case 1:
				arrayChar[0] = (char) (arrayChar[0] ^ cKey);
				break;
		}

		return arrayChar;
	}

	public static WDEntier4 selectOption(final WDObjet titre,
			final String[] tableauDeChoix) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[8], 4);
		try {
			// When titre is numeric, the first entry becomes the text, the rest become the
			// options, and titre's int is the last argument. For {"A","B","C"} that gives text "A"
			// and options {"B","C"}. A one-entry array gives null options, and an empty array
			// throws ArrayIndexOutOfBoundsException at index 0.
			if (titre.isNumerique()) {
				final String mainOption = tableauDeChoix[0];
				final String[] otherOptions;
				if (tableauDeChoix.length > 1) {
					otherOptions = new String[tableauDeChoix.length - 1];
					System.arraycopy(tableauDeChoix, 1, otherOptions, 0,
							otherOptions.length);
				} else {
					otherOptions = null;
				}
				return new WDEntier4(
						fr.pcsoft.wdjava.ui.dialogue.DialogManager.getInstance().show(2,
								mainOption, otherOptions, titre.getInt()));
			}
			// Otherwise titre's string is the text, the whole array is offered, and the last
			// argument is fixed at 1.
			return new WDEntier4(fr.pcsoft.wdjava.ui.dialogue.DialogManager.getInstance().show(2,
					titre.getString(), tableauDeChoix, 1));
		} finally {
			contexte.leave();
		}
	}

	public static void showMessage(final String titre) {
		showMessage(titre, new String[]{});
	}

	public static void showMessage(final String titre,
			final String[] boutons) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[0], 4);
		try {
			fr.pcsoft.wdjava.ui.dialogue.DialogManager.getInstance().show(
					0, titre, boutons, 0);
		} finally {
			contexte.leave();
		}
	}

	public static void showAlert(final String titre) {
		showAlert(titre, new String[]{});
	}

	public static void showAlert(final String titre, final String[] boutons) {
		fr.pcsoft.wdjava.core.context.WDContexte contexte =
				fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[4], 4);
		try {
			fr.pcsoft.wdjava.ui.dialogue.DialogManager.getInstance().show(
					1, titre, boutons, 0);
		} finally {
			contexte.leave();
		}
	}

}
