/*
 * Copies the recipients, subject and body from WDVariableEmail into a mailto SENDTO intent and
 * starts it from the application context.
 */
package fr.pcsoft.wdjava.email;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.exceptions.WDEmailException;

/**
 * Envoi de l'email préparé dans la variable Email par l'application de messagerie de l'appareil.
 */
public class EmailSender {

	/**
	 * Ouvre l'application de messagerie avec les destinataires, le sujet et le message de la variable Email.
	 * @throws WDEmailException si aucune application de messagerie n'est disponible
	 */
	public static void send() {
		int nb = WDVariableEmail.getNbDestinataire().getInt();
		String[] destinataires = new String[nb];
		for (int i = 0; i < nb; i++) {
			// Recipients are read at indices 1 to nb; if fewer were set, get adds empty ones, so
			// the array always has nb entries.
			destinataires[i] = WDVariableEmail.getDestinataire().get(i + 1).getString();
		}
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, destinataires);
		intent.putExtra(Intent.EXTRA_SUBJECT, WDVariableEmail.getSujet().getString());
		intent.putExtra(Intent.EXTRA_TEXT, WDVariableEmail.getMessage().getString());
		// Needed because the intent is started from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Context context = AppContext.getInstance().context;
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no app can handle mailto, the error becomes a WDEmailException.
			throw new WDEmailException(e.getMessage());
		}
	}
}
