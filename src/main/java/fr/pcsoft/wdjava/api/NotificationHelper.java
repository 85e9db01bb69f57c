/*
 * Registers or unregisters a notification object with NotificationManager and returns whether it
 * worked. Both public methods open a context named from STRINGS (index 2 for register, 1 for
 * unregister), convert the argument through toNotification, and turn a NotificationException into
 * a reported error and a false result. The context is left in finally on every path. STRINGS is
 * built at class load by toChars and decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.notification.NotificationException;
import fr.pcsoft.wdjava.notification.NotificationManager;
import fr.pcsoft.wdjava.notification.WDNotification;

public class NotificationHelper
{
	private static final String[] STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	public static WDBooleen registerNotification(WDObjet P_notification)
	{
		WDBooleen retour;
		WDContexte contextInit = ContextManager.enter(STRINGS[2],true);
		try {
			WDNotification notif = toNotification(P_notification);
			NotificationManager.register(notif);
			// True is returned only when register returns without throwing a
			// NotificationException.
			retour = new WDBooleen(true);
		} catch(NotificationException e_ent) {
			// The exception's own message and code are passed to the error manager, and false goes
			// back to the caller.
			WDErreurManager.reportError(contextInit,e_ent.getMessage(),e_ent.getCode());
			retour = new WDBooleen(false);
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
					key = 1;
					break;
				case 1 :
					key = 20;
					break;
				case 2 :
					key = 99;
					break;
				case 3 :
					key = 115;
					break;
				default :
					key = 89;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	public static WDBooleen unregisterNotification(WDObjet P_notification)
	{
		WDBooleen retour;
		WDContexte contextInit = ContextManager.enter(STRINGS[1],true);
		try {
			// This is the same conversion as in registerNotification, so a null or wrong-typed
			// argument reports its error before unregister is reached.
			WDNotification n = toNotification(P_notification);
			NotificationManager.unregister(n);
			retour = new WDBooleen(true);
		} catch(NotificationException e_ent){
			WDErreurManager.reportError(contextInit,e_ent.getMessage(),e_ent.getCode());
			retour = new WDBooleen(false);
		}
		finally {
			contextInit.leave();
		}
		return retour;
	}

	/**
	 * Null input, or an object whose checkType gives no WDNotification, triggers an error report
	 * with an empty argument array; the method still returns null, which the callers then hand on
	 * to NotificationManager.
	 */
	private static final WDNotification toNotification(WDObjet P_objet)
	{
		WDNotification retour = null;
		if(P_objet != null)
			retour = P_objet.checkType(WDNotification.class);
		if(retour == null)
			WDErreurManager.reportError(new String[]{});
		return retour;
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		// Only one-character literals take this extra XOR with 89.
		if(c.length == 1)
			c[0] = ((char)(c[0]^89));
		return c;
	}
}
