/*
 * Shows and hides a single progress dialog, which cannot be cancelled, over the current activity.
 * Both calls post their work through UiDispatcher, and the static field is read and written only
 * inside those posted tasks. show does nothing while a dialog is up or when no activity is
 * current, and hide does nothing when none is shown.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import fr.pcsoft.wdjava.platform.UiDispatcher;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Sablier : un indicateur d'attente au-dessus de l'activité au premier plan.
 */
public final class WaitCursor
{
	/**
	 * Non-null only while a dialog is shown. It is cleared on hide, so the next show builds a
	 * fresh dialog for whichever activity is then current.
	 */
	private static ProgressDialog indicateur = null;

	private WaitCursor()
	{
	}

	public static void show()
	{
		UiDispatcher.post(() -> {
			Activity activite = ActivityTracker.getCurrentActivity();
			if(indicateur == null && activite != null)
			{
				indicateur = new ProgressDialog(activite);
				indicateur.setCancelable(false);
				indicateur.show();
			}
		});
	}

	public static void hide()
	{
		UiDispatcher.post(() -> {
			if(indicateur != null)
			{
				indicateur.dismiss();
				indicateur = null;
			}
		});
	}
}
