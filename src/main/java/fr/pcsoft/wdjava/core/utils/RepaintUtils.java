/*
 * Schedules a redraw of the foreground activity, which it finds through ActivityTracker, by
 * invalidating its window decor view on the main thread after a delay.
 */
package fr.pcsoft.wdjava.core.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Demandes de redessin de l'écran.
 */
public final class RepaintUtils
{
	private RepaintUtils()
	{
	}

	/** L'activité au premier plan, dont l'écran est à redessiner (null s'il n'y en a pas). */
	public static Activity getRepaintTarget()
	{
		return ActivityTracker.getCurrentActivity();
	}

	/**
	 * Redessine l'écran de l'activité sur le thread de l'interface.
	 * @param p_delai délai en millisecondes
	 * @param p_cible activité à redessiner (null : rien)
	 * @param p_mode mode de redessin
	 * @param p_zone zone à redessiner (null : tout l'écran)
	 */
	public static void repaint(long p_delai, Activity p_cible, int p_mode, Object p_zone)
	{
		// A null target posts nothing; otherwise a new main-looper Handler runs the invalidation
		// p_delai milliseconds later, whatever thread calls this.
		if(p_cible != null)
			new Handler(Looper.getMainLooper()).postDelayed(() -> p_cible.getWindow().getDecorView().invalidate(), p_delai);
	}
}
