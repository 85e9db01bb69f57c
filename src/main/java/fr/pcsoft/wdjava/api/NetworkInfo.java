/*
 * Returns a network address as a string for the requested kind of address number. The call runs
 * inside a context named from STRINGS, which is opened with a second argument of false and left in
 * finally. STRINGS is built at class load through toChars and decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.net.NetworkAddressResolver;

public class NetworkInfo
{
	private static final String[] STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	public static final WDChaine getNetworkAddress(int P_nInfoAdresse)
	{
		WDChaine retour;
		WDContexte contextInit = ContextManager.enter(STRINGS[1],false);
		try {
			// No catch here, so any exception from NetworkAddressResolver propagates after finally
			// leaves the context.
			retour = new WDChaine(NetworkAddressResolver.getAddress(P_nInfoAdresse));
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
					key = 46;
					break;
				case 1 :
					key = 61;
					break;
				case 2 :
					key = 95;
					break;
				case 3 :
					key = 44;
					break;
				default :
					key = 8;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		// A one-character literal is first XORed with 8, the same value decode uses for positions
		// 4, 9 and so on.
		if(c.length == 1)
			c[0] = ((char)(c[0]^8));
		return c;
	}
}
