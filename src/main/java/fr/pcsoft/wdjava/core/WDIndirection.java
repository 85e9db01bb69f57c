/*
 * Looks up a field or variable by name in a shared table. Names are lower-cased before the lookup,
 * so the match ignores case, and a null name gives null.
 */
package fr.pcsoft.wdjava.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Indirection 4GL : un champ ou une variable retrouvé par son nom. */
public final class WDIndirection
{
    private static final Map<String, WDObjet> objets = new ConcurrentHashMap<>();

    private WDIndirection()
    {
    }

    /** L'objet du nom donné, null s'il n'existe pas. */
    public static WDObjet get(String nom, int flags)
    {
        return nom == null ? null : objets.get(nom.toLowerCase());
    }
}
