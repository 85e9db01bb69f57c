package fr.pcsoft.wdjava.platform;

import android.os.Handler;
import android.os.Looper;


import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.notification.NotificationHandler;

/**
 * Service persistant nommé : exécute sa procédure en tâche de fond à chaque période, jusqu'à son arrêt.
 */
public class NotificationService implements Runnable {

	private final int id;
	private final String name;
	private final WDCallback procedure;
	private final WDObjet[] params;
	private final long periodMillis;
	private final Handler handler;
	private NotificationHandler notificationHandler;
	private boolean active;

	NotificationService(int id, String name, WDCallback procedure, WDObjet[] params, long periodMillis, Looper looper) {
		this.id = id;
		this.name = name;
		this.procedure = procedure;
		this.params = params;
		this.periodMillis = periodMillis;
		this.handler = new Handler(looper);
	}

	/**
	 * @return l'identifiant du service.
	 */
	public int getId() {
		return id;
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

	void start() {
		active = true;
		handler.postDelayed(this, periodMillis);
	}

	/**
	 * Arrête le service.
	 */
	public void stop() {
		active = false;
		handler.removeCallbacks(this);
		NotificationServices.remove(this);
	}

	@Override
	public void run() {
		if (!active) {
			return;
		}
		procedure.execute(params);
		if (active) {
			handler.postDelayed(this, periodMillis);
		}
	}
}
