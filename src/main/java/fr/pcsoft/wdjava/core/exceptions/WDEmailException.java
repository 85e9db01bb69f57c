/*
 * CoreException built from a message only, so its detail is null and its code 0.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.exception.CoreException;

/** Erreur 4GL avec un code et un détail (envoi d'email, enregistrement des notifications, version). */
public class WDEmailException extends CoreException
{
    public WDEmailException(String message)
    {
        super(message);
    }
}
