/*
 * Holds integer conversion-mode constants; the class cannot be instantiated, only its static
 * fields are used.
 */
package fr.pcsoft.wdjava.core.types;

/** Modes de conversion d'une valeur. */
public final class TypeConstants
{
    /** Copie générique d'une valeur, dans son propre type. */
    public static final int GENERIC = 0;

    private TypeConstants()
    {
    }
}
