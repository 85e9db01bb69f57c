package fr.pcsoft.wdjava.core.utils;

import android.app.NotificationManager;
import android.content.Context;

import fr.pcsoft.wdjava.core.application.AppContext;

/**
 * Notifications de l'application.
 */
public class NotificationUtils {

	/**
	 * Retire toutes les notifications de l'application.
	 */
	public static void clearAll() {
		((NotificationManager) AppContext.getInstance().context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
