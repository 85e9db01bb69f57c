package fr.pcsoft.wdjava.notification;

/**
 * Procédure de traitement des notifications reçues par un service.
 */
public interface NotificationHandler {
}
