/*
 * Unchecked exception that the fatal WDErreurManager overloads throw, carrying the message.
 */
package fr.pcsoft.wdjava.core.erreur;

/** Erreur d'exécution 4GL (levée par les erreurs fatales de WDErreurManager). */
public class WDException extends RuntimeException
{
    public WDException(String message)
    {
        super(message);
    }
}
