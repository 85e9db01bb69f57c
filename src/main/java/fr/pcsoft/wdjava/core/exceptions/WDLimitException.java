/*
 * CoreException whose message serves as a format key; formatMessage fills it with the given
 * function code, converted to text, as the single parameter.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.exception.CoreException;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;

/** L'objet existe mais son genre de champ n'est pas géré par la fonction. */
public class WDLimitException extends CoreException
{
    public WDLimitException(String message)
    {
        super(message);
    }

    /** Le message de l'erreur pour la fonction 4GL de code donné. */
    public String formatMessage(int codeFonction)
    {
        return MessageFormatter.format(getMessage(), String.valueOf(codeFonction));
    }
}
