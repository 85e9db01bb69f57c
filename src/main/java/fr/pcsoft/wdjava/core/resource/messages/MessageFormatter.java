/*
 * Builds user messages by putting parameters in place of %1, %2 and so on; formatMessage and
 * formatText both go through format, which starts from getMessage.
 */
package fr.pcsoft.wdjava.core.resource.messages;

/**
 * Mise en forme des messages : le message donné (ses textes sont des chaînes cachées) reçoit
 * ses paramètres à la place de %1, %2, ...
 */
public final class MessageFormatter
{
    private MessageFormatter()
    {
    }

    public static String format(String message, String... parametres)
    {
        String s = getMessage(message);
        // Replacing from the highest index down keeps %1 from matching the start of %10: with ten
        // parameters, doing %1 first would turn %10 into the first parameter followed by 0.
        for (int i = parametres.length; i >= 1; i--)
        {
            // A null parameter becomes an empty string.
            s = s.replace("%" + i, parametres[i - 1] == null ? "" : parametres[i - 1]);
        }
        return s;
    }

    public static String formatMessage(String message, String... parametres)
    {
        return format(message, parametres);
    }

    public static String formatText(String message, String... parametres)
    {
        return format(message, parametres);
    }

    /** Le message tel quel, sans paramètres. */
    public static String getMessage(String message)
    {
        return message == null ? "" : message;
    }
}
