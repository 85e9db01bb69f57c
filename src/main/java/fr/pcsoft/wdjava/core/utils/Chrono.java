/*
 * Stopwatch identified by an id, whose time field changes meaning with running.
 */
package fr.pcsoft.wdjava.core.utils;

/**
 * Chronomètre 4GL. En marche, time est l'instant de départ (ms) ; arrêté, time est la durée écoulée.
 */
public class Chrono
{
	public final int id;
	public boolean running = false;
	public long time = 0;

	public Chrono(int p_id)
	{
		id = p_id;
	}

	public long getElapsedTime()
	{
		// Started at time 1000 and read at 1500 gives 500; once stopped, time is returned as is.
		return running ? System.currentTimeMillis() - time : time;
	}
}
