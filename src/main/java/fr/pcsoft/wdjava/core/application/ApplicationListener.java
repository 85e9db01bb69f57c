/*
 * Callback base whose onEvent, empty by default, AppContext calls at termination.
 */
package fr.pcsoft.wdjava.core.application;

/** Écouteur d'événement de l'application (voir AppContext.addListener). */
public abstract class ApplicationListener
{
    public void onEvent()
    {
    }
}
