/*
 * Writes and reads INI values through IniFile. The calls run in a context named from STRINGS,
 * which is left in finally. A null or empty file name falls back to the current project's name
 * followed by STRINGS[0], so both methods target the same default file. STRINGS is built at class
 * load by toChars and decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.bridge.IniFile;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class ProjectInvoker
{
	private static final String[]	STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	public static WDBooleen writeIni(String P_section,WDObjet P_cle,WDObjet P_valeur,String P_fichier)
	{
		WDBooleen retour = null;
		WDContexte c = ContextManager.enter(STRINGS[1]);
		try {
			String fichier = P_fichier;
			// The null check comes first, so a null P_fichier never reaches equals.
			if(fichier==null||fichier.equals("")) //$NON-NLS-1$
				fichier = WDProjet.getInstance().getNomProjet()+STRINGS[0];

			// No catch block, so an exception from IniFile.write propagates after the context is
			// left and no WDBooleen is returned.
			retour = new WDBooleen(IniFile.write(P_section,P_cle,P_valeur,fichier));
		}
		finally {
			c.leave();
		}
		return retour;
	}

	public static WDChaine readIni(String P_section,String P_cle,String P_defaut,String P_fichier)
	{
		WDChaine retour = null;
		WDContexte c = ContextManager.enter(STRINGS[2]);
		try {
			String fichier = P_fichier;
			if(fichier==null||fichier.equals("")) //$NON-NLS-1$
				fichier = WDProjet.getInstance().getNomProjet()+STRINGS[0];

			String s = IniFile.read(P_section,P_cle,P_defaut,fichier);
			// A null read leaves retour null, so readIni then returns null rather than an empty
			// WDChaine.
			if(s!=null)
				retour = new WDChaine(s);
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
			// There is no case 1, so positions with i%5 equal to 1 or 4 both take the default 101;
			// for example index 6 gives 6%5 = 1, which means 101.
			switch(i%5)
			{
				case 0 :
					key = 36;
					break;
				case 2 :
					key = 117;
					break;
				case 3 :
					key = 12;
					break;
				default :
					key = 101;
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
			c[0] = ((char)(c[0]^101));
		return c;
	}
}
