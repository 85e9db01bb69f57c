/*
 * Runs execute on the main thread's looper at a fixed period until stop is called, by reposting
 * itself to one Handler; running is the shared flag checked before each run.
 */
package fr.pcsoft.wdjava.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Tâche exécutée périodiquement sur le thread principal (UI), de son lancement à son arrêt.
 */
public abstract class PeriodicTask implements Runnable
{
	/** Vrai tant que la tâche est lancée. */
	public boolean running = false;

	/** Période entre deux exécutions, en millisecondes. */
	private final long period;

	private final Handler handler = new Handler(Looper.getMainLooper());

	protected PeriodicTask(long p_period)
	{
		period = p_period;
	}

	/** Le traitement d'une période. */
	public abstract void execute();

	/** Lance la tâche : première exécution après le délai donné (ms), puis une à chaque période. */
	public void start(long p_delay)
	{
		// Any pending post is cleared first, so a second start restarts the schedule instead of
		// doubling it.
		handler.removeCallbacks(this);
		running = true;
		handler.postDelayed(this, p_delay);
	}

	/** Arrête la tâche : plus aucune exécution. */
	public void stop()
	{
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public final void run()
	{
		if(running)
		{
			execute();
			// Checked again after execute so that a stop called from inside execute ends the
			// cycle.
			if(running)
				handler.postDelayed(this, period);
		}
	}
}
