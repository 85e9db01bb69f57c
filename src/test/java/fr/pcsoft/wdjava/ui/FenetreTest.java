package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

@RunWith(RobolectricTestRunner.class)
public class FenetreTest
{
	private final FenetreEssai f = FenetreEssai.instance;

	private Activity montrer() throws InterruptedException
	{
		Activity a = Robolectric.buildActivity(FenetreEssai$WDActiviteFenetre.class).setup().get();
		Attente.repos();
		return a;
	}

	@After
	public void fermer() throws InterruptedException
	{
		Attente.fermerTout();
	}

	@Test
	public void ouverteParSonActiviteLaFenetrePlaceSesChampsSelonLAgencementLePlusProche() throws Exception
	{
		montrer();
		assertTrue(f.estOuverte());
		// écran portrait 320x470 dp, mdpi : l'agencement portrait (indice 1) est le plus proche
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) f.bouton.getVue().getLayoutParams();
		assertEquals(110, lp.leftMargin);
		assertEquals(20, lp.topMargin);
		assertEquals(100, lp.width);
		assertEquals("0", f.libelle.getString());
	}

	@Test
	public void unAppuiExecuteLeClicEtSonErreurFinitDansLeRapport() throws Exception
	{
		Activity a = montrer();
		f.clics = 0;
		f.erreur = null;
		f.bouton.getVue().performClick();
		Attente.repos();
		assertEquals(1, f.clics);
		f.erreur = new WDException("clic refusé");
		f.bouton.getVue().performClick();
		Attente.repos();
		f.erreur = null;
		assertEquals(2, f.clics);
		assertEquals("clic refusé", WDErreurManager.getLastMessage());
		assertFalse(a.isFinishing());
		// un champ grisé ne réagit pas
		Attente.sur4GL(() -> f.bouton.setEtat(4));
		f.bouton.getVue().performClick();
		Attente.repos();
		assertEquals(2, f.clics);
		assertFalse(f.bouton.getVue().isEnabled());
	}

	@Test
	public void lesPlansMontrentEtCachentLesChamps() throws Exception
	{
		montrer();
		// plan 1 affiché : le bouton (plan 1) et la table (plan 0) se voient, pas le libellé (plan 2)
		assertEquals(View.VISIBLE, f.bouton.getVue().getVisibility());
		assertEquals(View.GONE, f.libelle.getVue().getVisibility());
		Attente.sur4GL(() -> f.setProp(EWDPropriete.PROP_PLAN, 2));
		assertEquals(View.GONE, f.bouton.getVue().getVisibility());
		assertEquals(View.VISIBLE, f.libelle.getVue().getVisibility());
		assertEquals(View.VISIBLE, f.table.getVue().getVisibility());
		assertEquals(2, f.getProp(EWDPropriete.PROP_PLAN).getInt());
	}

	@Test
	public void uneFenetreOuverteEnModeOuvreRendSaValeurEtGriseCelleQuiLOuvre() throws Exception
	{
		montrer();
		WDFenetre fille = new WDFenetre();
		WDObjet[] renvoyee = new WDObjet[1];
		int[] etats = new int[3];
		Attente.sur4GL(() -> renvoyee[0] = WindowFunctions.openWindow(fille));
		Attente.sur4GL(() -> {
			etats[0] = WindowFunctions.getWindowState(f).getInt();
			etats[1] = WindowFunctions.getWindowState(fille).getInt();
		});
		assertEquals(null, renvoyee[0]);
		Attente.sur4GL(() -> WindowFunctions.closeWindowWithValue(fille, new WDEntier4(2)));
		Attente.sur4GL(() -> etats[2] = WindowFunctions.getWindowState(fille).getInt());
		assertEquals(2, renvoyee[0].getInt());
		assertEquals(2, etats[0]);
		assertEquals(0, etats[1]);
		assertEquals(8, etats[2]);
		assertEquals(0, f.getEtat().getInt());
	}
}
