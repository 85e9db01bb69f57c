package fr.pcsoft.wdjava.ui.utils;

/**
 * Attente 4GL.
 */
public class ScreenUtils {

	/**
	 * Attend la durée donnée, pendant laquelle les traitements des autres threads avancent.
	 * @param hundredths durée en centièmes de seconde
	 */
	public static void waitFor(long hundredths) {
		try {
			Thread.sleep(hundredths * 10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
