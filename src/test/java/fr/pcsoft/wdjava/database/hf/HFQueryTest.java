package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HFQueryTest {

	@After
	public void close() {
		WDHF_Manager.fermerTout();
	}

	// The list paging's walk over a data file: first record, moves by n, out past the end, rank and
	// count, records after a position, reading a record by its number.
	@Test
	public void pagingWalksTheRecordsInOrder() throws Exception {
		HFQuery f = WDHF_Manager.getFichier("express_telegramadb");
		for (String nom : new String[]{"a", "b", "c"}) {
			f.getRubriqueSansCasseNiAccent("nombre").setValeur(nom);
			f.ajoute();
		}
		HFCursor p = new HFCursor();
		assertTrue(f.seek(p, true, false, 16384L));
		long premier = p.getId();
		assertTrue(f.move(p, true, false, 2, 0));
		assertFalse(f.move(p, true, false, 1, 0));
		assertTrue(f.isOut());
		assertEquals(premier + 2, p.getId());
		assertEquals(2, f.getConnection().fetch(f.getHandle(), premier, 1000, 0));
		assertFalse(f.getConnection().hasCurrentRecord(f.getHandle(), premier + 3));

		f.goToRecord((int) premier + 1, 2);
		assertEquals("b", f.getRubriqueSansCasseNiAccent("nombre").getString());
		assertEquals(2, f.locate(0, "", null, true));
		assertEquals(3, f.locate(1, "", null, true));
		assertTrue(f.move(f.getCurrentCursor(), false, true, 1, 0));
		assertEquals("a", f.getRubriqueSansCasseNiAccent("nombre").getString());
	}
}
