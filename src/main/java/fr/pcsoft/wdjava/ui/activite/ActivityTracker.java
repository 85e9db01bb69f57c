/*
 * Records the foreground activity through lifecycle callbacks. The activity is set on resume and
 * cleared on pause, so between a pause and the next resume getCurrentActivity returns null.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Suit l'activité au premier plan de l'application.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks
{
	/**
	 * Written from lifecycle callbacks and read from any thread, always under the class lock.
	 */
	private static Activity current = null;

	/** L'activité au premier plan, ou null ; l'application (AppContext) enregistre le suivi à son démarrage. */
	public static synchronized Activity getCurrentActivity()
	{
		return current;
	}

	@Override
	public void onActivityResumed(Activity p_activity)
	{
		synchronized(ActivityTracker.class)
		{
			current = p_activity;
		}
	}

	@Override
	public void onActivityPaused(Activity p_activity)
	{
		synchronized(ActivityTracker.class)
		{
			// Cleared only when the pausing activity is still the recorded one, so a late pause of
			// an older activity does not erase a newer resumed one.
			if(current == p_activity)
				current = null;
		}
	}

	@Override
	public void onActivityCreated(Activity p_activity, Bundle p_state)
	{
	}

	@Override
	public void onActivityStarted(Activity p_activity)
	{
	}

	@Override
	public void onActivityStopped(Activity p_activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity p_activity, Bundle p_state)
	{
	}

	@Override
	public void onActivityDestroyed(Activity p_activity)
	{
	}
}
