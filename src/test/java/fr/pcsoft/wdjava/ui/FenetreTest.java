/*
 * Runs the test window through its activity. It checks that an error thrown by a click handler
 * ends up in WDErreurManager's last message without finishing the activity, and that a field put
 * in state 4 is disabled and ignores clicks.
 */
package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;

/** Ce qu'aucune fenêtre de l'application ne montre : l'erreur d'un traitement, le champ grisé. */
@RunWith(RobolectricTestRunner.class)
public class FenetreTest
{
	@After
	public void fermer() throws InterruptedException
	{
		// Open windows live in shared state, so each test closes them afterwards.
		Attente.fermerTout();
	}

	@Test
	public void lErreurDUnClicFinitDansLeRapportEtUnChampGriseNeReagitPas() throws Exception
	{
		Activity a = Robolectric.buildActivity(FenetreEssai$WDActiviteFenetre.class).setup().get();
		Attente.repos();
		FenetreEssai f = FenetreEssai.instance;
		f.clics = 0;
		f.erreur = new WDException("clic refusé");
		f.bouton.getVue().performClick();
		// repos lets the click reach the handler before clics and the last message are read.
		Attente.repos();
		// erreur is cleared right away, because the shared window would throw again on its next
		// click.
		f.erreur = null;
		assertEquals(1, f.clics);
		assertEquals("clic refusé", WDErreurManager.getLastMessage());
		assertFalse(a.isFinishing());
		// The state change runs on the 4GL thread. After it, the click adds nothing to clics and
		// the view is disabled.
		Attente.sur4GL(() -> f.bouton.setEtat(4));
		f.bouton.getVue().performClick();
		Attente.repos();
		assertEquals(1, f.clics);
		assertFalse(f.bouton.getVue().isEnabled());
	}
}
