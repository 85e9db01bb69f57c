/*
 * Exposes the state and the path of a storage area selected by number. The caller's number goes
 * through ValueUtils.resolveIndex before ExternalStorage sees it. Each method opens a context
 * named from STRINGS (index 4 for state, 5 for path) and leaves it in finally. Only getStoragePath
 * catches WDStorageException; it reports the error and returns an empty string. STRINGS is built
 * at class load by toChars and decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.file.ExternalStorage;
import fr.pcsoft.wdjava.file.WDStorageException;

public class ValueConverter
{
	private static final String[]	STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	public static final WDEntier4 getStorageState(int pStockage)
	{
		WDEntier4 retour;
		WDContexte contextInit = ContextManager.enter(STRINGS[4]);
		try {
			// No catch here, so any exception from ExternalStorage.getStorageState propagates once
			// the context is left.
			retour = new WDEntier4(ExternalStorage.getStorageState(ValueUtils.resolveIndex(pStockage)));
		}
		finally {
			contextInit.leave();
		}
		return retour;
	}

	// XOR decoding with a key cycling over 5 values
	private static String decode(char[] c)
	{
		for(int i = 0; i<c.length; i++)
		{
			int key;
			switch(i%5)
			{
				case 0 :
					key = 21;
					break;
				case 1 :
					key = 81;
					break;
				case 2 :
					key = 9;
					break;
				case 3 :
					key = 30;
					break;
				default :
					key = 108;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		// Single-character literals take this extra XOR with 108 before decode applies 21 at index
		// 0.
		if(c.length == 1)
			c[0] = ((char)(c[0]^108));
		return c;
	}

	public static final WDChaine getStoragePath(int pStockage)
	{
		WDChaine retour;
		WDContexte contextInit = ContextManager.enter(STRINGS[5]);
		try {
			retour = new WDChaine(ExternalStorage.getStoragePath(ValueUtils.resolveIndex(pStockage)));
		}
		catch(WDStorageException e_ent){
			// The exception's message and code are reported against the context, and an empty
			// WDChaine is returned instead of a path.
			WDErreurManager.reportError(contextInit,e_ent.getMessage(),e_ent.getCode());
			retour = new WDChaine();
		}
		finally {
			contextInit.leave();
		}
		return retour;
	}
}
