/*
 * Two error paths. The overloads taking a context or a Throwable only record the message in a
 * shared field, readable with getLastMessage, and then return. The overloads taking plain strings
 * or a code throw a WDException. Recording is synchronized and keeps only the latest message.
 */
package fr.pcsoft.wdjava.core.erreur;

import java.util.Arrays;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;

/**
 * Gestion des erreurs 4GL.
 * Avec un contexte d'appel (ou une exception), l'erreur n'est pas fatale : elle est mémorisée
 * (ErreurDétectée) et la fonction rend sa valeur par défaut. Sans contexte, l'erreur est fatale :
 * une WDException est levée.
 */
public final class WDErreurManager
{
    /** Message de la dernière erreur non fatale. */
    private static String message;

    private WDErreurManager()
    {
    }

    // ------------------------------------------------------------------ non fatales

    public static void reportError(WDContexte contexte, String message, long code)
    {
        // Only the message is kept; the code and the context are not recorded.
        memorise(message);
    }

    public static void reportError(WDContexte contexte, String message, String detail)
    {
        memorise(message);
    }

    public static void reportError(WDContexte contexte, Throwable erreur)
    {
        // The Throwable's own message is recorded, and it may be null.
        memorise(erreur.getMessage());
    }

    public static void reportError(Throwable erreur)
    {
        // The current thread's context is passed along, and it is null outside any call.
        reportError(WDAppelContexte.getContexte(), erreur);
    }

    private static synchronized void memorise(String message)
    {
        WDErreurManager.message = message;
    }

    /** Message de la dernière erreur non fatale. */
    public static synchronized String getLastMessage()
    {
        return message;
    }

    // ------------------------------------------------------------------ fatales

    public static void reportError(String message)
    {
        throw new WDException(message);
    }

    public static void reportError(String message, String detail)
    {
        // A null or empty detail gives the message alone; otherwise the detail follows the message
        // on a new line.
        throw new WDException(detail == null || detail.isEmpty() ? message : message + "\n" + detail);
    }

    /** Message de clé messageEtParametres[0] mis en forme avec les paramètres qui suivent. */
    public static void reportError(String[] messageEtParametres)
    {
        // An empty array still throws, with an empty message.
        if (messageEtParametres.length == 0)
        {
            throw new WDException("");
        }
        // The first string is the message key and the rest are its parameters: {"K", "a", "b"}
        // formats K with a and b.
        throw new WDException(MessageFormatter.format(messageEtParametres[0],
                Arrays.copyOfRange(messageEtParametres, 1, messageEtParametres.length)));
    }

    /** Erreur 4GL de code donné, avec ses paramètres. */
    public static void reportError(int code, String[] parametres)
    {
        // The numeric code as text serves as the message key.
        throw new WDException(MessageFormatter.format(String.valueOf(code), parametres));
    }
}
