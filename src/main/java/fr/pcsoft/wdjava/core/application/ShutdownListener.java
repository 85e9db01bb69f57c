/*
 * Callback base whose onShutdown, empty by default, AppContext calls at termination after the
 * application listeners.
 */
package fr.pcsoft.wdjava.core.application;

/** Écouteur de fin de l'application (voir AppContext.addShutdownListener). */
public abstract class ShutdownListener
{
    public void onShutdown()
    {
    }
}
