/*
 * Connects notification scheduling and registration to the platform NotificationServices: clearAll
 * delegates to NotificationUtils, execute schedules a procedure with parameters and a period in
 * minutes, getIdentifier looks up a service id, and register attaches a NotificationHandler to a
 * named or default service. clearAll, register and the four-argument execute run inside a context
 * left in finally, while getIdentifier enters none. Failures are routed to WDErreurManager instead
 * of escaping: execute reports any Exception, register reports a WDEmailException with its code.
 * NOMS_ENCODES is declared last but is the only static field, so it is built during class
 * initialization before any method runs.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.exceptions.WDEmailException;
import fr.pcsoft.wdjava.core.utils.NotificationUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.notification.NotificationHandler;
import fr.pcsoft.wdjava.platform.NotificationService;
import fr.pcsoft.wdjava.platform.NotificationServices;

public class NotificationFunctions
	{
		public static final void clearAll()
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[11],false,false);
				try
					{
						NotificationUtils.clearAll();
					}
				finally
					{
						vContexte.leave();
					}
			}

		public static void execute(final String pNom,final int pPeriodeMinutes,final ProcedureRef pProc)
			{
				// Delegates with an empty parameter array so the scheduler always receives a
				// non-null array.
				execute(pNom,pPeriodeMinutes,pProc,new WDObjet[0]);
			}
	
		public static void execute(final String pNom,final int pPeriodeMinutes,final ProcedureRef pProc,final WDObjet[] pParams)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[20],false,false);
				try
					{
						// The period is the last argument to schedule, after the name, procedure
						// and parameters.
						NotificationServices.schedule(pNom,pProc,pParams,pPeriodeMinutes);
					}
				catch(Exception e)
					{
						// Any failure is reported with only its message, and the method then
						// returns normally.
						WDErreurManager.reportError(e.getMessage());
					}
				finally
					{
						vContexte.leave();
					}
			}

		public static WDEntier4 getIdentifier(final String pId)
			{
				NotificationService vNotif = NotificationServices.getService(pId);
				
				// -1 is the result when getService finds no service for pId.
				int vRet = -1;
				if(vNotif!=null)
					vRet = vNotif.getId();				
				
				return new WDEntier4(vRet);
			}

		public static WDBooleen register(final String pId,final WDObjet pProc)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[14]);
				try
					{
						NotificationHandler vProc = null;
						if(pProc!=null)
							vProc = pProc.checkType(NotificationHandler.class);
						// When pProc is null or not a NotificationHandler, two messages are
						// reported; the second includes the actual type name of pProc, empty when
						// pProc is null.
						if(vProc==null)
							{
								String vNomType = "";
								if(pProc!=null)
									vNomType = pProc.getNomType();
								WDErreurManager
												.reportError(new String[] {
													MessageFormatter.format(NOMS_ENCODES[12],""),
													MessageFormatter
																	.format(
																		NOMS_ENCODES[13],
																		new String[] { vNomType,MessageFormatter.getMessage(NOMS_ENCODES[15]) })
												});
							}
						// Sans identifiant, on utilise le service par défaut.
						NotificationService vSrvPUSH = NotificationServices.getService(StringUtils.isEmpty(pId) ? NotificationServices.getDefaultName():pId);
						
						// When no service is found, nothing is registered and the method still
						// returns true.
						if(vSrvPUSH!=null)
							{
								vSrvPUSH.register(vProc);					
							}
						
						return new WDBooleen(true);
					}
				catch(WDEmailException e)
					{
						// The exception is reported with the context and its code; control then
						// falls through to return false after leave has run.
						WDErreurManager.reportError(vContexte,e.getMessage(),e.getCode());
					}
				finally
					{
						vContexte.leave();
					}
				return new WDBooleen(false);
			}
		/**
		 * Décode un nom chiffré par un XOR à clef tournante.
		 * @param pNom
		 * @return le nom décodé.
		 */
		private static String decode(char[] pNom)
			{
				// Same rotating XOR as the other classes with its own five-entry key; character 7
				// uses entry 2, which is 9.
				int[] vClef = new int[] { 32,57,9,45,39 };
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
					vMot[0] ^= 0x27;
				return vMot;
			}

		/**
		 * 22 names; the indices read in this class are 11, 12, 13, 14, 15 and 20.
		 */
		private static final String[]	NOMS_ENCODES	= {
														decode(toChars("")),
														decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars("")),decode(toChars("")),
														decode(toChars("")),decode(toChars(""))
													};
	}
