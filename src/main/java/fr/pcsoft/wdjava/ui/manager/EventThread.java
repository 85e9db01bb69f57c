/*
 * Runs posted 4GL work in posting order on one daemon thread, created by the first post. post
 * appends to a shared queue and wakes waiters. traiterJusqua is the loop that drains the queue; it
 * serves both as the thread's whole life and for nested waits on the same thread, which is how a
 * modal wait keeps handling later events. Queue and counter access is under the class lock, and
 * each task runs outside it through executer, so a failing task is reported and the loop goes on.
 */
package fr.pcsoft.wdjava.ui.manager;

import java.util.ArrayDeque;
import java.util.function.BooleanSupplier;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Le thread 4GL : le code des fenêtres (ouverture, traitements des événements, procédures des timers) s'y exécute,
 * l'un après l'autre, dans l'ordre où ils ont été postés. Le thread de l'interface n'attend jamais ce thread ; le
 * travail sur les vues lui est posté (UiDispatcher). Une attente 4GL (ouverture modale, Multitâche) traite les
 * événements 4GL suivants pendant qu'elle attend.
 */
public final class EventThread
{
	private static final ArrayDeque<Runnable> file = new ArrayDeque<>();
	private static Thread thread = null;
	/** Nombre de boucles du thread qui attendent un événement (0 pendant un traitement). */
	private static int enAttente = 0;

	private EventThread()
	{
	}

	/** Poste un traitement 4GL ; une erreur qu'il lève finit dans le rapport d'erreur du framework. */
	public static synchronized void post(Runnable p_traitement)
	{
		if(thread == null)
		{
			// The thread's loop has an end condition that is never true and the furthest deadline,
			// so it only stops if interrupted.
			thread = new Thread(() -> traiterJusqua(() -> false, Long.MAX_VALUE), "4GL");
			thread.setDaemon(true);
			thread.start();
		}
		file.add(p_traitement);
		// Wakes a loop waiting in traiterJusqua at once, instead of after its 50 ms wait.
		EventThread.class.notifyAll();
	}

	/** Vrai sur le thread 4GL. */
	public static synchronized boolean isCurrent()
	{
		return Thread.currentThread() == thread;
	}

	/** Vrai quand aucun traitement 4GL n'est en cours ni en attente (le thread attend un événement). */
	public static synchronized boolean isIdle()
	{
		// Before the thread exists, an empty queue counts as idle; after that, at least one loop
		// must also be waiting.
		return file.isEmpty() && (thread == null || enAttente > 0);
	}

	/**
	 * Sur le thread 4GL : traite les événements 4GL jusqu'à ce que la condition soit vraie ou l'échéance atteinte.
	 * @param p_fin condition de fin, testée après chaque traitement
	 * @param p_echeance échéance (System.currentTimeMillis())
	 */
	public static void traiterJusqua(BooleanSupplier p_fin, long p_echeance)
	{
		while(!p_fin.getAsBoolean())
		{
			Runnable r;
			synchronized(EventThread.class)
			{
				// The deadline is checked before each task, so an expired wait returns without
				// running the next queued one.
				long reste = p_echeance - System.currentTimeMillis();
				if(reste <= 0)
					return;
				if(file.isEmpty())
				{
					enAttente++;
					try
					{
						// Waits at most 50 ms, so the end condition and the deadline are checked
						// again even when nothing is posted.
						EventThread.class.wait(Math.min(reste, 50));
					}
					catch(InterruptedException e)
					{
						// The interrupt flag is restored and the loop returns, ending a nested
						// wait or the thread itself.
						Thread.currentThread().interrupt();
						return;
					}
					finally
					{
						enAttente--;
					}
					continue;
				}
				r = file.poll();
			}
			// The task runs outside the lock, so it can post more work or start a nested
			// traiterJusqua without deadlock.
			executer(r);
		}
	}

	/** Exécute un traitement 4GL : son erreur est rapportée, elle n'arrête ni ce thread ni l'activité. */
	public static void executer(Runnable p_traitement)
	{
		try
		{
			p_traitement.run();
		}
		catch(Throwable t)
		{
			WDErreurManager.reportError(t);
		}
	}
}
