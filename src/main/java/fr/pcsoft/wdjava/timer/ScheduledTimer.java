package fr.pcsoft.wdjava.timer;

import android.os.Handler;
import android.os.Looper;


import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Timer : appelle sa procédure sur le thread principal à chaque période, jusqu'à son arrêt.
 */
public class ScheduledTimer implements Runnable {

	private final int id;
	private final WDCallback procedure;
	private final int periodMillis;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean active;

	ScheduledTimer(int id, WDCallback procedure, int periodMillis) {
		this.id = id;
		this.procedure = procedure;
		this.periodMillis = periodMillis;
	}

	/**
	 * @return l'identifiant du timer.
	 */
	public int getId() {
		return id;
	}

	void start() {
		active = true;
		handler.postDelayed(this, periodMillis);
	}

	void stop() {
		active = false;
		handler.removeCallbacks(this);
		TimerManager.remove(this);
	}

	@Override
	public void run() {
		if (!active) {
			return;
		}
		procedure.execute(new WDObjet[0]);
		// la procédure a pu arrêter le timer
		if (active) {
			handler.postDelayed(this, periodMillis);
		}
	}
}
