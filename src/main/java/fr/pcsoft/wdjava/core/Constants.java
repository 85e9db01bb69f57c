/*
 * Non-instantiable holder of constants shared across the framework.
 */
package fr.pcsoft.wdjava.core;

/** Constantes du framework. */
public final class Constants
{
    /** Texte rendu quand une conversion échoue. */
    public static final String DEFAULT_STRING = "";

    private Constants()
    {
    }
}
