/*
 * Ties an Android activity's lifecycle to its 4GL window. Creation attaches the activity, opening
 * the window on the 4GL thread first when needed. Resume and pause fire the window's focus events,
 * leaving the app fires its deactivation handler, and destruction detaches the activity.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.platform.UiDispatcher;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.manager.EventThread;

/**
 * Activité qui montre une fenêtre 4GL. Créée par Android (lanceur) pour une fenêtre qui n'est pas ouverte, elle en
 * lance l'ouverture sur le thread 4GL ; terminée par l'utilisateur (retour), elle ferme sa fenêtre.
 */
public abstract class WDActivite extends Activity
{
	/** La fenêtre que montre l'activité. */
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle p_etat)
	{
		super.onCreate(p_etat);
		WDFenetre fenetre = getFenetre();
		// La fenêtre n'est montrée qu'après son code d'ouverture (même interrompu par une erreur) : son fond, sa
		// taille et ses champs sont alors connus.
		if(!fenetre.estOuverte())
			EventThread.post(() -> {
				try
				{
					// Opening runs window code, so it stays on the 4GL thread; attaching touches
					// views, so it goes back to the UI thread.
					fenetre.ouvrir(null);
				}
				finally
				{
					UiDispatcher.post(() -> fenetre.attacher(this));
				}
			});
		else
			fenetre.attacher(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		WDFenetre fenetre = getFenetre();
		fenetre.declencherEvenement(() -> {
			// File links are reread on every resume, before the focus-gain event runs.
			fenetre.lireLiaisonsFichier();
			if(fenetre.isEcouteFocus())
				fenetre.priseDeFocus();
		});
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		WDFenetre fenetre = getFenetre();
		fenetre.declencherEvenement(() -> {
			if(fenetre.isEcouteFocus())
				fenetre.perteDeFocus();
		});
	}

	@Override
	protected void onUserLeaveHint()
	{
		super.onUserLeaveHint();
		WDFenetre fenetre = getFenetre();
		fenetre.declencherEvenement(fenetre::trtDesactivationApplication);
	}

	@Override
	protected void onDestroy()
	{
		WDFenetre fenetre = getFenetre();
		// The window is closed only when detacher returns true and the activity is really
		// finishing; a destruction caused by a configuration change leaves it open.
		if(fenetre.detacher(this) && isFinishing())
			EventThread.post(() -> fenetre.ferme(true, false, null));
		super.onDestroy();
	}
}
