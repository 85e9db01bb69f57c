/*
 * Starts a timer that runs a procedure periodically. schedule converts the period to an int,
 * multiplies it by ten and hands it to TimerManager with the caller's timer id, returning the new
 * timer's id, or 0 when none is returned; the call runs inside a context left in finally.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDTypes;
import fr.pcsoft.wdjava.timer.ScheduledTimer;
import fr.pcsoft.wdjava.timer.TimerManager;

public class ScheduleFunctions
	{

		public static WDEntier4 schedule(ProcedureRef proc,WDObjet periode,long timerId)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[0]);
				try
					{
						// The period is read as an ENTIER and scaled by ten: a period of 25
						// becomes 250 before TimerManager.schedule receives it.
						int vPeriodeMillis = ValueUtils.toInt(periode,WDTypes.ENTIER)*10;
						ScheduledTimer vTimer = TimerManager.schedule(proc,vPeriodeMillis,timerId);
						// A null timer is reported to the caller as id 0.
						return new WDEntier4(vTimer!=null?vTimer.getId():0);
					}
				finally
					{
						vContexte.leave();
					}
			}

		/**
		 * Décode un nom chiffré par un XOR à clef tournante.
		 * @param pNom
		 * @return le nom décodé.
		 */
		private static String decode(char[] pNom)
			{
				// Rotating XOR with this class's own five-entry key: character 5 uses 119 again.
				int[] vClef = new int[] { 119,2,41,7,9 };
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
					vMot[0] ^= 0x09;
				return vMot;
			}

		/**
		 * Two names; schedule reads index 0 for its context name.
		 */
		private static final String[]	NOMS_ENCODES	= { decode(toChars("")),decode(toChars("")) };
	}
