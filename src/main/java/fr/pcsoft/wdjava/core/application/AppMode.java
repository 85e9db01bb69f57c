/*
 * Execution modes of the application, as plain enum constants with no data.
 */
package fr.pcsoft.wdjava.core.application;

/** Mode d'exécution de l'application. */
public enum AppMode
{
    DEVICE,
    DESKTOP,
    BACKGROUND,
    SECONDARY,
    ALTERNATE,
    NO_THREAD_STOP
}
