package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import org.junit.Test;

public class ArrayFunctionsTest {

  // Emptying something that is not an array is a fatal 4GL error: the caller stops with the
  // framework's error, not with a NullPointerException.
  @Test
  public void clearOnNonArrayStopsWithWLError() {
    try {
      ArrayFunctions.clear(new WDChaine("x"));
      fail();
    } catch (WDException e) {
      assertEquals(WDException.class, e.getClass());
    }
  }
}
