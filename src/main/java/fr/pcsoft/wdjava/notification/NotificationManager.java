/*
 * Shows WDNotification objects through Android's notification service, keyed by the id stored on
 * each object. register assigns an id on the first show and reuses it afterwards, so showing the
 * same object again updates it. unregister cancels by that id and resets it to 0.
 */
package fr.pcsoft.wdjava.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import fr.pcsoft.wdjava.core.application.AppContext;

/**
 * Affichage des notifications 4GL par le gestionnaire de notifications d'Android.
 */
public class NotificationManager {

	private static final String CHANNEL = "wdnotification";
	private static int lastId;

	private static android.app.NotificationManager getService() {
		return (android.app.NotificationManager) AppContext.getInstance().context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Affiche (ou met à jour) une notification.
	 * @throws NotificationException si l'application ne peut pas afficher de notification
	 */
	public static synchronized void register(WDNotification notification) {
		android.app.NotificationManager service = getService();
		// The check runs only from API 24, where areNotificationsEnabled exists; earlier versions
		// skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !service.areNotificationsEnabled()) {
			throw new NotificationException("Les notifications de l'application sont désactivées.");
		}
		Context context = AppContext.getInstance().context;
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// API 26 and later need a channel; creating an existing channel again does no harm, so
			// it is done on every call.
			service.createNotificationChannel(new NotificationChannel(CHANNEL, context.getPackageName(), android.app.NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		if (notification.id == 0) {
			// lastId starts at 0, so the first notification gets 1, and 0 stays reserved for "not
			// shown".
			notification.id = ++lastId;
		}
		service.notify(notification.id, builder
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(notification.getTitre().getString())
				.setContentText(notification.getMessage().getString())
				.build());
	}

	/**
	 * Retire une notification affichée.
	 * @throws NotificationException si la notification n'est pas affichée
	 */
	public static synchronized void unregister(WDNotification notification) {
		if (notification.id == 0) {
			throw new NotificationException("La notification n'est pas affichée.");
		}
		getService().cancel(notification.id);
		notification.id = 0;
	}
}
