/*
 * Tests ArrayFunctions against the framework's array types. One test fills a one-element array,
 * empties it, adds a string, then checks the count and the first element. The other checks that
 * emptying a plain string throws a WDException.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import org.junit.Test;

public class ArrayFunctionsTest {

  // win_DB_Error: the server's answer goes into the window's array, which is then counted.
  @Test
  public void answerIsAddedToTheWindowsArray() {
    WDObjet tab = new WDTableauSimple(new int[] {0});
    // The array starts with one element so that clear has something to remove; the count of 1
    // after the add shows the old element is gone.
    tab.setValeur(new WDSerie(new WDObjet[] {new WDChaineA("")}));
    ArrayFunctions.clear(tab);
    ArrayFunctions.addEntry(new WDChaineA("grupo1"), tab, "");
    assertEquals(1, ArrayFunctions.getCount(tab).getInt());
    // The first added entry is read with index 1, so indexing is one-based here.
    assertEquals("grupo1", tab.get(1).getString());
  }

  // Emptying something that is not an array is a fatal 4GL error: the caller stops with the
  // framework's error.
  @Test
  public void clearOnNonArrayStopsWithWLError() {
    try {
      ArrayFunctions.clear(new WDChaine("x"));
      fail();
    } catch (WDException e) {
      // Comparing the exact class, not instanceof, rejects any subclass of WDException.
      assertEquals(WDException.class, e.getClass());
    }
  }
}
