package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.testprojet.GWDCPTestProcs;
import fr.pcsoft.wdjava.testprojet.GWDPTestProjet;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFunctionsTest {

	@Test
	public void timerCallsItsProcedureEveryPeriodUntilReplaced() {
		new GWDPTestProjet();
		GWDCPTestProcs.appels.clear();
		// as the app does: procedure by name, 100 hundredths, timer id 21
		assertEquals(21, ScheduleFunctions.schedule(new WDChaineA("TestProcs.tic"), new WDEntier4(100), 21L).getInt());
		String main = Looper.getMainLooper().getThread().getName() + ":";
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(List.of(), GWDCPTestProcs.appels);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
		assertEquals(List.of(main, main), GWDCPTestProcs.appels);
		// the same id again: the first timer stops, the second calls every 2 s
		ScheduleFunctions.schedule(new WDChaineA("TestProcs.tic"), new WDEntier4(200), 21L);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(4, GWDCPTestProcs.appels.size());

		// a name that names no procedure is a 4GL error
		assertThrows(WDException.class, () -> ScheduleFunctions.schedule(new WDChaineA("TestProcs.Inconnue"), new WDEntier4(100), 22L));
		assertThrows(WDException.class, () -> ScheduleFunctions.schedule(new WDChaineA("Inconnue.Tic"), new WDEntier4(100), 22L));
	}
}
