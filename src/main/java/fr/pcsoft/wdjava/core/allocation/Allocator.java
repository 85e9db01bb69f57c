/*
 * Builds 4GL values; newChaine wraps a Java string in a new WDChaine on each call.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.types.WDChaine;

/** Création des valeurs 4GL. */
public final class Allocator
{
    private Allocator()
    {
    }

    public static WDChaine newChaine(String s)
    {
        return new WDChaine(s);
    }
}
