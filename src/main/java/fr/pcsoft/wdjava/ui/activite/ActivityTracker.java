package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.AppContext;

/**
 * Suit l'activité au premier plan de l'application.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks
{
	private static ActivityTracker instance = null;
	private Activity current = null;

	public static synchronized Activity getCurrentActivity()
	{
		if(instance == null)
		{
			instance = new ActivityTracker();
			((Application) AppContext.getInstance().context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
		}
		return instance.current;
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
