/*
 * Robolectric tests that drive the app's windows through its global procedures against a
 * DiscretServer started for each test. They cover registration and licence answers, group lookups,
 * message delivery by the persistent task, the back key, and contact slots kept in an INI file.
 * Each test builds win_Principal, builds by hand each activity the app starts, clicks real views,
 * then reads 4GL variables and controls. The project object and its global variables outlive a
 * test, so setup resets the licence flag and stops the persistent task.
 */
package com.ralmetix.dISCRET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.HandlerThread;
import android.widget.ListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralmetix.dISCRET.server.DiscretServer;
import com.ralmetix.dISCRET.wdgen.GWDCPGlobalProcedures;
import com.ralmetix.dISCRET.wdgen.GWDFwin_Configuracion;
import com.ralmetix.dISCRET.wdgen.GWDFwin_Principal;
import com.ralmetix.dISCRET.wdgen.GWDFwin_Principal$WDActiviteFenetre;
import com.ralmetix.dISCRET.wdgen.GWDPTelegrama;
import fr.pcsoft.wdjava.api.HttpBridge;
import fr.pcsoft.wdjava.api.ProjectInvoker;
import fr.pcsoft.wdjava.api.TableFunctions;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.http.HttpManager;
import fr.pcsoft.wdjava.platform.NotificationService;
import fr.pcsoft.wdjava.platform.NotificationServices;
import fr.pcsoft.wdjava.ui.Attente;
import fr.pcsoft.wdjava.ui.ChampBase;

/** The jobs that run the global procedures; the app's server is the stand-in, on loopback. */
@RunWith(RobolectricTestRunner.class)
public class GlobalProceduresTest {
	/**
	 * Shared instance: windows opened in one test are still its fields in the next, which is why
	 * every test is wrapped in setup and teardown.
	 */
	private final GWDPTelegrama projet = GWDPTelegrama.getInstance();
	private DiscretServer server;

	@Before
	public void startServer() throws Exception {
		// Started on port 0; the server's actual address is then published under
		// HttpManager.SERVER_PROPERTY before any window is built.
		server = DiscretServer.start(0);
		System.setProperty(HttpManager.SERVER_PROPERTY, server.address());
		// The tests treat vWD_cadL as the licence flag. It is 0 before every test and set to 1
		// only where a send must get through.
		GWDCPGlobalProcedures.vWD_cadL.setValeur(0);
		// the persistent task is registered again by win_Principal (its state outlives a test)
		NotificationService task = NotificationServices.getService(projet.vWD_txNomPersis.getString());
		if (task != null) {
			task.stop();
		}
	}

	@After
	public void stopServer() throws Exception {
		// Attente.fermerTout runs while the server still answers. The property is cleared last, so
		// the next test publishes its own address.
		Attente.fermerTout();
		server.stop();
		System.clearProperty(HttpManager.SERVER_PROPERTY);
	}

	/** win_Principal from the launcher (a first run: win_Configuracion opens over it). */
	private GWDFwin_Principal launch() throws InterruptedException {
		// setup takes the activity through create, start, resume and visible. On a first run
		// win_Principal then opens win_Configuracion, whose activity is only queued as a started
		// intent.
		Robolectric.buildActivity(GWDFwin_Principal$WDActiviteFenetre.class).setup();
		Attente.repos();
		return projet.mWD_win_Principal;
	}

	/** win_Principal alone: the first run's win_Configuracion closed. */
	private GWDFwin_Principal mainWindow() throws InterruptedException {
		launch();
		// The window is closed on the 4GL thread through Attente.sur4GL, like any window function.
		Attente.sur4GL(() -> WindowFunctions.closeWindow(projet.mWD_win_Configuracion));
		// Drops the queued win_Configuracion intent, so show() later builds the next window the
		// test opens rather than this one.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return projet.mWD_win_Principal;
	}

	/** The activity of the window the app opened last, as Android starts it. */
	private static void show() throws Exception {
		// Takes the oldest intent not yet consumed and builds the activity its component names,
		// passing that same intent.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
		Attente.repos();
	}

	/** A control of the app, seen as the framework's control (its class is the window's own). */
	private static ChampBase asChamp(ChampBase champ) {
		// Identity method: it only changes the static type, so ChampBase methods can be called on
		// the window's own control classes.
		return champ;
	}

	private static void tap(ChampBase champ) throws InterruptedException {
		// Clicks the Android view itself, so the control's click code runs as for a user tap.
		// Attente.repos follows before any result is read.
		champ.getVue().performClick();
		Attente.repos();
	}

	/** A device registered as the registration form would reach the server: device, phone, constant, user, group. */
	private static void register(String device, String user, String group) {
		HttpBridge.configureHttp("alta");
		// The array position gives the field name f0 to f4. register("a1", "Ana", "G1") posts
		// f0=a1, f1 an empty phone, f2=TT, f3=Ana and f4=G1.
		String[] fields = {device, "", "TT", user, group};
		for (int i = 0; i < fields.length; i++) {
			HttpBridge.postData("alta", "f" + i, new WDChaineA(fields[i]));
		}
		// The request must succeed, or the test stops here before any window is built.
		assertTrue(HttpBridge.sendHttpRequest("alta", "", 2).getBoolean());
	}

	/** The persistent task's thread lets two minutes pass: TimBusMSG runs there as this device. */
	private static void pollAs(String device) throws InterruptedException {
		// The device id is set first because the poll runs as whatever vWD_tImei holds.
		GWDCPGlobalProcedures.vWD_tImei.setValeur(device);
		// The persistent task's looper is found by its thread name, and advancing it two minutes
		// runs whatever it scheduled in that span. With no thread of that name nothing runs, and
		// the later asserts see no delivery.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("NotificationServices")) {
				shadowOf(((HandlerThread) t).getLooper()).idleFor(Duration.ofMinutes(2));
			}
		}
		Attente.repos();
	}

	private void write(GWDFwin_Principal principal, String recipient, String group, String text) throws InterruptedException {
		// Recipient, group and text are set inside one 4GL task, before the send button is tapped.
		Attente.sur4GL(() -> {
			asChamp(principal.mWD_Static1).setValeur(recipient);
			asChamp(principal.mWD_StGrup).setValeur(group);
			asChamp(principal.mWD_TextEnvia).setValeur(text);
		});
	}

	/**
	 * A first run: win_Configuracion's activity is built, name and group are filled in, and
	 * Button2 sends the registration. The server answers with licence "0", kept in vWD_stlic, and
	 * the flag stays 0. Tapping Image2 on win_Principal shows the same status in Static2.
	 */
	@Test
	public void registrationIsAnsweredWithARefusedLicence() throws Exception {
		GWDFwin_Principal principal = launch();
		GWDFwin_Configuracion configuracion = projet.mWD_win_Configuracion;
		show();
		Attente.sur4GL(() -> {
			asChamp(configuracion.mWD_Edit3).setValeur("Ana");
			asChamp(configuracion.mWD_edtGrupo).setValeur("G1");
		});
		tap(configuracion.mWD_Button2);
		assertEquals("0", configuracion.vWD_stlic.getString());
		assertEquals(0, GWDCPGlobalProcedures.vWD_cadL.getInt());
		// opened again by its icon, win_Configuracion shows the server's status
		tap(principal.mWD_Image2);
		assertEquals("0", asChamp(configuracion.mWD_Static2).getValeur().getString());
	}

	/**
	 * Three devices are registered, two of them in G1. The lookup for G1 must replace the stale
	 * row with a single row holding both names joined by a newline, "Ana\nBea", and leave out Carl
	 * of G2.
	 */
	@Test
	public void aGroupLookupListsTheMembersRegisteredInIt() throws Exception {
		register("a1", "Ana", "G1");
		register("b2", "Bea", "G1");
		register("c3", "Carl", "G2");
		GWDFwin_Principal principal = mainWindow();
		tap(principal.mWD_Button2);
		show();
		tap(projet.mWD_win_Contactos.mWD_btnGrupos);
		Attente.sur4GL(() -> {
			asChamp(projet.mWD_win_Contactos.mWD_edtGrupo).setValeur("G1");
			// a row left from an earlier lookup: the new one clears the table first
			TableFunctions.addRow(projet.mWD_win_Contactos.mWD_Table1, new Object[] {"Old"});
		});
		tap(projet.mWD_win_Contactos.mWD_Validate1);
		// The table control's view is a ListView, so its adapter gives the rows.
		ListView table = (ListView) asChamp(projet.mWD_win_Contactos.mWD_Table1).getVue();
		assertEquals("Ana\nBea", table.getAdapter().getItem(0));
		assertEquals(1, table.getAdapter().getCount());
	}

	/**
	 * Only b2 is registered and the flag is 0, so the send is refused. When b2 polls, vWD_nExt
	 * stays 0 and the alarm image stays hidden.
	 */
	@Test
	public void sendingIsRefusedWhileTheServerGrantsNoLicence() throws Exception {
		register("b2", "Bea", "G1");
		GWDFwin_Principal principal = mainWindow();
		GWDCPGlobalProcedures.vWD_tImei.setValeur("a1");
		write(principal, "Bea", "G1", "hola");
		tap(principal.mWD_enviar);
		// the licence check asked the server, which refused: nothing was sent
		assertEquals(0, GWDCPGlobalProcedures.vWD_cadL.getInt());
		pollAs("b2");
		assertEquals(0, GWDPTelegrama.vWD_nExt.getInt());
		assertFalse(asChamp(principal.mWD_imgAlarm).getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
	}

	/**
	 * With the flag at 1 the send goes through, and delivery follows the group, since "Eva" was
	 * never registered. c3 in G2 gets nothing, and b2's first poll raises vWD_nExt to 1 and shows
	 * the alarm. b2's second poll leaves the count at 1, so a message is delivered once.
	 */
	@Test
	public void behindTheLicenceAMessageReachesADeviceOfItsGroupThroughTimBusMSG() throws Exception {
		register("b2", "Bea", "G1");
		register("c3", "Carl", "G2");
		GWDFwin_Principal principal = mainWindow();
		GWDCPGlobalProcedures.vWD_tImei.setValeur("a1");
		GWDCPGlobalProcedures.vWD_cadL.setValeur(1);
		write(principal, "Eva", "G1", "hola");
		tap(principal.mWD_enviar);
		// another group's device gets nothing
		pollAs("c3");
		assertEquals(0, GWDPTelegrama.vWD_nExt.getInt());
		// a device of the group gets it once, kept in the first slot of win_Mensaje's files
		pollAs("b2");
		assertEquals(1, GWDPTelegrama.vWD_nExt.getInt());
		assertTrue(asChamp(principal.mWD_imgAlarm).getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
		pollAs("b2");
		assertEquals(1, GWDPTelegrama.vWD_nExt.getInt());
	}

	/**
	 * Boton2 starts an intent in the HOME category, and win_Principal stays open behind it.
	 */
	@Test
	public void theBackKeySendsTheAppToTheHomeScreen() throws Exception {
		GWDFwin_Principal principal = mainWindow();
		tap(principal.mWD_Boton2);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(principal.estOuverte());
	}

	/**
	 * Slot 1 is seeded in the INI file with name Ana and phone 555. Saving in win_Edicion must
	 * refresh Looper1 of win_Contactos to one tab-separated row, "Ana\t555". New with name Bea
	 * must then write Bea into slot 1, which readIni reads back.
	 */
	@Test
	public void savingASlotListsTheSlotsAgainAsWinEdicionReadsThem() throws Exception {
		// slot 1 of the INI file, under the names win_Edicion reads a slot by
		String ini = TextFunctions.getCurrent().getString();
		ProjectInvoker.writeIni(WDContexte.compact("C2F5EDBF0A6B42C77BB43FBA0819933A878F03DA62C3CAC6DD9D52A79000BB91"), new WDChaineA(WDContexte.compact("AD54063C2BD07A5919438E4F9339C29E4411F75DE272AA0056EE5D41C725D467") + "1"), new WDChaineA("Ana"), ini + WDContexte.compact("7C14E72627F5711E2080AC0D50A595B19BD6C8EC67452E2173061F75D7C5435D"));
		ProjectInvoker.writeIni(WDContexte.compact("897A1554D2E38DA44F2F7A5745E2A40439902DBE1413528084B2C149FAD71443"), new WDChaineA(WDContexte.compact("745D234AAE683DE20E52845E3EDE31D52B5DF980CD65BA1F1C9B89EF26C8D5B9") + "1"), new WDChaineA("555"), ini + WDContexte.compact("EFB62DA50238CB338A64710F47DC4AF29EBF61578C4FADAE554EB97AD907C3F6"));
		GWDFwin_Principal principal = mainWindow();
		tap(principal.mWD_Button2);
		show();
		// win_Edicion on its slots' plane for slot 1, then its Save button
		Attente.sur4GL(() -> WindowFunctions.openWindow(projet.mWD_win_Edicion, new WDObjet[] {new WDChaineA(WDContexte.compact("BD309B56AD92D3D0843925AE6DFFE001F0B3F73C0F672270ACAD4312C0605011")), new WDEntier4(1)}));
		show();
		tap(projet.mWD_win_Edicion.mWD_Button4);
		ListView looper = (ListView) asChamp(projet.mWD_win_Contactos.mWD_Looper1).getVue();
		assertEquals(1, looper.getAdapter().getCount());
		assertEquals("Ana\t555", looper.getAdapter().getItem(0));
		// New writes the name it is given into the first slot free by its own names (slot 1 here)
		Attente.sur4GL(() -> WindowFunctions.openWindow(projet.mWD_win_Edicion, new WDObjet[] {new WDChaineA(WDContexte.compact("BD309B56AD92D3D0843925AE6DFFE001F0B3F73C0F672270ACAD4312C0605011")), new WDEntier4(1)}));
		show();
		Attente.sur4GL(() -> asChamp(projet.mWD_win_Edicion.mWD_Nombre).setValeur("Bea"));
		tap(projet.mWD_win_Edicion.mWD_Button6);
		assertEquals("Bea", ProjectInvoker.readIni(WDContexte.compact("4D3A2672DAE6AB2A32682AA862EAD085AE98E37FFFADDC980DB275C648337902"), WDContexte.compact("C7E05DEFD51D0CC1B3F66403FC8AB43B8B05C79A9498DA157C0A01D194F70EED") + "1", "", ini + WDContexte.compact("AB7AB3B9B855694B7EAC9D1D00E62F38003E6FF196A6CCC626827FE4965E6934")).getString());
	}
}
