/*
 * Keeps one stack of call contexts per thread as a linked chain. enter pushes a new WDContexte
 * linked to the current one, and WDContexte.leave pops it back. The overloads with options all
 * delegate to enter(String).
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.runtime.flags.ContextFlags;

/** Ouvre les contextes d'appel des fonctions 4GL (une pile par thread). */
public final class ContextManager
{
    private static final ThreadLocal<WDContexte> courant = new ThreadLocal<>();

    private ContextManager()
    {
    }

    public static WDContexte enter(String nomFonction)
    {
        WDContexte c = new WDContexte(nomFonction, courant.get());
        courant.set(c);
        return c;
    }

    /** @param flags masque d'options de l'appel */
    public static WDContexte enter(String nomFonction, int flags)
    {
        return enter(nomFonction);
    }

    public static WDContexte enter(String nomFonction, boolean option)
    {
        return enter(nomFonction);
    }

    public static WDContexte enter(String nomFonction, boolean option1, boolean option2)
    {
        return enter(nomFonction);
    }

    public static WDContexte enter(String nomFonction, ContextFlags genre)
    {
        return enter(nomFonction);
    }

    /** Contexte courant du thread, null hors de tout appel. */
    static WDContexte getCourant()
    {
        return courant.get();
    }

    static void leave(WDContexte c)
    {
        // Only the current context can be left and leaving any other does nothing, so contexts
        // must be closed in the reverse order of opening.
        if (courant.get() == c)
        {
            courant.set(c.precedent);
        }
    }
}
