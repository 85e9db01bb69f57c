/*
 * Checks that ScheduleFunctions.schedule throws a WDException when the name does not resolve to a
 * procedure of the project, whether the unknown part is the procedure or the name before the dot.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralmetix.dISCRET.wdgen.GWDPTelegrama;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFunctionsTest {

	@Test
	public void aNameThatNamesNoProcedureOfTheProjectIsA4GLError() {
		// The project instance is created first, so the name lookup runs against a loaded project.
		GWDPTelegrama.getInstance();
		assertThrows(WDException.class, () -> ScheduleFunctions.schedule(new WDChaineA("GlobalProcedures.Inconnue"), new WDEntier4(100), 22L));
		assertThrows(WDException.class, () -> ScheduleFunctions.schedule(new WDChaineA("Inconnue.TimBusMSG"), new WDEntier4(100), 22L));
	}
}
