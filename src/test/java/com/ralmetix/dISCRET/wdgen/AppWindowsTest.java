/*
 * Robolectric tests that open each window of the app and check that its controls and buttons
 * respond. They cover the launcher and first run, the main window's icons, the key prompt,
 * secondary windows, the message countdown, contacts saved to the data file, and links that leave
 * the app. Every test launches win_Principal, builds each activity the app starts from its queued
 * intent, and taps real views, running Attente.repos after each step. The project instance and its
 * windows are shared between tests, so teardown closes pending waits.
 */
package com.ralmetix.dISCRET.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fr.pcsoft.wdjava.api.DataFileFunctions;
import fr.pcsoft.wdjava.api.ScheduleFunctions;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.Attente;
import fr.pcsoft.wdjava.ui.ChampBase;

@RunWith(RobolectricTestRunner.class)
public class AppWindowsTest {
	/**
	 * Shared instance: windows opened by one test remain reachable from the next, hence the
	 * teardown.
	 */
	private final GWDPTelegrama projet = GWDPTelegrama.getInstance();

	@After
	public void closeAll() throws InterruptedException {
		Attente.fermerTout();
	}

	private GWDFwin_Principal launch() throws InterruptedException {
		// Also checks the manifest: the first MAIN/LAUNCHER activity must be win_Principal's.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(GWDFwin_Principal$WDActiviteFenetre.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
		Robolectric.buildActivity(GWDFwin_Principal$WDActiviteFenetre.class).setup();
		Attente.repos();
		return projet.mWD_win_Principal;
	}

	private static void tap(ChampBase champ) throws InterruptedException {
		champ.getVue().performClick();
		Attente.repos();
	}

	/** Builds the activity the app has just started (the window it has just opened), as Android would. */
	private static String showStarted() throws Exception {
		// Consumes the oldest started intent, so call it once per window opened, in opening order.
		// It returns the class name so a test can assert which window was started.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
		Attente.repos();
		return started.getComponent().getClassName();
	}

	/**
	 * On a first run the main controls are all shown, and win_Configuracion opens with 10 in
	 * Edit1. Its queued intent is the next started activity.
	 */
	@Test
	public void theLauncherShowsTheMainWindowAndAFirstRunGoesOnToConfiguracion() throws Exception {
		GWDFwin_Principal principal = launch();
		assertTrue(principal.estOuverte());
		for (ChampBase champ : new ChampBase[] {principal.mWD_TextEnvia, principal.mWD_enviar, principal.mWD_Button2, principal.mWD_Image1,
				principal.mWD_Image2, principal.mWD_Image5, principal.mWD_Static8, principal.mWD_txtNumMes, principal.mWD_StGrup}) {
			// The control's name is the failure message, so a failure names the hidden control.
			assertTrue(champ.getName(), champ.getVue().isShown());
		}
		// the setup files are missing: win_Configuracion opens, with the default seconds
		assertTrue(projet.mWD_win_Configuracion.estOuverte());
		assertEquals("10", projet.mWD_win_Configuracion.mWD_Edit1.getValeur().getString());
		assertEquals(GWDFwin_Configuracion$WDActiviteFenetre.class.getName(), showStarted());
	}

	/**
	 * Image1 opens win_Mensaje, Image2 opens win_Configuracion, and Image5 closes win_Principal.
	 * With no message waiting, tapping ojo hides it until its work ends.
	 */
	@Test
	public void theMainWindowsIconsOpenTheReaderAndTheSettingsAndLeave() throws Exception {
		GWDFwin_Principal principal = launch();
		Attente.sur4GL(() -> WindowFunctions.closeWindow(projet.mWD_win_Configuracion));
		tap(principal.mWD_Image1);
		assertEquals(GWDFwin_Mensaje$WDActiviteFenetre.class.getName(), showStarted());
		// no message waiting: ojo says so and stays there to be tapped again
		tap(projet.mWD_win_Mensaje.mWD_ojo);
		// ojo pauses three times to let the message task write (vWD_n2): it is back when it has done
		View ojo = projet.mWD_win_Mensaje.mWD_ojo.getVue();
		// Polls for up to 10 seconds of wall time. If ojo is still hidden by then, the assert
		// right after fails instead of the loop running on.
		for (long end = System.currentTimeMillis() + 10000; ojo.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
			Attente.repos();
		}
		assertEquals(View.VISIBLE, ojo.getVisibility());
		assertEquals(0, GWDPTelegrama.vWD_nExt.getInt());
		assertEquals(View.GONE, projet.mWD_win_Mensaje.mWD_IMG_Tiempo.getVue().getVisibility());
		tap(principal.mWD_Image2);
		assertTrue(projet.mWD_win_Configuracion.estOuverte());
		tap(principal.mWD_Image5);
		assertFalse(principal.estOuverte());
	}

	/**
	 * The flag file is written after the first run, so the next Button2 tap opens win_Clave
	 * instead of the contacts. A wrong key and then an empty one each leave the prompt open with
	 * the field cleared. Cancel1 closes it without starting any activity.
	 */
	@Test
	public void aStoredKeyIsAskedBeforeTheContacts() throws Exception {
		GWDFwin_Principal principal = launch();
		showStarted();
		// a key stored (its flag file): the key prompt comes first; a key that is not the stored one
		// is cleared and opens nothing, and giving up opens nothing
		TextFunctions.writeFile(WDContexte.compact("96C3D5710C741BAF385A971436ABB1CBB3A97D14B745269E2D391B484205F9DB"), new WDChaineA("1"));
		tap(principal.mWD_Button2);
		assertEquals(GWDFwin_Clave$WDActiviteFenetre.class.getName(), showStarted());
		GWDFwin_Clave clave = projet.mWD_win_Clave;
		Attente.sur4GL(() -> clave.mWD_Edt_Clave.setValeur("abc"));
		tap(clave.mWD_Validate1);
		assertTrue(clave.estOuverte());
		assertEquals("", clave.mWD_Edt_Clave.getValeur().getString());
		// nor does an empty key (the stored one cannot be read here: it reads as "")
		tap(clave.mWD_Validate1);
		assertTrue(clave.estOuverte());
		tap(clave.mWD_Cancel1);
		assertFalse(clave.estOuverte());
		// null means no intent is left queued, so giving up opened no window.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/**
	 * Opens three windows directly. In win_DB_Error, btnGrupos shows edtGrupo and Cancel1 leaves
	 * the window on plane 1. win_Contactos_Internos labels its first radio option "Send message",
	 * and win_Edicion moved to plane 3 closes from Button8.
	 */
	@Test
	public void theOtherWindowsOpenAndTheirButtonsAnswer() throws Exception {
		launch();
		showStarted();
		Attente.sur4GL(() -> WindowFunctions.showWindowDefault(projet.mWD_win_DB_Error));
		showStarted();
		tap(projet.mWD_win_DB_Error.mWD_btnGrupos);
		assertEquals(View.VISIBLE, projet.mWD_win_DB_Error.mWD_edtGrupo.getVue().getVisibility());
		tap(projet.mWD_win_DB_Error.mWD_Cancel1);
		assertEquals(1, projet.mWD_win_DB_Error.getProp(EWDPropriete.PROP_PLAN).getInt());

		Attente.sur4GL(() -> WindowFunctions.showWindowDefault(projet.mWD_win_Contactos_Internos));
		showStarted();
		// The radio control's view is a group whose first child is the RadioButton of the first
		// option.
		assertEquals("Send message", ((RadioButton) ((ViewGroup) projet.mWD_win_Contactos_Internos.mWD_radSend.getVue()).getChildAt(0)).getText());

		Attente.sur4GL(() -> WindowFunctions.showWindow(projet.mWD_win_Edicion, new WDObjet[] {new WDChaineA(WDContexte.compact("BD309B56AD92D3D0843925AE6DFFE001F0B3F73C0F672270ACAD4312C0605011")), new WDEntier4(1)}));
		showStarted();
		Attente.sur4GL(() -> projet.mWD_win_Edicion.setProp(EWDPropriete.PROP_PLAN, 3));
		tap(projet.mWD_win_Edicion.mWD_Button8);
		assertFalse(projet.mWD_win_Edicion.estOuverte());
	}

	/**
	 * A 2-second countdown for message 1 ends by deleting that message's file, clearing the text
	 * and showing IMG_Fuego. The timer is scheduled twice under number 21. If the second call
	 * added a timer instead of replacing the first, two ticks would fall in the first second and
	 * the count would read 0, not 1.
	 */
	@Test
	public void theMessageShownCountsDownThenDestroysItself() throws Exception {
		launch();
		showStarted();
		Attente.sur4GL(() -> WindowFunctions.showWindowDefault(projet.mWD_win_Mensaje));
		showStarted();
		GWDFwin_Mensaje mensaje = projet.mWD_win_Mensaje;
		// Message 1's file name is a prefix, the number 1 and a suffix. The file must exist while
		// the countdown runs and be gone after it ends.
		String archivo = WDContexte.compact("E04079511180AC642ED177E88A68DCB33DCC66915FBDE84980ACFA5139056E75") + "1"
				+ WDContexte.compact("03BA79ABCB7E00B226D47B1898A19BD67C844FF2350DBC38599125DB5815BCAE");
		TextFunctions.writeFile(archivo, new WDChaineA("id"));
		// message 1 shown for 2 seconds, its countdown started as ojo starts it
		Attente.sur4GL(() -> {
			GWDCPGlobalProcedures.vWD_nMensaActual.setValeur(1);
			mensaje.mWD_Static1.setValeur("hola");
			mensaje.mWD_txtTieBom.setValeur(2);
			ScheduleFunctions.schedule(new WDChaineA(WDContexte.compact("5577C7007953B6BD891E44285F28AEE9C732CE4DD2D7C5A2EFC087FEBA3C2E26")), new WDEntier4(100), 21L);
			// started again under the same timer number (ojo does so for each message): it replaces the first
			ScheduleFunctions.schedule(new WDChaineA(WDContexte.compact("5577C7007953B6BD891E44285F28AEE9C732CE4DD2D7C5A2EFC087FEBA3C2E26")), new WDEntier4(100), 21L);
		});
		// Main-looper time is advanced by hand; one second in, the count has gone from 2 to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Attente.repos();
		assertEquals("1", mensaje.mWD_txtTieBom.getValeur().getString());
		assertTrue(TextFunctions.exists(archivo).getBoolean());
		// Two more seconds take the count to 0, when the file is removed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Attente.repos();
		assertEquals("0", mensaje.mWD_txtTieBom.getValeur().getString());
		assertFalse(TextFunctions.exists(archivo).getBoolean());
		assertEquals("", mensaje.mWD_Static1.getValeur().getString());
		assertTrue(mensaje.mWD_IMG_Fuego.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
	}

	/**
	 * win_Principal is built through its controller, kept so it can be paused and resumed later. A
	 * contact saved in win_Edicion from plane 1, with Nombre Ana and Grupo amigos, closes that
	 * window and appears as one tab-separated looper row. Clicking the row makes it the file's
	 * current record, which win_Principal's recipient and group fields must show after the resume.
	 */
	@Test
	public void aContactSavedInEdicionShowsInTheLooperAndPickingItAddressesTheMessage() throws Exception {
		// the data files an earlier test left open are in that test's app folder
		DataFileFunctions.closeAll();
		ActivityController<GWDFwin_Principal$WDActiviteFenetre> principal = Robolectric.buildActivity(GWDFwin_Principal$WDActiviteFenetre.class).setup();
		Attente.repos();
		showStarted();
		Attente.sur4GL(() -> WindowFunctions.showWindowDefault(projet.mWD_win_Contactos));
		showStarted();
		// win_Edicion on its plane 1 (no phone contact to start from); Save writes the record and refreshes the looper
		Attente.sur4GL(() -> WindowFunctions.showWindow(projet.mWD_win_Edicion, new WDObjet[] {new WDChaineA(WDContexte.compact("60C3583C8ACBFD29ACA771E25DAEF8B0249AB3FBBF11749D2C70602BE39FB2A5")), new WDEntier4(-1)}));
		showStarted();
		GWDFwin_Edicion edicion = projet.mWD_win_Edicion;
		Attente.sur4GL(() -> {
			edicion.mWD_Nombre.setValeur("Ana");
			edicion.mWD_Grupo.setValeur("amigos");
		});
		tap(edicion.mWD_Button1);
		assertFalse(edicion.estOuverte());
		ListView looper = (ListView) projet.mWD_win_Contactos.mWD_Looper_EXPRESS_telegramaDB.getVue();
		assertEquals(1, looper.getAdapter().getCount());
		assertEquals("Ana\tamigos", looper.getAdapter().getItem(0));
		// the row picked is the file's current record: back on win_Principal, "Para:" and the group show it
		looper.performItemClick(looper.getChildAt(0), 0, 0);
		Attente.repos();
		// win_Principal is paused and resumed as if the user came back to it, and its fields are
		// read only after that.
		principal.pause().resume();
		Attente.repos();
		assertEquals("Ana", projet.mWD_win_Principal.mWD_Static1.getValeur().getString());
		assertEquals("amigos", projet.mWD_win_Principal.mWD_StGrup.getValeur().getString());
	}

	/**
	 * With no licence Compra is visible, and tapping it starts an ACTION_VIEW intent. Button3 of
	 * win_Configuracion starts an ACTION_SENDTO intent. Neither intent is followed into another
	 * app.
	 */
	@Test
	public void thePurchaseLinkAndTheFeedbackMailLeaveTheAppAsIntents() throws Exception {
		GWDFwin_Principal principal = launch();
		showStarted();
		// no licence: Compra shows, and its page opens outside the app (nothing is bought here)
		assertEquals(View.VISIBLE, principal.mWD_Compra.getVue().getVisibility());
		tap(principal.mWD_Compra);
		assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		tap(projet.mWD_win_Configuracion.mWD_Button3);
		assertEquals(Intent.ACTION_SENDTO, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
	}
}
