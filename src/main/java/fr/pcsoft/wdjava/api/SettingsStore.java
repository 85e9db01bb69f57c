/*
 * Stores and fetches string settings by key through PersistenceRegistry.getStore(). Each method
 * runs inside a context named from STRINGS, which is left in finally, and both are synchronized on
 * the class, so a put and a get never interleave. A null or empty key makes put a no-op and makes
 * get return the default. STRINGS is built at class load by toChars and decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.persistence.PersistenceRegistry;

public class SettingsStore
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

	// XOR decoding with a key cycling over 5 values
	private static String decode(char[] c)
	{
		for(int i = 0; i<c.length; i++)
		{
			int key;
			switch(i%5)
			{
				case 0 :
					key = 32;
					break;
				case 1 :
					key = 16;
					break;
				case 2 :
					key = 102;
					break;
				case 3 :
					key = 61;
					break;
				default :
					key = 93;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	public synchronized static void putSetting(String P_cle,String P_valeur)
	{
		WDContexte contextInit = ContextManager.enter(STRINGS[3]);
		try {
			// The key must be non-null and non-empty; otherwise nothing is saved and no error is
			// raised.
			if(P_cle!=null&&!P_cle.equals("")) //$NON-NLS-1$
			{
				String valueToStore;
				// P_valeur must be non-null here. The value is cut at its first NUL character, so
				// "ab\0cd" is saved as "ab", and a value with no NUL is saved whole.
				int index = P_valeur.indexOf(0);
				if(index!=-1)
					valueToStore = P_valeur.substring(0, index);
				else
					valueToStore = P_valeur;

				PersistenceRegistry.getStore().save(P_cle, valueToStore);
			}
		}
		finally {
			contextInit.leave();
		}
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		if(c.length == 1)
			c[0] = ((char)(c[0]^93));
		return c;
	}

	public synchronized static WDChaine getSetting(String p_cle,String p_defaut)
	{
		WDChaine v_retour;
		WDContexte contextInit = ContextManager.enter(STRINGS[1]);
		try {
			if(p_cle!=null&&!p_cle.equals("")) //$NON-NLS-1$
			{
				String valeur = PersistenceRegistry.getStore().load(p_cle);
				// A key with no stored value gives back p_defaut, exactly as an empty key does.
				if(valeur==null)
					v_retour = new WDChaine(p_defaut);
				else
					v_retour = new WDChaine(valeur);
			}
			else
				v_retour = new WDChaine(p_defaut);
		}
		finally {
			contextInit.leave();
		}
		return v_retour;
	}
}
