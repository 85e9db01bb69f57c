/*
 * Provides window calls that take a WDObjet, find its window, invalidate that window's container
 * component and request a repaint. Each call runs inside a context entered with a label from
 * messages and left in a finally block. The labels are built once when the class loads:
 * toKeyedChars turns each literal into a char array, and decodeString XORs it in place with a
 * five-key cycle and interns the result.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.utils.RepaintUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowField;

public class ContainerRefresh extends WindowFunctions {
	private static final String messages[] = {
			decodeString(toKeyedChars("")),// 0-
			decodeString(toKeyedChars("")),// 1-
			decodeString(toKeyedChars("")),// 2-
			decodeString(toKeyedChars("")),// 3-
			decodeString(toKeyedChars("")),// 4-
			decodeString(toKeyedChars("")),// 5-
			decodeString(toKeyedChars("")),// 6-
			decodeString(toKeyedChars("")),// 7-
			decodeString(toKeyedChars("")),// 8-
			decodeString(toKeyedChars(""))// 9-
		};

	/**
	 * Each char at position i is XORed with the key for i % 5, so index 7 uses the key for
	 * remainder 2, which is 88. The array is changed in place and the interned String is returned.
	 */
	private static String decodeString(char[] keychars) {
		for (int i = 0, size = keychars.length; size > i; i++) {
			char cCurrent = keychars[i];
			int noKey;
			switch (i % 5) {
			case 0:
				noKey = 100;
				break;
			case 1:
				noKey = 35;
				break;
			case 2:
				noKey = 88;
				break;
			case 3:
				noKey = 10;
				break;
			default:
				noKey = 121;
				break;
			}
			keychars[i] = (char) (cCurrent ^ noKey);
		}
		return new String(keychars).intern();
	}

	/**
	 * A one-char literal is XORed with 121 here and again with 100 at index 0 in decodeString, a
	 * net mask of 121 ^ 100 = 29. Arrays of any other length pass through unchanged.
	 */
	private static char[] toKeyedChars(final String encoded) {
		char[] keyedChars = encoded.toCharArray();
		if (keyedChars.length == 1) {
			keyedChars[0] = (char) (keyedChars[0] ^ 121);
		}
		return keyedChars;
	}

	public final static void invalidateContainer(WDObjet objet) {
		WDContexte contexte = ContextManager.enter(messages[5]);
		try {
			// The cast throws ClassCastException if getWindow returns another type; the finally
			// block still leaves the context.
			WindowField fenetre = (WindowField) getWindow(objet, true);
			fenetre.getCompConteneur().invalidate();
			RepaintUtils.repaint(1L, RepaintUtils.getRepaintTarget(), 1, null);
		} finally {
			contexte.leave();
		}
	}

	/**
	 * Runs the same steps as invalidateContainer but enters the context with messages[9] instead
	 * of messages[5].
	 */
	public final static void refreshContainer(WDObjet objet) {
		WDContexte contexte = ContextManager.enter(messages[9]);
		try {
			WindowField fenetre = (WindowField) getWindow(objet, true);
			fenetre.getCompConteneur().invalidate();
			RepaintUtils.repaint(1L, RepaintUtils.getRepaintTarget(), 1, null);
		} finally {
			contexte.leave();
		}
	}
}
