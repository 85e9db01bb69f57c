/*
 * Periodic timer. start posts the timer to a Handler on the given looper. Each run hands the
 * procedure to EventThread.post and then reposts itself one period later while still active. stop
 * clears the flag and removes pending runs.
 */
package fr.pcsoft.wdjava.timer;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.manager.EventThread;

/**
 * Timer : à chaque période (sur le thread d'un Looper), poste sa procédure au thread 4GL, jusqu'à son arrêt.
 */
public class ScheduledTimer implements Runnable {

	private final int id;
	private final WDCallback procedure;
	private final WDObjet[] params;
	private final long periodMillis;
	private final Handler handler;
	/**
	 * Declared volatile because start, stop and run may be called from different threads.
	 */
	private volatile boolean active;

	/**
	 * @param id identifiant
	 * @param procedure procédure appelée
	 * @param params paramètres de la procédure
	 * @param periodMillis période en millisecondes
	 * @param looper Looper du thread qui appelle la procédure
	 */
	public ScheduledTimer(int id, WDCallback procedure, WDObjet[] params, long periodMillis, Looper looper) {
		this.id = id;
		this.procedure = procedure;
		this.params = params;
		this.periodMillis = periodMillis;
		this.handler = new Handler(looper);
	}

	/**
	 * @return l'identifiant du timer.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Démarre le timer : premier appel après une période.
	 */
	public void start() {
		active = true;
		handler.postDelayed(this, periodMillis);
	}

	/**
	 * Arrête le timer.
	 */
	public synchronized void stop() {
		active = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		if (!active) {
			return;
		}
		EventThread.post(() -> procedure.execute(params));
		// la procédure a pu arrêter le timer
		synchronized (this) {
			if (active) {
				handler.postDelayed(this, periodMillis);
			}
		}
	}
}
