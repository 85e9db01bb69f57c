package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.platform.UiDispatcher;
import fr.pcsoft.wdjava.toast.ToastRunnable;

public class ToastFunctions
	{

		private static final String	TAG_LANG	= "";
		/**
		 * Décode un nom chiffré par un XOR à clef tournante.
		 * 
		 * @param pNom
		 * @return le nom décodé.
		 */
		private static String decode(char[] pNom)
			{
				int[] vClef = new int[] { 0x4B,0x5D,0x6A,0x0C,0x42 };
				char[] vMot = pNom;
				for(int i = 0,nb = vMot.length;nb > i;i++)
					vMot[i] ^= vClef[i % vClef.length];

				return new String(vMot).intern();
			}

		private static char[] toChars(String pNom)
			{
				char[] vMot = pNom.toCharArray();
				// Nom de moins de deux caractères : on masque le premier
				// caractère.
				if(vMot.length == 1)
					vMot[0] ^= 0x42;
				return vMot;
			}

		private static final String	encodedName	= decode(toChars(TAG_LANG));

		public static final void show( String message )
			{
				show( message, 0, 2, 1 );
			}

		public static final void show( String message, int duration )
			{
				show( message, duration, 2, 1 );
			}

		/**
		 * @param message
		 * @param duration
		 * @param xAxis
		 * @param yAxis
		 */
		public static final void show( String message, int duration, int xAxis, int yAxis )
			{
				WDContexte vContexte = ContextManager.enter( encodedName );
				try
					{
						UiDispatcher.post( new ToastRunnable( message,
								duration, xAxis, yAxis ) );
					}
				finally
					{
						vContexte.leave();
					}
			}
	}
