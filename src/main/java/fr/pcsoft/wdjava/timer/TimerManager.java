/*
 * Keeps one periodic timer per integer identifier, each calling a 4GL procedure on the main
 * looper; scheduling an identifier already in use stops the previous timer before the new one
 * takes its place.
 */
package fr.pcsoft.wdjava.timer;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Timers des procédures 4GL, par identifiant.
 */
public class TimerManager {

	/**
	 * Shared by every call; it is read and written only inside the synchronized schedule, so the
	 * class lock guards it.
	 */
	private static final Map<Integer, ScheduledTimer> timers = new HashMap<>();

	/**
	 * Lance un timer qui appelle une procédure périodiquement ; un timer de même identifiant est remplacé.
	 * @param proc procédure à appeler
	 * @param periodMillis période en millisecondes
	 * @param id identifiant du timer, 0 pour un identifiant libre
	 * @return le timer, null (erreur signalée) si la procédure est introuvable
	 */
	public static synchronized ScheduledTimer schedule(ProcedureRef proc, int periodMillis, long id) {
		WDCallback procedure = WDCallback.find(proc);
		if (procedure == null) {
			return null;
		}
		int timerId = (int) id;
		// Identifier 0 is never used. With id 0 the search starts at 1 and skips taken numbers:
		// with 1 and 2 in use it picks 3. A given non-zero id is kept even if taken.
		while (timerId == 0 || (id == 0 && timers.containsKey(timerId))) {
			timerId++;
		}
		// A timer already under this identifier is stopped before the map entry is replaced.
		ScheduledTimer old = timers.get(timerId);
		if (old != null) {
			old.stop();
		}
		ScheduledTimer timer = new ScheduledTimer(timerId, procedure, new WDObjet[0], periodMillis, Looper.getMainLooper());
		timers.put(timerId, timer);
		timer.start();
		return timer;
	}
}
