/*
 * Gives access to the current thread's call context and to one shared instance per class, created
 * by reflection on the first request and kept for the life of the process.
 */
package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;
import java.util.Map;

/** Accès au contexte d'appel courant et aux données qui vivent avec l'application (chronomètres ...). */
public final class WDAppelContexte
{
    private static final Map<Class<?>, Object> donnees = new HashMap<>();

    private WDAppelContexte()
    {
    }

    /** Le contexte de la fonction 4GL en cours sur ce thread (null hors de tout appel). */
    public static WDContexte getContexte()
    {
        return ContextManager.getCourant();
    }

    /** L'objet de la classe donnée, créé au premier appel. */
    public static synchronized <T> T getContexte(Class<T> classe)
    {
        Object o = donnees.get(classe);
        if (o == null)
        {
            try
            {
                // Needs an accessible no-argument constructor; otherwise the reflective failure is
                // rethrown as IllegalStateException and nothing is stored.
                o = classe.getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException(e);
            }
            donnees.put(classe, o);
        }
        return classe.cast(o);
    }
}
