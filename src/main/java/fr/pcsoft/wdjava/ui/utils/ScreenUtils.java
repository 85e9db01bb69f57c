/*
 * Blocks the caller for a 4GL delay while keeping the 4GL event thread able to handle its events,
 * and asks for a repaint of the foreground screen.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.utils.RepaintUtils;
import fr.pcsoft.wdjava.ui.manager.EventThread;

/**
 * Attente 4GL.
 */
public class ScreenUtils {

	/**
	 * Attend la durée donnée, pendant laquelle les traitements des autres threads avancent ; sur le thread 4GL, les
	 * événements 4GL (clics, timers) sont traités pendant l'attente.
	 * @param hundredths durée en centièmes de seconde
	 */
	public static void waitFor(long hundredths) {
		// On the 4GL event thread a sleep would stall its events, so the thread runs its own event
		// loop until the deadline. The condition never turns true, so only the deadline ends the
		// loop; 150 hundredths gives now + 1500 ms.
		if (EventThread.isCurrent()) {
			EventThread.traiterJusqua(() -> false, System.currentTimeMillis() + hundredths * 10);
			return;
		}
		try {
			Thread.sleep(hundredths * 10);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that sleep cleared, so the caller can still see the
			// interruption; the wait itself ends early.
			Thread.currentThread().interrupt();
		}
	}

	/** Redessine l'écran au premier plan. */
	public static void refreshScreen() {
		RepaintUtils.repaint(0L, RepaintUtils.getRepaintTarget(), 1, null);
	}
}
