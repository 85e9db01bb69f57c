/*
 * Tracks the open windows as a list whose last entry is the active one, and the field or window
 * whose event is running. ajouter moves an already open window to the end. executer puts the
 * current object in place for the duration of the code and restores the previous one afterwards,
 * so nested events unwind in order. All state is read and written under the instance lock.
 */
package fr.pcsoft.wdjava.ui.manager;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowField;

/**
 * Les fenêtres ouvertes de l'application, dans l'ordre d'ouverture, et la fenêtre dont le code s'exécute.
 */
public final class WindowManager
{
	private static final WindowManager instance = new WindowManager();

	private final List<WindowField> ouvertes = new ArrayList<>();
	/** Le champ ou la fenêtre dont un événement s'exécute. */
	private ChampBase enCours = null;

	private WindowManager()
	{
	}

	public static WindowManager getInstance()
	{
		return instance;
	}

	public synchronized void ajouter(WindowField p_fenetre)
	{
		// Removing first keeps each window listed once; reopening or refocusing a window moves it
		// to the end, which makes it active.
		ouvertes.remove(p_fenetre);
		ouvertes.add(p_fenetre);
	}

	public synchronized void retirer(WindowField p_fenetre)
	{
		ouvertes.remove(p_fenetre);
	}

	/** La fenêtre active : la dernière ouverte (ou ramenée au premier plan), null si aucune n'est ouverte. */
	public synchronized WindowField getActiveWindow()
	{
		return ouvertes.isEmpty() ? null : ouvertes.get(ouvertes.size() - 1);
	}

	/** La fenêtre ouverte de ce nom (sans distinction de casse), null s'il n'y en a pas. */
	public synchronized WindowField getFenetre(String p_nom)
	{
		for(WindowField f : ouvertes)
		{
			if(f.getName().equalsIgnoreCase(p_nom))
				return f;
		}
		return null;
	}

	/** La fenêtre dont le code s'exécute, à défaut la fenêtre active. */
	public synchronized WindowField getFenetreEnCours()
	{
		if(enCours instanceof WindowField)
			return (WindowField) enCours;
		// A running field resolves to its parent window. With nothing running, or with a field
		// that has no parent window, the active window is used, which is null when none is open.
		return enCours != null && enCours.getFenetreMere() != null ? enCours.getFenetreMere() : getActiveWindow();
	}

	/** Le champ (ou la fenêtre) dont un événement s'exécute, null hors de tout événement. */
	public synchronized ChampBase getObjetEnCours()
	{
		return enCours;
	}

	/** Exécute un événement d'un champ ou d'une fenêtre : il est l'objet en cours pendant ce temps. */
	public void executer(ChampBase p_objet, Runnable p_code)
	{
		ChampBase precedente;
		synchronized(this)
		{
			precedente = enCours;
			enCours = p_objet;
		}
		try
		{
			// The code runs outside the lock, so it can call back into this manager; the finally
			// block restores the previous object even when the code throws.
			p_code.run();
		}
		finally
		{
			synchronized(this)
			{
				enCours = precedente;
			}
		}
	}
}
