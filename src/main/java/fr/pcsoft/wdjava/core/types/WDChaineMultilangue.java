/*
 * Picks one text out of a list ordered like the project's languages, by comparing the device
 * language code with each project language in turn.
 */
package fr.pcsoft.wdjava.core.types;

import java.util.Locale;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** Texte multilingue : un texte par langue du projet, dans l'ordre des langues du projet. */
public class WDChaineMultilangue
{
    /**
     * Le texte de la langue courante de l'appareil parmi les langues du projet,
     * sinon celui de la première langue.
     */
    public static String getString(String... textes)
    {
        if (textes.length == 0)
        {
            return "";
        }
        String langue = getLocale().getLanguage();
        String[] langues = WDProjet.getInstance().getLangues();
        // Stops at the shorter of the two lists: with languages fr, en and texts Bonjour, Hello, a
        // device in en gives Hello, and de falls through to Bonjour.
        for (int i = 0; i < langues.length && i < textes.length; i++)
        {
            if (langues[i].equals(langue))
            {
                return textes[i];
            }
        }
        return textes[0];
    }

    private static Locale getLocale()
    {
        AppContext app = AppContext.getInstance();
        // The application's locale wins when set; otherwise the JVM default locale is used.
        return (app != null && app.locale != null) ? app.locale : Locale.getDefault();
    }
}
