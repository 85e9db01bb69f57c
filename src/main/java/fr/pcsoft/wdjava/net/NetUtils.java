/*
 * Opens a URL through an ACTION_VIEW intent, handled by whichever app the device chooses.
 */
package fr.pcsoft.wdjava.net;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Ouverture d'adresses par les applications de l'appareil.
 */
public class NetUtils {

	/**
	 * Ouvre une adresse (page web, lien de boutique...) dans l'application de l'appareil qui la prend en charge.
	 * @param url adresse à ouvrir
	 */
	public static void open(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			AppContext.getInstance().context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no app can handle the URL, the error is reported rather than thrown.
			WDErreurManager.reportError(e);
		}
	}
}
