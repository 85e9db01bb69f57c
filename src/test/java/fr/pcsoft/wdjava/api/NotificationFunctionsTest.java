package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.platform.NotificationServices;
import fr.pcsoft.wdjava.testprojet.GWDCPTestProcs;
import fr.pcsoft.wdjava.testprojet.GWDPTestProjet;

@RunWith(RobolectricTestRunner.class)
public class NotificationFunctionsTest {

	@Test
	public void persistentTaskRegisteredOnceRunsItsProcedureInTheBackgroundUntilStopped() {
		new GWDPTestProjet();
		GWDCPTestProcs.appels.clear();
		// as the app does: registered only while its identifier is -1, period 2 (minutes)
		assertEquals(-1, NotificationFunctions.getIdentifier("persis").getInt());
		NotificationFunctions.execute("persis", 2, new WDChaineA("TestProcs.Tic"));
		int id = NotificationFunctions.getIdentifier("persis").getInt();
		assertNotEquals(-1, id);

		Looper fond = null;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("NotificationServices")) {
				fond = ((HandlerThread) t).getLooper();
			}
		}
		shadowOf(fond).idleFor(Duration.ofSeconds(119));
		assertEquals(List.of(), GWDCPTestProcs.appels);
		shadowOf(fond).idleFor(Duration.ofSeconds(1));
		shadowOf(fond).idleFor(Duration.ofMinutes(2));
		assertEquals(List.of("NotificationServices:", "NotificationServices:"), GWDCPTestProcs.appels);

		NotificationServices.getService("persis").stop();
		assertEquals(-1, NotificationFunctions.getIdentifier("persis").getInt());
		shadowOf(fond).idleFor(Duration.ofMinutes(10));
		assertEquals(2, GWDCPTestProcs.appels.size());
	}
}
