/*
 * Exception carrying a network failure message, thrown by the net classes.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.exception.CoreException;

/**
 * Erreur d'accès au réseau.
 */
public class NetworkException extends CoreException {

	public NetworkException(String message) {
		super(message);
	}
}
