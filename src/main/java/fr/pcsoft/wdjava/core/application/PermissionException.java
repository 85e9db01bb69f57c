/*
 * Unchecked exception that AppContext.checkPermissions throws, with the missing permission as its
 * message.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.exception.CoreException;

/** Une permission nécessaire n'est pas accordée. */
public class PermissionException extends CoreException
{
    public PermissionException(String message)
    {
        super(message);
    }
}
