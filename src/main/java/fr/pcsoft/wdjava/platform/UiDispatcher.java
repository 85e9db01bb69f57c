/*
 * Runs a Runnable later on the main thread through a single main-looper Handler, which is created
 * lazily under the class lock.
 */
package fr.pcsoft.wdjava.platform;

import android.os.Handler;
import android.os.Looper;

/**
 * Exécution de traitements sur le thread principal (UI).
 */
public final class UiDispatcher
{
	private static Handler handler = null;

	public static synchronized void post(Runnable p_runnable)
	{
		if(handler == null)
			handler = new Handler(Looper.getMainLooper());
		handler.post(p_runnable);
	}
}
