/*
 * Runs a 4GL procedure on a shared cached thread pool and returns a number from a counter; the
 * pool creates threads as needed and reuses idle ones.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import fr.pcsoft.wdjava.core.BackgroundProcedure;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Exécution de procédures 4GL en tâche de fond.
 */
public class WDBackgroundTaskScheduler {

	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final AtomicInteger lastId = new AtomicInteger();

	/**
	 * Lance une procédure en tâche de fond.
	 * @param proc procédure
	 * @param params paramètres de la procédure
	 * @return l'identifiant de la tâche, 0 (erreur signalée) si la procédure est introuvable
	 */
	public static int schedule(BackgroundProcedure proc, WDObjet... params) {
		WDCallback procedure = WDCallback.find(proc);
		if (procedure == null) {
			// Nothing is submitted and no number is used up when the procedure is not found.
			return 0;
		}
		executor.execute(() -> procedure.execute(params));
		// The counter starts at 0 and is incremented first, so ids begin at 1 and 0 stays free to
		// signal failure.
		return lastId.incrementAndGet();
	}
}
