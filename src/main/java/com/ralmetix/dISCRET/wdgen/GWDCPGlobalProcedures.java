/*
 * Holds the app's shared state and the procedures that talk to the message server and to the local
 * message files. The device id and phone number are read once, when the class is first used, and
 * go into every request. fWD_actUser sets the licence state, fWD_enviarMSG posts one message and
 * checks the server's echo, and fWD_TimBusMSG fetches messages one request at a time into numbered
 * file slots, then calls fWD_totMensa to recount them. archivo and guardar build each slot's file
 * name from the same two parts around the slot number, so the check, the writes and the count all
 * refer to the same files. fWD_refTabla refills the contacts list from an INI file, and the last
 * two procedures play a sound and send the app to the home screen.
 */
package com.ralmetix.dISCRET.wdgen;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.CryptoFunctions;
import fr.pcsoft.wdjava.api.DeviceInfo;
import fr.pcsoft.wdjava.api.HttpBridge;
import fr.pcsoft.wdjava.api.NetworkStatus;
import fr.pcsoft.wdjava.api.ProjectInvoker;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.ZoneRepeteeFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Procedure collection "GlobalProcedures": the project's globals and the procedures the windows and
 * the persistent task call. Requests to the server are HTTP forms sent to the server named by
 * discret.http.server. Messages go out and come back as positional form fields (enviarMSG: device,
 * id, attempt, recipient, group, seconds, receipt, text; TimBusMSG: device, phone, answered by one
 * message a request: sender, id and seconds lines, then the text).
 */
public class GWDCPGlobalProcedures
{
	// Licence state: 1 = licensed. Only the server's answer in fWD_actUser sets it.
	public static WDObjet vWD_cadL = new WDEntier4(0);
	public static WDObjet vWD_txtMensa = new WDChaineA();
	public static WDObjet vWD_lPriVez = new WDBooleen(true);
	/**
	 * Read once, when the class is initialised; every request sends it as field 1, so a change of
	 * device id is only seen after a restart.
	 */
	public static WDObjet vWD_tImei = new WDChaineA(DeviceInfo.getDeviceId().getString());
	/**
	 * Filled once by numeroMovil and may be empty; fWD_actUser and fWD_TimBusMSG send it as it is.
	 */
	public static WDObjet vWD_tMovil = new WDChaineA(numeroMovil());
	/**
	 * Running count of messages received; fWD_TimBusMSG adds each run's new messages to it, and
	 * nothing in this class lowers it.
	 */
	public static WDObjet vWD_nMensaRec = new WDEntier4(0);
	public static WDObjet vWD_nMensaActual = new WDEntier4(0);

	// The device's phone number; none when Android does not give it (no SIM, permission refused).
	private static String numeroMovil()
	{
		// Only a SecurityException, such as a refused phone permission, is turned into an empty
		// string; any other result of getLine1Number is returned unchanged.
		try {
			return ((TelephonyManager) AppContext.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * Asks the server about this user with win_Configuracion's status form (device id, phone, constant;
	 * its names are blank in the code, so one field reaches the server) and sets cadL from the answer:
	 * the server's licence state, 0 when there is no answer.
	 */
	public static void fWD_actUser()
	{
		// The request is set up, its fields are posted, and only then is it sent, in the same
		// order as in fWD_enviarMSG; every name and value here is written in compacted form.
		HttpBridge.configureHttp(new WDChaineA(WDContexte.compact("")).getString());
		HttpBridge.clearRequest(new WDChaineA(WDContexte.compact("")).getString());
		HttpBridge.postData(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), vWD_tImei);
		HttpBridge.postData(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA("").opPlus(vWD_tMovil).opPlus(""));
		HttpBridge.postData(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")));
		HttpBridge.sendHttpRequest(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), 2);
		// The response text becomes the new cadL, so each call overwrites the earlier licence
		// state; when there is no answer the value becomes 0, which reads as not licensed.
		vWD_cadL.setValeur(ConversionFunctions.toNumeriqueDefaut(ConversionFunctions.absTexteDefaut(HttpBridge.getInfo(2))));
	}

	/**
	 * The connection state is asked for on every call; nothing is cached.
	 */
	public static WDObjet fWD_isInternet()
	{
		return NetworkStatus.isConnected();
	}

	/**
	 * Sends win_Principal's message with its id (the same on every attempt).
	 * @return true when the server has taken it (it answers with the id).
	 */
	public static WDObjet fWD_enviarMSG(WDObjet sendId, WDObjet attempt)
	{
		// Reads the controls of the win_Principal instance held by the project singleton, so that
		// window must already exist when a message is sent.
		GWDFwin_Principal principal = GWDPTelegrama.getInstance().mWD_win_Principal;
		HttpBridge.configureHttp("enviarMSG");
		// All fields are posted before the send, and each number fixes the position where the
		// server reads the value, so renumbering a field moves its value to another slot on the
		// server side.
		HttpBridge.postData("enviarMSG", "1", vWD_tImei);
		HttpBridge.postData("enviarMSG", "2", sendId);
		HttpBridge.postData("enviarMSG", "3", attempt);
		HttpBridge.postData("enviarMSG", "4", principal.mWD_Static1.getValeur());
		HttpBridge.postData("enviarMSG", "5", principal.mWD_StGrup.getValeur());
		HttpBridge.postData("enviarMSG", "6", principal.mWD_Edit2.getValeur());
		HttpBridge.postData("enviarMSG", "7", principal.mWD_CheckBox1.getValeur());
		HttpBridge.postData("enviarMSG", "8", principal.mWD_TextEnvia.getValeur());
		// Success needs both a delivered request and an answer equal to sendId. For example, with
		// sendId 57, an answer of 57 gives true, while an answer of 0, any other id, or a failed
		// request gives false.
		return new WDBooleen(HttpBridge.sendHttpRequest("enviarMSG", "", 2).getBoolean()
				&& ConversionFunctions.absTexteDefaut(HttpBridge.getInfo(2)).opEgal(sendId.getString()));
	}

	/**
	 * Persistent task "GlobalProcedures.TimBusMSG": asks the server for this device's new messages and
	 * keeps each in the first free slot (1 to 200) of the files win_Mensaje reads, then recounts them and
	 * shows imgAlarm on win_Principal when some came.
	 */
	public static void fWD_TimBusMSG()
	{
		// Slot numbers start at 1. nMensa only grows, so each round resumes the free-slot search
		// at the slot where the previous message was stored.
		WDObjet nMensa = new WDEntier4(1);
		int nuevos = 0;
		while (true) {
			// Skips every slot whose marker file exists; the opInf test stops the search at 200,
			// so the search never goes past the last slot.
			while (nMensa.opInf(200) && archivo("E04079511180AC642ED177E88A68DCB33DCC66915FBDE84980ACFA5139056E75", nMensa, "03BA79ABCB7E00B226D47B1898A19BD67C844FF2350DBC38599125DB5815BCAE").getBoolean()) {
				nMensa.opInc();
			}
			// If slot 200 is taken as well, every slot is full, and the loop ends before asking
			// the server for a message it could not store.
			if (archivo("E04079511180AC642ED177E88A68DCB33DCC66915FBDE84980ACFA5139056E75", nMensa, "03BA79ABCB7E00B226D47B1898A19BD67C844FF2350DBC38599125DB5815BCAE").getBoolean()) {
				break;
			}
			HttpBridge.configureHttp("TimBusMSG");
			HttpBridge.postData("TimBusMSG", "1", vWD_tImei);
			HttpBridge.postData("TimBusMSG", "2", new WDChaineA("").opPlus(vWD_tMovil).opPlus(""));
			// A failed request ends the round; messages already stored in this round stay, and
			// they are still counted below.
			if (!HttpBridge.sendHttpRequest("TimBusMSG", "", 2).getBoolean()) {
				break;
			}
			// sender, id, seconds, text
			String[] mensaje = ConversionFunctions.absTexteDefaut(HttpBridge.getInfo(2)).getString().split("\n", 4);
			// An empty answer splits into a single part, so this test is also how the loop stops
			// when the server sends nothing more.
			if (mensaje.length < 4) {
				break;
			}
			// The id goes first to the marker file that archivo and fWD_totMensa test, so the slot
			// counts as taken from this write on, even if a later write fails.
			guardar("E04079511180AC642ED177E88A68DCB33DCC66915FBDE84980ACFA5139056E75", nMensa, "03BA79ABCB7E00B226D47B1898A19BD67C844FF2350DBC38599125DB5815BCAE", new WDChaineA(mensaje[1]));
			guardar("6A715DAEFDF74FEDDB88B345532A9A252EC346438F0F626AA18BFE83636098E8", nMensa, "2DCD250BF4DC47FC2AA4715CC60EC15FF264CAC7FB2B071C09028AC6879D18B2", new WDChaineA(mensaje[1]));
			guardar("4A2A99A83690FA84737D493A2025540EE6A10A1884397A32C56D1FEA3036C71B", nMensa, "0EC42F4697637D14CB15B5DB1671716C85C130B452EDF94E15C358F41BB787D4", new WDChaineA(mensaje[0]));
			guardar("17A267D52E771C7C443A3F766E22B48B67133C264744CF1D7FBA152745C18FAE", nMensa, "3523A5C00989B3947B19902350FDC7604EAC923B7DB2401FA5FBCED898AC9F47", new WDChaineA(mensaje[1]));
			guardar("41CFD1E162FF0B9ADE3686742D18261C1ECBDA64B66B44848367370A89F3C0C5", nMensa, "7D17AAFD0ACB5F972D30B8D2971276B450DBC77EEF2D660B005A928E18EE0831", new WDChaineA(mensaje[2]));
			// no photo: the photo markers are empty
			guardar("0BA64CF0C7FB29CF88B94A2B342685AEDEA2A26DDAC6C437F28FA76250A3E2FF", nMensa, "0D6606855B8B784D8691FA1B6620EEA4B0C27B6CB8CFE8FF1D0A932B02C2CC4E", new WDChaineA(""));
			guardar("3A73E3DD3EA9CBE50F5B047811035D48D29E0BC0B6F8D1D3046EFAFA007E7CCE", nMensa, "5C5266FF695929ED53380F72C6B62FA727544F37F5D9B9F3D65514F6435A37BC", new WDChaineA(""));
			// the text is kept ciphered with the key win_Mensaje derives from the message's seed (its id)
			guardar("B9F2009EE70439387F4491DB6DA7584AF6A404F1486C74CAD0EBE8195E672B42", nMensa, "6FFD66704A79F4A6755AE096A28B75247B627D45BDAFD2D96FCA3C7BED6C64D5", new WDChaineA(mensaje[1]));
			// The key bytes are a hash of the message id joined to a constant, so each message
			// gets its own key. The constant, the hash type 0 and the mode 1 must stay as
			// win_Mensaje uses them, or stored texts can no longer be read.
			guardar("02A3FA6738B23F977AC261592D36F1384A676BC7888BF0CA7F3D00A78DD2CDF6", nMensa, "1DF747B097016C951EFB6D973FABBEE425CCDD44B17112E7315BDD94068EE1A6",
					CryptoFunctions.encryptBuffer(new WDBuffer(new WDChaineA(mensaje[3]).getDonneeBinaire()),
							CryptoFunctions.hashBuffer(0, new WDChaineA(mensaje[1]).opPlus(WDContexte.compact("E46524215D9DE477F34BDA4676FA7D789864152836F5B91D95C8378D7A4C8AA1"))), 1));
			nuevos++;
		}
		// The count is refreshed even when nothing new came, so nExt also reflects files that were
		// removed since the last count.
		fWD_totMensa();
		if (nuevos > 0) {
			// For example, 3 new messages with nMensaRec at 2 make it 5. The alarm image is only
			// switched on here and is never hidden.
			vWD_nMensaRec.setValeur(vWD_nMensaRec.opPlus(nuevos));
			GWDPTelegrama.getInstance().mWD_win_Principal.mWD_imgAlarm.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
	}

	// Whether the message file named by win_Mensaje's literals around the slot number exists.
	private static WDBooleen archivo(String antes, WDObjet nMensa, String despues)
	{
		return TextFunctions.exists(new WDChaineA(WDContexte.compact(antes)).opPlus(nMensa).opPlus(WDContexte.compact(despues)).getString());
	}

	/**
	 * Writes valor to the same per-slot file name that archivo builds, replacing any earlier
	 * content; both methods must build names the same way for a stored message to be found.
	 */
	private static void guardar(String antes, WDObjet nMensa, String despues, WDObjet valor)
	{
		TextFunctions.writeFile(new WDChaineA(WDContexte.compact(antes)).opPlus(nMensa).opPlus(WDContexte.compact(despues)).getString(), valor);
	}

	/**
	 * Counts the messages waiting in the files win_Mensaje reads (slots 1 to 200).
	 * @return the count, also kept in GWDPTelegrama.vWD_nExt.
	 */
	public static WDObjet fWD_totMensa()
	{
		WDObjet total = new WDEntier4(0);
		// Every slot from 1 to 200 is tested without stopping at a gap, so a freed slot in the
		// middle does not hide the slots after it.
		for (WDObjet nMensa = new WDEntier4(1); nMensa.opInfEgal(200); nMensa.opInc()) {
			if (archivo("E04079511180AC642ED177E88A68DCB33DCC66915FBDE84980ACFA5139056E75", nMensa, "03BA79ABCB7E00B226D47B1898A19BD67C844FF2350DBC38599125DB5815BCAE").getBoolean()) {
				total.opInc();
			}
		}
		GWDPTelegrama.vWD_nExt.setValeur(total);
		return total;
	}

	/**
	 * Lists again in win_Contactos' Looper1 the name/number slots (1 to 10) of the INI file win_Edicion
	 * edits, read as win_Edicion reads a slot: one element for each slot that has a name.
	 */
	public static void fWD_refTabla()
	{
		GWDFwin_Contactos contactos = GWDPTelegrama.getInstance().mWD_win_Contactos;
		// The list is emptied first, so each call rebuilds it rather than adding to it.
		ZoneRepeteeFunctions.clearTable(contactos.mWD_Looper1);
		for (WDObjet numIni = new WDEntier4(1); numIni.opInfEgal(10); numIni.opInc()) {
			// The name is read from a key made of a prefix and the slot number, in an INI file
			// under the current directory, with an empty default, so a missing slot reads as
			// empty.
			WDObjet nombre = ProjectInvoker.readIni(new WDChaineA(WDContexte.compact("C2F5EDBF0A6B42C77BB43FBA0819933A878F03DA62C3CAC6DD9D52A79000BB91")).getString(), new WDChaineA(WDContexte.compact("AD54063C2BD07A5919438E4F9339C29E4411F75DE272AA0056EE5D41C725D467")).opPlus(numIni).getString(), new WDChaineA("").getString(), TextFunctions.getCurrent().opPlus(WDContexte.compact("7C14E72627F5711E2080AC0D50A595B19BD6C8EC67452E2173061F75D7C5435D")).getString());
			// Slots without a name are skipped, so the list has no gaps; a number stored with no
			// name is never shown.
			if (nombre.opDiff("")) {
				// The number is read with its own section, key prefix and file name, which must
				// match what win_Edicion writes for the pair to line up.
				ZoneRepeteeFunctions.addElement(contactos.mWD_Looper1, new WDObjet[] {nombre, ProjectInvoker.readIni(new WDChaineA(WDContexte.compact("897A1554D2E38DA44F2F7A5745E2A40439902DBE1413528084B2C149FAD71443")).getString(), new WDChaineA(WDContexte.compact("745D234AAE683DE20E52845E3EDE31D52B5DF980CD65BA1F1C9B89EF26C8D5B9")).opPlus(numIni).getString(), new WDChaineA("").getString(), TextFunctions.getCurrent().opPlus(WDContexte.compact("EFB62DA50238CB338A64710F47DC4AF29EBF61578C4FADAE554EB97AD907C3F6")).getString())});
			}
		}
	}

	// The bomb icon's sound: the device's notification sound.
	public static void fWD_ponSonido()
	{
		// Each call creates a new Ringtone and starts it, without stopping sounds started by
		// earlier calls.
		Ringtone sonido = RingtoneManager.getRingtone(AppContext.getInstance().context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		// none when the device has no notification sound
		if (sonido != null) {
			sonido.play();
		}
	}

	// Back key: the app goes to Android's home screen and keeps running.
	public static void goHome()
	{
		// FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity; the
		// app's own activities are not finished, only put behind the home screen.
		AppContext.getInstance().context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
