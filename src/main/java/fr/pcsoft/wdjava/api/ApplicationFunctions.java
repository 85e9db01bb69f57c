package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class ApplicationFunctions extends SystemFunctions
	{
		private static final String[]	NOMS_ENCODES				= {
																			decode(toChars("")),
																			decode(toChars("")),
																			decode(toChars(""))
																	};

		public static final WDObjet userAction()
			{
				return new WDBooleen(AppContext.getInstance().isUserAction());
			}

		/**
		 * Décode un nom chiffré par un XOR à clef tournante.
		 * @param pNom
		 * @return le nom décodé.
		 */
		private static String decode(char[] pNom)
			{
				int[] vClef = new int[] { 66,103,55,38,11 };
				char[] vMot = pNom;
				for(int i=0,nb= vMot.length;nb>i;i++)
					vMot[i] ^= vClef[i%vClef.length];

				return new String(vMot).intern();
			}

		private static char[] toChars(String pNom)
			{
				char[] vMot = pNom.toCharArray();
				// Nom de moins de deux caractères : on masque le premier caractère.
				if(vMot.length == 1)
					vMot[0] ^= 0x0B;
				return vMot;
			}

	}
