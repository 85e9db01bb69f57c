package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.testprojet.GWDCPTestProcs;
import fr.pcsoft.wdjava.testprojet.GWDPTestProjet;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskFunctionsTest {

	@Test
	public void taskRunsItsProcedureWithItsParameterOnAnotherThread() throws InterruptedException {
		new GWDPTestProjet();
		GWDCPTestProcs.appels.clear();
		assertTrue(BackgroundTaskFunctions.startTaskWithParam(new WDChaineA("TestProcs.Tic"), new WDChaineA("p")).getInt() > 0);
		synchronized (GWDCPTestProcs.appels) {
			long fin = System.currentTimeMillis() + 5000;
			while (GWDCPTestProcs.appels.isEmpty() && System.currentTimeMillis() < fin) {
				GWDCPTestProcs.appels.wait(100);
			}
			assertEquals(1, GWDCPTestProcs.appels.size());
			String appel = GWDCPTestProcs.appels.get(0);
			assertTrue(appel, appel.endsWith(":p") && !appel.startsWith(Thread.currentThread().getName() + ":"));
		}
	}
}
