/*
 * Reads the active network from Android's ConnectivityManager. isConnected is true only when such
 * a network exists and reports itself connected.
 */
package fr.pcsoft.wdjava.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.core.application.AppContext;

/**
 * Etat de la connexion réseau de l'appareil (service de connectivité d'Android).
 */
public class NetworkState {

	/**
	 * @return le réseau actif, null s'il n'y en a pas.
	 */
	static NetworkInfo getActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null when the device has no active network, so callers must check for it.
		return cm.getActiveNetworkInfo();
	}

	/**
	 * @return true si un réseau est connecté.
	 */
	public static boolean isConnected() {
		NetworkInfo info = getActiveNetwork();
		return info != null && info.isConnected();
	}
}
