/*
 * Unchecked CoreException built from a message only, so its detail is null and its code 0.
 */
package fr.pcsoft.wdjava.core.exception;

/** L'objet n'est pas un champ, ou pas du genre demandé. */
public class WDCoreException extends CoreException
{
    public WDCoreException(String message)
    {
        super(message);
    }
}
