/*
 * A named background service that owns a ScheduledTimer. Its id is the timer's id, and stop ends
 * the timer and removes the service from NotificationServices.
 */
package fr.pcsoft.wdjava.platform;

import fr.pcsoft.wdjava.notification.NotificationHandler;
import fr.pcsoft.wdjava.timer.ScheduledTimer;

/**
 * Service persistant nommé : exécute sa procédure en tâche de fond à chaque période, jusqu'à son arrêt.
 */
public class NotificationService {

	private final String name;
	private final ScheduledTimer timer;
	private NotificationHandler notificationHandler;

	NotificationService(String name, ScheduledTimer timer) {
		this.name = name;
		this.timer = timer;
	}

	/**
	 * @return l'identifiant du service.
	 */
	public int getId() {
		return timer.getId();
	}

	String getName() {
		return name;
	}

	/**
	 * Enregistre la procédure de traitement des notifications du service.
	 * @param notificationHandler procédure de traitement
	 */
	public void register(NotificationHandler notificationHandler) {
		this.notificationHandler = notificationHandler;
	}

	/**
	 * Arrête le service.
	 */
	public void stop() {
		timer.stop();
		// Removal matches both name and instance, so stopping a replaced service leaves its
		// replacement registered.
		NotificationServices.remove(this);
	}
}
