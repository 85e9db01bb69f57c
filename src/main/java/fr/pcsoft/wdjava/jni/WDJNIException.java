package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exception.CoreException;

/**
 * Echec d'un appel natif.
 */
public class WDJNIException extends CoreException {

	public WDJNIException(String message) {
		super(message);
	}
}
