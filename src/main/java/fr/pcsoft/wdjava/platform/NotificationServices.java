/*
 * Registry of named services. schedule resolves the procedure, stops any service with the same
 * name, and starts a new ScheduledTimer on one shared background HandlerThread. Services leave the
 * map through NotificationService.stop.
 */
package fr.pcsoft.wdjava.platform;

import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.timer.ScheduledTimer;

/**
 * Registre des services persistants, par nom.
 */
public class NotificationServices {

	private static final Map<String, NotificationService> services = new HashMap<>();
	private static int lastId;
	private static HandlerThread thread;

	/**
	 * Enregistre un service persistant qui exécute une procédure en tâche de fond toutes les <code>periodMinutes</code> minutes ;
	 * un service de même nom est remplacé.
	 * @param name nom du service
	 * @param proc procédure à exécuter
	 * @param params paramètres de la procédure
	 * @param periodMinutes période en minutes
	 */
	public static synchronized void schedule(String name, ProcedureRef proc, WDObjet[] params, int periodMinutes) {
		WDCallback procedure = WDCallback.find(proc);
		if (procedure == null) {
			// A procedure that cannot be resolved is ignored silently, and any existing service
			// with that name keeps running.
			return;
		}
		NotificationService old = services.get(name);
		if (old != null) {
			// old.stop() calls remove, which takes the same class lock again; Java locks are
			// re-entrant, so this is allowed.
			old.stop();
		}
		if (thread == null) {
			// The thread is created on first use and shared by all timers, whose calls run on its
			// looper.
			thread = new HandlerThread("NotificationServices");
			thread.start();
		}
		// The minutes are multiplied as a long, so 60 minutes give 3,600,000 ms without int
		// overflow; ids run 1, 2, 3 across all services.
		ScheduledTimer timer = new ScheduledTimer(++lastId, procedure, params, periodMinutes * 60000L, thread.getLooper());
		services.put(name, new NotificationService(name, timer));
		timer.start();
	}

	/**
	 * @param name nom du service
	 * @return le service enregistré sous ce nom, null s'il n'y en a pas.
	 */
	public static synchronized NotificationService getService(String name) {
		return services.get(name);
	}

	/**
	 * @return le nom du service utilisé quand aucun nom n'est donné.
	 */
	public static String getDefaultName() {
		return "";
	}

	static synchronized void remove(NotificationService service) {
		services.remove(service.getName(), service);
	}
}
