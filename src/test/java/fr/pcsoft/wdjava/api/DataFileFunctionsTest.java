/*
 * Exercises DataFileFunctions end to end: fields are set on the file's current record, the file is
 * created if needed, the record is added, and everything is closed. Reading the file back must
 * then return the saved values. File and field names are matched without regard to case or
 * accents. A @Before step closes all files so each test starts with none open.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;

@RunWith(RobolectricTestRunner.class)
public class DataFileFunctionsTest {

	// the files an earlier test left open are in that test's app folder
	@Before
	public void close() {
		// Without this, files left open by an earlier test would carry into this one.
		DataFileFunctions.closeAll();
	}

	// win_Edicion's Save (getFile(file) items, createIfMissing(), addRecord(file)), then win_Contactos' close (closeAll()):
	// the record is in the file when it is opened again, and stays the current record.
	@Test
	public void recordSavedAsTheAppDoesIsReadBack() {
		// The field is named with an accent and mixed case; readAll later shows it stored under
		// the plain lowercase name nombre.
		DataFileFunctions.getFile("express_telegramadb").getRubriqueSansCasseNiAccent("Nómbre").setValeur(new WDChaine("Ana"));
		DataFileFunctions.getFile("express_telegramadb").getRubriqueSansCasseNiAccent("grupo").setValeur(new WDChaine("amigos"));
		// Creation has to happen before addRecord writes to the data file.
		DataFileFunctions.createIfMissing();
		assertTrue(DataFileFunctions.addRecord(DataFileFunctions.getFile("express_telegramadb")).getBoolean());
		DataFileFunctions.closeAll();

		// The file is opened again under a different case; the single saved record is the only
		// entry, keyed by plain lowercase field names.
		assertEquals(List.of(Map.of("nombre", "Ana", "grupo", "amigos")), List.copyOf(DataFileFunctions.getFile("EXPRESS_telegramaDB").readAll().values()));
		assertEquals("Ana", DataFileFunctions.getFile("express_telegramadb").getRubriqueSansCasseNiAccent("NOMBRE").getString());
		// Naming a field the file does not have throws instead of returning an empty value.
		assertThrows(WDException.class, () -> DataFileFunctions.getFile("express_telegramadb").getRubriqueSansCasseNiAccent("numero"));
	}
}
