/*
 * Runs a window's life across two threads. The 4GL event thread runs opening and closing code
 * through WindowManager, and the UI thread launches or finishes the activity named after the
 * window class. ouvrirFenetre checks the object, runs ouvrir once per opening and then posts the
 * activity launch. In OPEN mode on the event thread, it keeps processing events until ferme clears
 * the open flag. ferme runs the closing event and unregisters the window, then on the UI thread
 * detaches and finishes the activity before running the follow-up.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.platform.UiDispatcher;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.manager.EventThread;
import fr.pcsoft.wdjava.ui.manager.WindowManager;

/**
 * Fenêtre ouverte : ouverture (modale ou non), valeur renvoyée, état, fermeture. Une fenêtre est montrée par son
 * activité, la classe nommée &lt;classe de la fenêtre&gt;$WDActiviteFenetre ; fermer la fenêtre termine l'activité.
 * Le code de la fenêtre s'exécute sur le thread 4GL (EventThread).
 */
public abstract class WindowField extends ChampBase implements WindowHandle
{
	/**
	 * Volatile because it is written on the 4GL thread and read on the UI thread and by the wait
	 * condition in ouvrirFenetre.
	 */
	private volatile boolean ouverte = false;
	private WDObjet valeurRenvoyee = new WDChaine();
	/**
	 * 0 for active, 2 for greyed. While the window is closed, getEtat reports 8 instead of this
	 * value.
	 */
	private int etatFenetre = 0;
	/** L'activité qui montre la fenêtre ; thread de l'interface. */
	protected WDActivite activite = null;

	/**
	 * Ouvre une fenêtre : son code d'ouverture s'exécute, puis son activité est lancée. En mode OPEN, l'appel
	 * attend la fermeture de la fenêtre (le thread 4GL traite les autres événements pendant ce temps) ; la fenêtre
	 * dont le code l'a ouverte est grisée (état 2) jusque-là.
	 * @return la fenêtre, dont getValeurRenvoyee() donne la valeur qu'elle a renvoyée.
	 */
	public static WindowField ouvrirFenetre(WDObjet p_fenetre, OpenMode p_mode, WDObjet[] p_params)
	{
		// An object that is not a window reports an error with its string form and gives null.
		WindowField fenetre = p_fenetre == null ? null : p_fenetre.checkType(WindowField.class);
		if(fenetre == null)
		{
			WDErreurManager.reportError(p_fenetre == null ? "" : p_fenetre.getString());
			return null;
		}
		// Read before opening, so this is the window whose code opens the new one, not the new
		// window itself.
		WindowField parente = WindowManager.getInstance().getFenetreEnCours();
		if(fenetre.ouverte)
			fenetre.afficherPremierPlan();
		else
		{
			fenetre.ouvrir(p_params);
			// Checked again because the initialisation code may already have closed the window; in
			// that case no activity is launched.
			if(fenetre.ouverte)
				fenetre.lancerActivite(false);
		}
		// Waiting only happens on the event thread. Called from any other thread, OPEN returns at
		// once, like SHOW.
		if(p_mode == OpenMode.OPEN && EventThread.isCurrent())
		{
			// A parent that is already greyed keeps its state and is not restored afterwards, so
			// each modal opening restores only what it greyed.
			boolean griser = parente != null && parente != fenetre && parente.etatFenetre == 0;
			if(griser)
				parente.setEtat(2);
			// Processes other events until the window closes; the Long.MAX_VALUE limit means the
			// wait never times out.
			EventThread.traiterJusqua(() -> !fenetre.ouverte, Long.MAX_VALUE);
			// Not restored if the parent was closed meanwhile.
			if(griser && parente.ouverte)
				parente.setEtat(0);
		}
		return fenetre;
	}

	/** Exécute le code d'ouverture de la fenêtre (une fois par ouverture). */
	public final void ouvrir(WDObjet[] p_params)
	{
		// A second call during the same opening does nothing; only ferme clears the flag.
		if(ouverte)
			return;
		// Set before the initialisation code runs, so that code can close the window and
		// ouvrirFenetre sees the close.
		ouverte = true;
		valeurRenvoyee = new WDChaine();
		etatFenetre = 0;
		WindowManager.getInstance().ajouter(this);
		WindowManager.getInstance().executer(this, () -> initialiserFenetre(p_params));
	}

	/** Crée les champs et exécute le code d'initialisation de la fenêtre. */
	protected abstract void initialiserFenetre(WDObjet[] p_params);

	/** Lance (ou ramène au premier plan) l'activité qui montre la fenêtre. */
	private void lancerActivite(boolean p_premierPlan)
	{
		UiDispatcher.post(() -> {
			Activity courante = ActivityTracker.getCurrentActivity();
			Context contexte = courante != null ? courante : AppContext.getInstance();
			// The activity is the nested class named <window class>$WDActiviteFenetre.
			Intent intent = new Intent().setClassName(contexte, getClass().getName() + "$WDActiviteFenetre");
			if(courante == null)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(p_premierPlan)
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			contexte.startActivity(intent);
		});
	}

	@Override
	public boolean estOuverte()
	{
		return ouverte;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	public WDObjet getValeurRenvoyee()
	{
		return valeurRenvoyee;
	}

	@Override
	public void setValeurRenvoyee(WDObjet p_valeur)
	{
		valeurRenvoyee = p_valeur;
	}

	@Override
	public void ferme(boolean p_traitementFermeture, boolean p_fermerActivite, Runnable p_suite)
	{
		// Closing an already closed window does nothing, so the closing event runs once per
		// opening.
		if(!ouverte)
			return;
		if(p_traitementFermeture)
			WindowManager.getInstance().executer(this, this::fermetureFenetre);
		// Cleared after the closing event, so that code still sees the window as open. Clearing it
		// also ends the wait of an OPEN call.
		ouverte = false;
		WindowManager.getInstance().retirer(this);
		UiDispatcher.post(() -> {
			// Read on the UI thread, where activite is written. The window is detached before
			// finish so it no longer refers to a finishing activity.
			WDActivite a = activite;
			if(p_fermerActivite && a != null)
			{
				detacher(a);
				a.finish();
			}
			// The follow-up runs on the UI thread after the activity is finished, and also when
			// the activity is kept.
			if(p_suite != null)
				p_suite.run();
		});
	}

	/** Événement "fermeture" de la fenêtre : le code généré le redéfinit. */
	public void fermetureFenetre()
	{
	}

	@Override
	public void afficherPremierPlan()
	{
		// Registered with WindowManager again before the activity is brought to the front.
		WindowManager.getInstance().ajouter(this);
		lancerActivite(true);
	}

	/** ..Etat de la fenêtre : 0 active, 2 grisée, 8 quand elle n'est pas ouverte. */
	@Override
	public WDEntier4 getEtat()
	{
		return new WDEntier4(ouverte ? etatFenetre : 8);
	}

	@Override
	public void setEtat(int p_etat)
	{
		etatFenetre = p_etat;
		// Refreshes the views so fields can reflect the new state; for example, option buttons are
		// enabled only in state 0.
		invalidate();
	}

	/** Le conteneur des champs de la fenêtre. */
	public WindowField getCompConteneur()
	{
		return this;
	}

	/**
	 * L'activité ne montre plus la fenêtre (thread de l'interface).
	 * @return vrai si c'était l'activité qui montrait la fenêtre
	 */
	public abstract boolean detacher(WDActivite p_activite);

	/** Redessine les vues des champs d'après leur état. */
	public abstract void invalidate();

	/** Remet les champs de la fenêtre à leur valeur vide. */
	public abstract void raz(boolean p_multiLigne);

	/** Exécute un événement de la fenêtre sur le thread 4GL, si elle est ouverte. */
	public final void declencherEvenement(Runnable p_evenement)
	{
		EventThread.post(() -> {
			// Tested when the event runs, not when it is posted, so events queued before closing
			// are dropped.
			if(ouverte)
				WindowManager.getInstance().executer(this, p_evenement);
		});
	}
}
