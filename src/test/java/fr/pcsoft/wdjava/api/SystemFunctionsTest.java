/*
 * Starts chronometer 2, waits, and checks its elapsed time. Restarting resets it, and an unknown
 * chronometer number throws.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@RunWith(RobolectricTestRunner.class)
public class SystemFunctionsTest {

	@Test
	public void chronometerCountsFromItsStart() {
		SystemFunctions.startTimer(2);
		// the app's wait: n hundredths
		SystemFunctions.waitFor(new WDEntier4(10));
		// Waiting 10 hundredths must show at least 100 on the chronometer, the same time counted
		// in milliseconds.
		assertTrue(SystemFunctions.getTimerValue(2).getDuree() >= 100);
		// Restarting the same chronometer resets its start, so it reads under 100 right after.
		SystemFunctions.startTimer(2);
		assertTrue(SystemFunctions.getTimerValue(2).getDuree() < 100);
		// Chronometer 99 was never started, and reading it throws a WDException.
		assertThrows(WDException.class, () -> SystemFunctions.getTimerValue(99));
	}
}
