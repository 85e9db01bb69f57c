/*
 * Exposes details of the active network by numeric code, plus a 1/0 connection status; both rely
 * on NetworkState.
 */
package fr.pcsoft.wdjava.net;

import android.net.NetworkInfo;

/**
 * Informations sur le réseau actif.
 */
public class NetworkUtils {

	/**
	 * Renvoie une information sur le réseau actif.
	 * @param type 1 : type du réseau (WIFI, MOBILE...), 2 : sous-type, 3 : information complémentaire
	 * @throws NetworkException s'il n'y a pas de réseau actif ou si le type est inconnu
	 */
	public static String getNetworkInfo(int type) {
		NetworkInfo info = NetworkState.getActiveNetwork();
		// A missing network is an error here, whereas getNetworkStatus simply returns 0.
		if (info == null) {
			throw new NetworkException("Aucun réseau actif.");
		}
		switch (type) {
			case 1:
				return info.getTypeName();
			case 2:
				return info.getSubtypeName();
			case 3:
				// Android may return null for the extra info.
				return info.getExtraInfo();
			default:
				throw new NetworkException("Type d'information réseau inconnu : " + type);
		}
	}

	/**
	 * @return 1 si un réseau est connecté, 0 sinon.
	 */
	public static int getNetworkStatus() {
		return NetworkState.isConnected() ? 1 : 0;
	}
}
