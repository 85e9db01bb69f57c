/*
 * Checks that WDChaineMultilangue.getString picks the text for the current locale among the
 * project's texts, given in the project's language order, and falls back to the first text.
 */
package fr.pcsoft.wdjava.core.types;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fr.pcsoft.wdjava.core.application.AppContext;

@RunWith(RobolectricTestRunner.class)
public class WDChaineMultilangueTest
{
    /** Le texte de la langue de l'appareil parmi celles du projet (espagnol, catalan, anglais), sinon le premier. */
    @Test
    @Config(qualifiers = "ca")
    public void langueDeLAppareil()
    {
        // The qualifier "ca" sets the device to Catalan, the second language, so the second text
        // is chosen.
        assertEquals("Hola-ca", WDChaineMultilangue.getString("Hola", "Hola-ca", "Hello"));
        AppContext.getInstance().setLocale(Locale.ENGLISH);
        assertEquals("Hello", WDChaineMultilangue.getString(new String[] { "Hola", "Hola-ca", "Hello" }));
        AppContext.getInstance().setLocale(Locale.GERMAN);
        // German is not one of the project's languages, so the first text, the Spanish one, is
        // returned.
        assertEquals("Hola", WDChaineMultilangue.getString("Hola", "Hola-ca", "Hello"));
    }
}
