/*
 * Shows a message over the foreground activity without blocking. show posts the dialog to the UI
 * thread and returns the default button at once, so the returned value never depends on what the
 * user presses. If no activity is current when the post runs, nothing is shown.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.platform.UiDispatcher;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Boîtes de message : le message est montré dans une boîte au-dessus de l'activité au premier plan,
 * sans attendre qu'elle soit fermée.
 */
public class DialogManager {

	private static final DialogManager instance = new DialogManager();

	public static DialogManager getInstance() {
		return instance;
	}

	/**
	 * Affiche un message.
	 * @param kind type de boîte (0 information, 1 erreur, 2 question)
	 * @param message texte
	 * @param buttons libellés des boutons, null pour OK
	 * @param defaultButton bouton par défaut (base 1)
	 * @return le bouton par défaut : la boîte n'attend pas de réponse
	 */
	public int show(int kind, String message, String[] buttons, int defaultButton) {
		// The dialog is built on the UI thread, and the activity is looked up when the post runs,
		// not when show is called.
		UiDispatcher.post(() -> {
			Activity activity = ActivityTracker.getCurrentActivity();
			if (activity != null) {
				new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
			}
		});
		return defaultButton;
	}
}
