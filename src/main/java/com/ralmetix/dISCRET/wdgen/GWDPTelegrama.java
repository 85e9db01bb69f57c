/*
 * Holds the project-wide state of the app. All eight windows are created as field initialisers
 * when the project object is built. It keeps the globals that the windows and the background
 * message task share. getInstance guards access to the current project, and refreshGlobals
 * recounts the waiting messages. The countdown method runs once per timer tick: it decrements the
 * shown seconds and, on reaching 0, deletes the message's files and changes what win_Mensaje
 * shows.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ContactFunctions;
import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Project "Telegrama". Its one instance is the current project: it creates each window once and holds
 * the project globals. A procedure named without a collection ("Procedure") is a method fWD_Procedure
 * of this class; "GlobalProcedures.X" is fWD_X of GWDCPGlobalProcedures.
 */
public class GWDPTelegrama extends WDProjet
{
	/**
	 * The current project when it is this project, else a new one (constructing it makes it current, so a
	 * window that asks for the project while the windows below are being created gets this one).
	 */
	public static GWDPTelegrama getInstance()
	{
		// Locking on WDProjet.class keeps the check and the construction below from interleaving
		// between two callers.
		synchronized (WDProjet.class)
		{
			WDProjet projet = WDProjet.getInstance();
			// A null current project also fails instanceof, so the first call builds the project.
			return projet instanceof GWDPTelegrama ? (GWDPTelegrama) projet : new GWDPTelegrama();
		}
	}

	/**
	 * Field initialisers run in declaration order during construction, so win_Principal is created
	 * first and win_Mensaje last. Each window exists once per project object.
	 */
	public GWDFwin_Principal mWD_win_Principal = new GWDFwin_Principal();
	public GWDFwin_Configuracion mWD_win_Configuracion = new GWDFwin_Configuracion();
	public GWDFwin_Contactos mWD_win_Contactos = new GWDFwin_Contactos();
	public GWDFwin_Edicion mWD_win_Edicion = new GWDFwin_Edicion();
	public GWDFwin_DB_Error mWD_win_DB_Error = new GWDFwin_DB_Error();
	public GWDFwin_Clave mWD_win_Clave = new GWDFwin_Clave();
	public GWDFwin_Contactos_Internos mWD_win_Contactos_Internos = new GWDFwin_Contactos_Internos();
	public GWDFwin_Mensaje mWD_win_Mensaje = new GWDFwin_Mensaje();

	/**
	 * The getters return the same objects as the public fields, with no copy and no check.
	 */
	public GWDFwin_Principal getWinPrincipal()
	{
		return mWD_win_Principal;
	}

	public GWDFwin_Contactos getWinContactos()
	{
		return mWD_win_Contactos;
	}

	/** true once win_Principal has opened. */
	public WDObjet vWD_lWinMain = new WDBooleen(false);
	/** Message timer on or off, as the preference under txPrefSave says. */
	public WDObjet vWD_lTActivo = new WDBooleen(false);
	/** Key of the preference that keeps the message timer on or off (the code names none: a key of our own). */
	public WDObjet vWD_txPrefSave = new WDChaineA("lTActivo");
	/** Name of the persistent task that runs GlobalProcedures.TimBusMSG (the code names none: the procedure's name). */
	public WDObjet vWD_txNomPersis = new WDChaineA("TimBusMSG");
	/** Given with the task's name to NotificationFunctions.register once the task is registered (the code shows no value for it). */
	public WDObjet vWD_nPerse = new WDEntier4();
	/** true while win_Principal is behind another window or the app is in the background. */
	public WDObjet vWD_lMainWinBack = new WDBooleen(false);
	/** The phone's contacts, read from the address book when the project starts; win_Edicion reads them by index. */
	public WDObjet vWD_garrContacts = ContactFunctions.findContact(null);
	/** Messages waiting to be read; GlobalProcedures.totMensa counts them. */
	public static WDObjet vWD_nExt = new WDEntier4();
	/** Pause, in hundredths of a second, that win_Mensaje leaves the message task before it reads vWD_nExt. */
	public static WDObjet vWD_n2 = new WDEntier4(10);

	/**
	 * Reads again the globals that the message task changes in the background: the count of the
	 * messages waiting (vWD_nExt).
	 */
	public static void refreshGlobals()
	{
		GWDCPGlobalProcedures.fWD_totMensa();
	}

	/**
	 * Parts of a received message, as win_Mensaje's ojo reads them: the name of each is the first literal,
	 * the message's number, then the second literal.
	 */
	private static final String[][] PARTES_MENSAJE = {
		{WDContexte.compact("E04079511180AC642ED177E88A68DCB33DCC66915FBDE84980ACFA5139056E75"), WDContexte.compact("03BA79ABCB7E00B226D47B1898A19BD67C844FF2350DBC38599125DB5815BCAE")},
		{WDContexte.compact("6A715DAEFDF74FEDDB88B345532A9A252EC346438F0F626AA18BFE83636098E8"), WDContexte.compact("2DCD250BF4DC47FC2AA4715CC60EC15FF264CAC7FB2B071C09028AC6879D18B2")},
		{WDContexte.compact("4A2A99A83690FA84737D493A2025540EE6A10A1884397A32C56D1FEA3036C71B"), WDContexte.compact("0EC42F4697637D14CB15B5DB1671716C85C130B452EDF94E15C358F41BB787D4")},
		{WDContexte.compact("17A267D52E771C7C443A3F766E22B48B67133C264744CF1D7FBA152745C18FAE"), WDContexte.compact("3523A5C00989B3947B19902350FDC7604EAC923B7DB2401FA5FBCED898AC9F47")},
		{WDContexte.compact("41CFD1E162FF0B9ADE3686742D18261C1ECBDA64B66B44848367370A89F3C0C5"), WDContexte.compact("7D17AAFD0ACB5F972D30B8D2971276B450DBC77EEF2D660B005A928E18EE0831")},
		{WDContexte.compact("0BA64CF0C7FB29CF88B94A2B342685AEDEA2A26DDAC6C437F28FA76250A3E2FF"), WDContexte.compact("0D6606855B8B784D8691FA1B6620EEA4B0C27B6CB8CFE8FF1D0A932B02C2CC4E")},
		{WDContexte.compact("3A73E3DD3EA9CBE50F5B047811035D48D29E0BC0B6F8D1D3046EFAFA007E7CCE"), WDContexte.compact("5C5266FF695929ED53380F72C6B62FA727544F37F5D9B9F3D65514F6435A37BC")},
		{WDContexte.compact("24A6445C6D9359095B055943FC27C8D290C34D0CB79C77863C2A2724ADA7FA9D"), WDContexte.compact("2E38AE78D4F49A1397445A55F83664E660D5708A9328A3A4A2359E19039BB653")},
		{WDContexte.compact("DC335F53BDE1DE0280B560962EF5135AD6826FEE0C0B5B55434DD72E28C9A88A"), WDContexte.compact("BC837229D6CEDDA2C0824A7B3CC96A79EEF77B4593BE56D026DC3328D52A7632")},
		{WDContexte.compact("B9F2009EE70439387F4491DB6DA7584AF6A404F1486C74CAD0EBE8195E672B42"), WDContexte.compact("6FFD66704A79F4A6755AE096A28B75247B627D45BDAFD2D96FCA3C7BED6C64D5")},
		{WDContexte.compact("02A3FA6738B23F977AC261592D36F1384A676BC7888BF0CA7F3D00A78DD2CDF6"), WDContexte.compact("1DF747B097016C951EFB6D973FABBEE425CCDD44B17112E7315BDD94068EE1A6")},
	};

	/**
	 * Countdown of the message that win_Mensaje shows: ojo starts it under this hidden name as timer 21,
	 * every 100 hundredths. Each tick takes a second off txtTieBom; at 0 the message destroys itself: its
	 * files and the photo shown are deleted, its text and photo leave the window and the fire shows.
	 */
	public void fWD_5577C7007953B6BD891E44285F28AEE9C732CE4DD2D7C5A2EFC087FEBA3C2E26()
	{
		// The window is read once, so every later step acts on the one win_Mensaje held by this
		// project.
		GWDFwin_Mensaje vWD_win = mWD_win_Mensaje;
		WDObjet vWD_nSegundos = new WDEntier4();
		// The text shown in txtTieBom is the countdown's only state between ticks. Each tick
		// converts it back to a number, so the value shown is the value counted.
		vWD_nSegundos.setValeur(ConversionFunctions.toNumeriqueDefaut(vWD_win.mWD_txtTieBom.getValeur()));
		// Once destroyed, the message has nothing left to count until ojo shows the next one.
		if (vWD_nSegundos.opInf(1))
		{
			return;
		}
		// For example, "3" becomes 2 and is written back with nothing else done; "1" becomes 0,
		// and the destruction below runs.
		vWD_nSegundos.setValeur(vWD_nSegundos.opPlus(-1));
		vWD_win.mWD_txtTieBom.setValeur(vWD_nSegundos);
		// The count equals 0 on one tick only. Later ticks read 0 and return at the check above,
		// so the deletions run once per message.
		if (vWD_nSegundos.opEgal(0))
		{
			for (String[] vWD_parte : PARTES_MENSAJE)
			{
				// Eleven pairs give eleven deletions. Each name is the first literal, then
				// GWDCPGlobalProcedures.vWD_nMensaActual, then the second literal. That number
				// must still be the shown message's number when the count ends, or other names are
				// deleted.
				TextFunctions.deleteFile(new WDChaineA(vWD_parte[0]).opPlus(GWDCPGlobalProcedures.vWD_nMensaActual).opPlus(vWD_parte[1]).getString());
			}
			// This name is fixed, the same for every message, and is not built from the message
			// number.
			TextFunctions.deleteFile(WDContexte.compact("733A05E47C5F696FA97F3C2DD11FC621B1D94340856358671A070E00A9D69FFEB566E9700013504A0507555679486129"));
			vWD_win.mWD_Static1.setValeur("");
			// Both countdown labels are hidden with the photo, so the 0 written above is never
			// shown.
			vWD_win.mWD_imaFoto.setProp(EWDPropriete.PROP_VISIBLE, false);
			vWD_win.mWD_txtTieBom.setProp(EWDPropriete.PROP_VISIBLE, false);
			vWD_win.mWD_txtTieBom1.setProp(EWDPropriete.PROP_VISIBLE, false);
			vWD_win.mWD_IMG_Fuego.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
	}
}
