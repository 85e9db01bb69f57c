/*
 * Holds the global value of HTTPS certificate errors to ignore, starting at 0; the getter returns
 * the same shared instance on every call.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Variable globale HTTP du 4GL.
 */
public class WDVariableHTTP {

	/** Erreurs de certificat HTTPS à ignorer (combinaison de valeurs). */
	private static final WDEntier4 ignoreErreur = new WDEntier4(0);

	/**
	 * @return la variable des erreurs de certificat à ignorer.
	 */
	public static WDObjet getIgnoreErreur() {
		return ignoreErreur;
	}
}
