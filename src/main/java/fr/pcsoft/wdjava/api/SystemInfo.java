/*
 * Lets the user pick a media item and returns its result as a string. The no-argument overload
 * forwards type 1 to the int version. That version runs MediaPicker inside a context named from
 * STRINGS[0], reports a MediaException with its message and code, and leaves the context in
 * finally. STRINGS is built at class load by toChars and decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.error.MediaException;
import fr.pcsoft.wdjava.media.MediaPicker;

public class SystemInfo
{
	private static final String[] STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	public static final WDObjet pickMedia()
	{
		return pickMedia(1);
	}

	public static final WDObjet pickMedia(int P_typeMedia)
	{
		WDObjet v_retour;
		WDContexte contextInit = ContextManager.enter(STRINGS[0]);
		try {
			// The return type is WDObjet, but both the success and failure paths produce a
			// WDChaine.
			v_retour = new WDChaine(MediaPicker.pickMedia(P_typeMedia));
		} catch(MediaException e_ent) {
			WDErreurManager.reportError(contextInit,e_ent.getMessage(),e_ent.getCode());
			// On failure the caller gets an empty string after the error is reported, so an empty
			// result can't be told apart from a picker that returned empty text.
			v_retour = new WDChaine();
		}
		finally {
			contextInit.leave();
		}
		return v_retour;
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
					key = 20;
					break;
				case 1 :
					key = 34;
					break;
				case 2 :
					key = 127;
					break;
				case 3 :
					key = 63;
					break;
				default :
					key = 124;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		if(c.length == 1)
			c[0] = ((char)(c[0]^124));
		return c;
	}
}
