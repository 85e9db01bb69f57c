/*
 * Conversion error that carries a message and a numeric code, passed to CoreException with null as
 * its middle argument.
 */
package fr.pcsoft.wdjava.conversion;

import fr.pcsoft.wdjava.core.exception.CoreException;

/** Conversion impossible d'une valeur. */
public class ConversionException extends CoreException
{
    public ConversionException(String message, int code)
    {
        super(message, null, code);
    }
}
