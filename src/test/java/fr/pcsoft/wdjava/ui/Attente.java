/*
 * Waiting helpers for UI tests, where work runs on two threads: the Android main looper, driven by
 * hand through Robolectric, and the framework's 4GL EventThread. sur4GL posts a task and then
 * waits with repos, and fermerTout uses sur4GL to close the windows left open.
 */
package fr.pcsoft.wdjava.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.ui.champs.fenetre.WindowField;
import fr.pcsoft.wdjava.ui.manager.EventThread;
import fr.pcsoft.wdjava.ui.manager.WindowManager;

/** Pour les tests : fait avancer le thread de l'interface jusqu'à ce que le thread 4GL n'ait plus rien à faire. */
public final class Attente
{
	private Attente()
	{
	}

	/** Traite les messages du thread de l'interface jusqu'à ce que les deux threads soient au repos (10 s au plus). */
	public static void repos() throws InterruptedException
	{
		long fin = System.currentTimeMillis() + 10000;
		int calme = 0;
		// When the ten seconds run out, the loop ends without an error, so a test that never goes
		// idle fails only on its later assertions.
		while(calme < 3 && System.currentTimeMillis() < fin)
		{
			shadowOf(Looper.getMainLooper()).idle();
			// Three quiet passes in a row are needed, and any busy pass resets the count, so a
			// single instant when both threads happen to be idle does not end the wait.
			calme = EventThread.isIdle() && shadowOf(Looper.getMainLooper()).isIdle() ? calme + 1 : 0;
			Thread.sleep(5);
		}
	}

	/** Ferme les fenêtres restées ouvertes (l'état des fenêtres survit d'un test à l'autre). */
	public static void fermerTout() throws InterruptedException
	{
		sur4GL(() -> {
			WindowField f;
			// The loop ends only when getActiveWindow gives null, and it runs on the 4GL thread
			// through sur4GL.
			while((f = WindowManager.getInstance().getActiveWindow()) != null)
				f.ferme(false, true, null);
		});
	}

	/** Exécute un traitement sur le thread 4GL (comme un événement) puis attend le repos. */
	public static void sur4GL(Runnable p_traitement) throws InterruptedException
	{
		EventThread.post(p_traitement);
		repos();
	}
}
