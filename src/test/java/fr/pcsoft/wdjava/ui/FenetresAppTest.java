/*
 * Opens the app's generated windows through their activities and checks the window layer as these
 * windows use it. The checks cover the layout chosen for the screen and the field positions it
 * gives, images and fonts from resources, plans hiding and showing fields, a window opened with
 * openWindow returning its value, and a switch's value read back from its checkbox. Changes go
 * through Attente.sur4GL, so they run on the 4GL thread and the test waits for both threads to go
 * idle before asserting.
 */
package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralmetix.dISCRET.wdgen.GWDFwin_Contactos$WDActiviteFenetre;
import com.ralmetix.dISCRET.wdgen.GWDFwin_Principal;
import com.ralmetix.dISCRET.wdgen.GWDFwin_Principal$WDActiviteFenetre;
import com.ralmetix.dISCRET.wdgen.GWDPTelegrama;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/** Les règles de la couche fenêtres et champs, vues par les fenêtres de l'application. */
@RunWith(RobolectricTestRunner.class)
public class FenetresAppTest
{
	/**
	 * The project object exposes the windows as fields, which is how the tests reach a window
	 * after its activity has built it.
	 */
	private final GWDPTelegrama projet = GWDPTelegrama.getInstance();

	@After
	public void fermer() throws InterruptedException
	{
		Attente.fermerTout();
	}

	private GWDFwin_Principal principal() throws InterruptedException
	{
		// setup drives the activity through its start-up, and repos then waits until both threads
		// settle before the window's fields are read.
		Robolectric.buildActivity(GWDFwin_Principal$WDActiviteFenetre.class).setup();
		Attente.repos();
		return projet.mWD_win_Principal;
	}

	@Test
	public void ouverteParSonActiviteLaFenetreMontreSesChampsALAgencementChoisi() throws Exception
	{
		GWDFwin_Principal principal = principal();
		// écran portrait 320x470 dp, mdpi : l'agencement 0 (320x480, 160 dpi, portrait) est le plus proche
		assertEquals(0, principal.getIndexAgencement());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) principal.getChamp("Button2").getVue().getLayoutParams();
		// At mdpi one dp is one pixel, so these margins and sizes are the layout's own values for
		// Button2: 14 from the left, 404 down, 56 wide and 60 high.
		assertEquals(14, lp.leftMargin);
		assertEquals(404, lp.topMargin);
		assertEquals(56, lp.width);
		assertEquals(60, lp.height);
		// images et police : les ressources de l'application
		assertNotNull(((ImageView) principal.getChamp("imgBomba").getVue()).getDrawable());
		assertNotNull(BitmapUtils.getDrawable(principal.getChamp("imgBomba").getVue().getContext(), "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1"));
		// Static10's typeface differs from the default, so the project font was loaded.
		assertNotEquals(Typeface.DEFAULT, ((TextView) principal.getChamp("Static10").getVue()).getTypeface());
	}

	@Test
	public void lesPlansCachentEtMontrentLesChamps() throws Exception
	{
		GWDFwin_Principal principal = principal();
		// The window is shown on the 4GL thread first, and its activity is then built by hand,
		// since Robolectric does not start activities on its own.
		Attente.sur4GL(() -> WindowFunctions.showWindowDefault(projet.mWD_win_Contactos));
		Robolectric.buildActivity(GWDFwin_Contactos$WDActiviteFenetre.class).setup();
		Attente.repos();
		View plan1 = projet.mWD_win_Contactos.getChamp("Button1").getVue();
		View plan2 = projet.mWD_win_Contactos.getChamp("Cancel1").getVue();
		// Before any plan is set, Button1 shows and Cancel1 is gone; switching to plan 2 swaps
		// them.
		assertEquals(View.VISIBLE, plan1.getVisibility());
		assertEquals(View.GONE, plan2.getVisibility());
		Attente.sur4GL(() -> projet.mWD_win_Contactos.setProp(EWDPropriete.PROP_PLAN, 2));
		// sur4GL has already waited for idle, so the views can be checked right after the change.
		assertEquals(View.GONE, plan1.getVisibility());
		assertEquals(View.VISIBLE, plan2.getVisibility());
		// un champ du plan 0 se voit sur tous les plans
		Attente.sur4GL(() -> principal.setProp(EWDPropriete.PROP_PLAN, 3));
		assertEquals(View.VISIBLE, principal.getChamp("Button2").getVue().getVisibility());
	}

	@Test
	public void uneFenetreOuverteEnModeOuvreRendSaValeur() throws Exception
	{
		GWDFwin_Principal principal = principal();
		WDFenetre clave = projet.mWD_win_Clave;
		Attente.sur4GL(() -> WindowFunctions.closeWindow(projet.mWD_win_Configuracion));
		// Lambdas can only capture effectively final locals, so these one-slot and three-slot
		// arrays carry results out of the 4GL tasks.
		WDObjet[] renvoyee = new WDObjet[1];
		int[] etats = new int[3];
		// comme p.c(win_Clave) : l'appel attend la fermeture ; la fenêtre qui l'a ouverte est grisée pendant ce temps
		Attente.sur4GL(() -> renvoyee[0] = WindowFunctions.openWindow(clave));
		Attente.sur4GL(() -> {
			// Read while clave is open: principal reports 2 and clave reports 0.
			etats[0] = WindowFunctions.getWindowState(principal).getInt();
			etats[1] = WindowFunctions.getWindowState(clave).getInt();
		});
		assertEquals(null, renvoyee[0]);
		// The value 2 passed here becomes openWindow's result once clave closes; clave then
		// reports 8, and principal is back to 0.
		Attente.sur4GL(() -> WindowFunctions.closeWindowWithValue(clave, new WDEntier4(2)));
		Attente.sur4GL(() -> etats[2] = WindowFunctions.getWindowState(clave).getInt());
		assertEquals(2, renvoyee[0].getInt());
		assertEquals(2, etats[0]);
		assertEquals(0, etats[1]);
		assertEquals(8, etats[2]);
		assertEquals(0, principal.getEtat().getInt());
	}

	@Test
	public void laValeurDeLInterrupteurSeRelit() throws Exception
	{
		WDInterrupteur interrupteur = (WDInterrupteur) principal().getChamp("CheckBox1");
		// comme win_Configuracion : setValeur(booléen), puis getValeur().getBoolean()
		Attente.sur4GL(() -> interrupteur.setValeur(true));
		// getVueOption(0) gives the view of the switch's first option, which is checked after
		// setValeur(true).
		CheckBox coche = (CheckBox) interrupteur.getVueOption(0);
		assertTrue(coche.isChecked());
		assertTrue(interrupteur.getValeur().getBoolean());
		// A click on the view itself flips the value, so getValeur follows the checkbox's state.
		coche.performClick();
		assertFalse(interrupteur.getValeur().getBoolean());
	}
}
