/*
 * Reports whether the device is connected, as a WDBooleen. The check runs inside a context named
 * from STRINGS, opened with a second argument of false and always left in finally. STRINGS is
 * built once at class load by toChars and decode, using this class's own key cycle.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.net.NetworkState;

public class NetworkStatus
		extends ApiBase
{
	private static final String[] STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	public static final WDBooleen isConnected()
	{
		WDBooleen retour;
		WDContexte c = ContextManager.enter(STRINGS[1],false);
		try {
			// Exceptions from NetworkState are not caught, so they reach the caller once the
			// context is left.
			retour = new WDBooleen(NetworkState.isConnected());
		}
		finally {
			c.leave();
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
					key = 37;
					break;
				case 1 :
					key = 110;
					break;
				case 2 :
					key = 94;
					break;
				case 3 :
					key = 103;
					break;
				default :
					key = 82;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		// A single-character literal gets an extra XOR with 82 before decode XORs index 0 with 37.
		if(c.length == 1)
			c[0] = ((char)(c[0]^82));
		return c;
	}
}
