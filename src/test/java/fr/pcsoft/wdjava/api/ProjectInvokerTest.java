/*
 * Writes and reads keys in an INI file through ProjectInvoker. A missing file or key returns the
 * given default. Writing an empty value makes a key read as the default again without touching its
 * neighbours, and an empty file name uses the project's own file.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The edit window's 10 name/number slots: an INI file in the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class ProjectInvokerTest {

	@Test
	public void aSlotIsWrittenReadBackAndBlanked() {
		// The path is built from the current directory with a backslash separator.
		String file = TextFunctions.getCurrent().getString() + "\\agenda.ini";
		// no file yet: the default
		assertEquals("free", ProjectInvoker.readIni("Agenda", "Nombre1", "free", file).getString());

		// The key is built by concatenating a string and an integer: Nombre plus 1 gives Nombre1.
		assertTrue(ProjectInvoker.writeIni("Agenda", new WDChaineA("Nombre").opPlus(new WDEntier4(1)), new WDChaineA("Ana"), file).getBoolean());
		ProjectInvoker.writeIni("Agenda", new WDChaineA("Numero1"), new WDChaineA("555"), file);
		assertEquals("Ana", ProjectInvoker.readIni("Agenda", "Nombre1", "", file).getString());

		// the Delete button writes "": the slot reads as free again, its neighbour stays
		ProjectInvoker.writeIni("Agenda", new WDChaineA("Nombre1"), new WDChaineA(""), file);
		assertEquals("free", ProjectInvoker.readIni("Agenda", "Nombre1", "free", file).getString());
		assertEquals("555", ProjectInvoker.readIni("Agenda", "Numero1", "", file).getString());

		// no file name: the project's own file
		ProjectInvoker.writeIni("Agenda", new WDChaineA("Nombre2"), new WDChaineA("Eva"), "");
		assertEquals("Eva", ProjectInvoker.readIni("Agenda", "Nombre2", "", "").getString());
	}
}
