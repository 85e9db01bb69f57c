/*
 * Error thrown by NotificationManager when a notification cannot be shown or removed.
 */
package fr.pcsoft.wdjava.notification;

import fr.pcsoft.wdjava.core.exception.CoreException;

/**
 * Erreur d'affichage ou de retrait d'une notification.
 */
public class NotificationException extends CoreException {

	public NotificationException(String message) {
		super(message);
	}
}
