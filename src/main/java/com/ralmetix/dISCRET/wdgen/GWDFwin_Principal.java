/*
 * Defines the main window of the project. creerChamps builds the field objects, and
 * initialiserObjet declares seventeen layouts, sets window properties and registers each field.
 * declarerGlobale allocates the window's globals, then checks whether two files exist: if both do,
 * it loads the saved count and message; if not, it writes a file and opens the configuration
 * window. init then calls fWD_activarTimer(true), which writes the timer flag to the settings
 * store and has fWD_refreshStatus reload it into lTActivo. The focus handlers keep the project's
 * lMainWinBack flag in step with whether this window is in front.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.DateFunctions;
import fr.pcsoft.wdjava.api.DeviceInfo;
import fr.pcsoft.wdjava.api.FieldActions;
import fr.pcsoft.wdjava.api.NotificationFunctions;
import fr.pcsoft.wdjava.api.SettingsStore;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFwin_Principal extends WDFenetre
{
	/**
	 * The field members are null until creerChamps runs, so initialiserObjet and declarerGlobale,
	 * which both call methods on them, depend on creerChamps having run first.
	 */
	public GWDFwin_Principal$GWDTextEnvia mWD_TextEnvia ;
	public GWDFwin_Principal$GWDEdit2 mWD_Edit2 ;
	public GWDFwin_Principal$GWDStatic1 mWD_Static1 ;
	public GWDFwin_Principal$GWDenviar mWD_enviar ;
	public GWDFwin_Principal$GWDImage2 mWD_Image2 ;
	public GWDFwin_Principal$GWDimgBomba mWD_imgBomba ;
	public GWDFwin_Principal$GWDStatic2 mWD_Static2 ;
	public GWDFwin_Principal$GWDImage5 mWD_Image5 ;
	public GWDFwin_Principal$GWDStatic3 mWD_Static3 ;
	public GWDFwin_Principal$GWDCheckBox1 mWD_CheckBox1 ;
	public GWDFwin_Principal$GWDCompra mWD_Compra ;
	public GWDFwin_Principal$GWDIMG_Tiempo mWD_IMG_Tiempo ;
	public GWDFwin_Principal$GWDStatic4 mWD_Static4 ;
	public GWDFwin_Principal$GWDStatic6 mWD_Static6 ;
	public GWDFwin_Principal$GWDStatic5 mWD_Static5 ;
	public GWDFwin_Principal$GWDStatic7 mWD_Static7 ;
	public GWDFwin_Principal$GWDStatic8 mWD_Static8 ;
	public GWDFwin_Principal$GWDStatic9 mWD_Static9 ;
	public GWDFwin_Principal$GWDStatic10 mWD_Static10 ;
	public GWDFwin_Principal$GWDtxtNumMes mWD_txtNumMes ;
	public GWDFwin_Principal$GWDButton2 mWD_Button2 ;
	public GWDFwin_Principal$GWDImage1 mWD_Image1 ;
	public GWDFwin_Principal$GWDimgAlarm mWD_imgAlarm ;
	public GWDFwin_Principal$GWDimgOldAndroid mWD_imgOldAndroid ;
	public GWDFwin_Principal$GWDStGrup mWD_StGrup ;
	public GWDFwin_Principal$GWDBoton1 mWD_Boton1 ;
	public GWDFwin_Principal$GWDBoton2 mWD_Boton2 ;
	public GWDFwin_Principal$GWDACTB_ActionBar mWD_ACTB_ActionBar ;
	public GWDFwin_Principal$GWDM_Menu mWD__Menu ;
	@Override
	protected void creerChamps( )
	{
		// mWD_GR_Bubbles is declared further down but is created here before any field, and
		// initialiserObjet also initialises and registers it ahead of the fields.
		mWD_GR_Bubbles = new WDGroupe();
		mWD_TextEnvia = new GWDFwin_Principal$GWDTextEnvia(this);
		mWD_Edit2 = new GWDFwin_Principal$GWDEdit2(this);
		mWD_Static1 = new GWDFwin_Principal$GWDStatic1(this);
		mWD_enviar = new GWDFwin_Principal$GWDenviar(this);
		mWD_Image2 = new GWDFwin_Principal$GWDImage2(this);
		mWD_imgBomba = new GWDFwin_Principal$GWDimgBomba(this);
		mWD_Static2 = new GWDFwin_Principal$GWDStatic2(this);
		mWD_Image5 = new GWDFwin_Principal$GWDImage5(this);
		mWD_Static3 = new GWDFwin_Principal$GWDStatic3(this);
		mWD_CheckBox1 = new GWDFwin_Principal$GWDCheckBox1(this);
		mWD_Compra = new GWDFwin_Principal$GWDCompra(this);
		mWD_IMG_Tiempo = new GWDFwin_Principal$GWDIMG_Tiempo(this);
		mWD_Static4 = new GWDFwin_Principal$GWDStatic4(this);
		mWD_Static6 = new GWDFwin_Principal$GWDStatic6(this);
		mWD_Static5 = new GWDFwin_Principal$GWDStatic5(this);
		mWD_Static7 = new GWDFwin_Principal$GWDStatic7(this);
		mWD_Static8 = new GWDFwin_Principal$GWDStatic8(this);
		mWD_Static9 = new GWDFwin_Principal$GWDStatic9(this);
		mWD_Static10 = new GWDFwin_Principal$GWDStatic10(this);
		mWD_txtNumMes = new GWDFwin_Principal$GWDtxtNumMes(this);
		mWD_Button2 = new GWDFwin_Principal$GWDButton2(this);
		mWD_Image1 = new GWDFwin_Principal$GWDImage1(this);
		mWD_imgAlarm = new GWDFwin_Principal$GWDimgAlarm(this);
		mWD_imgOldAndroid = new GWDFwin_Principal$GWDimgOldAndroid(this);
		mWD_StGrup = new GWDFwin_Principal$GWDStGrup(this);
		mWD_Boton1 = new GWDFwin_Principal$GWDBoton1(this);
		mWD_Boton2 = new GWDFwin_Principal$GWDBoton2(this);
		mWD_ACTB_ActionBar = new GWDFwin_Principal$GWDACTB_ActionBar(this);
		mWD__Menu = new GWDFwin_Principal$GWDM_Menu(this);
	}
	public WDGroupe mWD_GR_Bubbles ;
	/**
	 * The window globals start as WDVarNonAllouee.ref. declarerGlobale replaces them with
	 * WDChaineA or WDBooleen instances, so code that reads them earlier sees the unallocated
	 * reference.
	 */
	public WDObjet vWD_numTxtAtEli = WDVarNonAllouee.ref;
	public WDObjet vWD_clave = WDVarNonAllouee.ref;
	public WDObjet vWD_stlic = WDVarNonAllouee.ref;
	public WDObjet vWD_lInstala = WDVarNonAllouee.ref;
	public WDObjet vWD_diahoy = WDVarNonAllouee.ref;
	public WDObjet vWD_telDesti = WDVarNonAllouee.ref;
	public WDObjet vWD_lClave = WDVarNonAllouee.ref;
	@Override
	public void declarerGlobale(WDObjet []param)
	{
		// Each global is allocated, registered under its name with ajouterVariableGlobale, and
		// afterwards assigned only through setValeur on the field.
		vWD_numTxtAtEli = new WDChaineA();
		super.ajouterVariableGlobale("numTxtAtEli", vWD_numTxtAtEli);
		vWD_clave = new WDChaineA();
		super.ajouterVariableGlobale("clave", vWD_clave);
		vWD_stlic = new WDChaineA();
		super.ajouterVariableGlobale("stlic", vWD_stlic);
		vWD_lInstala = new WDBooleen();
		super.ajouterVariableGlobale("lInstala", vWD_lInstala);
		vWD_diahoy = new WDChaineA();
		super.ajouterVariableGlobale("diahoy", vWD_diahoy);
		// diahoy holds, as a string, what DateFunctions.getDayOfWeek returns for the current
		// system date.
		vWD_diahoy.setValeur(DateFunctions.getDayOfWeek(DateFunctions.getSystemDate()));
		// This first visibility setting never lasts: both branches of the cadL test below assign
		// Compra's visibility again.
		mWD_Compra.setProp(EWDPropriete.PROP_VISIBLE, false);
		vWD_telDesti = new WDChaineA();
		super.ajouterVariableGlobale("telDesti", vWD_telDesti);
		// Static4 shows text stored in compacted form, which WDContexte.compact expands at run
		// time.
		mWD_Static4.setValeur(WDContexte.compact("656A63F869FFFAE6E103307E5092765D629A9EF7BD23E492B71290A1B085B0363BBA00F6A6C868A1DC9E20DB4EE5FB70"));
		vWD_lClave = new WDBooleen();
		super.ajouterVariableGlobale("lClave", vWD_lClave);
		vWD_lClave.setValeur(false);
		// The timer image starts hidden and the enviar button starts visible on every load of this
		// window.
		mWD_IMG_Tiempo.setProp(EWDPropriete.PROP_VISIBLE, false);
		mWD_enviar.setProp(EWDPropriete.PROP_VISIBLE, true);
		{
			// This flag lives on the GWDPTelegrama singleton rather than on the window, so other
			// windows can read it.
			GWDPTelegrama.getInstance().vWD_lWinMain.setValeur(true);
		}
		// Device information index 1 is read as a number, with a default if it cannot be
		// converted. A value of 5 shows imgOldAndroid; 6 or more leaves it as initialised.
		if (ConversionFunctions.toNumeriqueDefaut(DeviceInfo.getInfoByIndex(1)).opInf(6)) {
			mWD_imgOldAndroid.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
		// A cadL value of 1 keeps Compra hidden. Any other value is reset to 0 and shows Compra.
		if (GWDCPGlobalProcedures.vWD_cadL.opEgal(1)) {
			mWD_Compra.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		else {
			GWDCPGlobalProcedures.vWD_cadL.setValeur(0);
			mWD_Compra.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
		// The normal path needs both files to exist. If either is missing, the else branch sets
		// lInstala, writes a file and opens the configuration window instead.
		if (TextFunctions.exists(new WDChaineA(WDContexte.compact("B229852CA63595336F3D13235B0DB15B95A5C4F59D3FB482F574A9A6E76A2154")).getString()).getBoolean() && TextFunctions.exists(new WDChaineA(WDContexte.compact("25248D81B52027836C7D5AA0C0236249B6DBE25117E3354E9F91576E2C4EB269")).getString()).getBoolean()) {
			// fWD_cargaNum must run before Edit2 is filled, because it is what sets numTxtAtEli;
			// without it, Edit2 would get the freshly allocated WDChaineA.
			fWD_cargaNum();
			mWD_Edit2.setValeur(vWD_numTxtAtEli);
			// TextEnvia takes the message held in GWDCPGlobalProcedures.vWD_txtMensa.
			mWD_TextEnvia.setValeur(GWDCPGlobalProcedures.vWD_txtMensa);
			FieldActions.setFocus(mWD_Button2);
			{
				// lPriVez is cleared before fWD_actUser is called, so later loads skip the call
				// even if it throws.
				if (GWDCPGlobalProcedures.vWD_lPriVez.getBoolean())
				{
					GWDCPGlobalProcedures.vWD_lPriVez.setValeur(false);
					GWDCPGlobalProcedures.fWD_actUser();
					}
				}
		}
		else {
			vWD_lInstala.setValeur(true);
			// The second compacted string is written into the file named by the first. Then the
			// configuration window held by the project is opened, and Edit2 and TextEnvia are left
			// unfilled.
			TextFunctions.writeFile(new WDChaineA(WDContexte.compact("44AFDD4B2DAFE74C262784CF18A254F4D94E351B61AABF53CC94F43A1253CAF7")).getString(), new WDChaineA(WDContexte.compact("5E1BD72BC127F00C2D545305DD97A48314FC655A9DD977671239DC94578B303B")));
			WindowFunctions.showWindowDefault(GWDPTelegrama.getInstance().mWD_win_Configuracion);
		}
	}
	/**
	 * activo is read as a boolean. true sets lTActivo and stores "true" under the txPrefSave key;
	 * false stores "false". lTActivo is then overwritten by fWD_refreshStatus.
	 */
	public void fWD_activarTimer(WDObjet activo)
	{
		initExecProcLocale("ActivarTimer");
		// initExecProcLocale and finExecProcLocale bracket the body, and the finally block runs
		// finExecProcLocale even when a call throws.
		try {
			if (WDParametre.traiterParametre(activo, 1, false, 1).getBoolean())
			{
				GWDPTelegrama.getInstance().vWD_lTActivo.setValeur(true);
				SettingsStore.putSetting(GWDPTelegrama.getInstance().vWD_txPrefSave.getString(), new WDBooleen(true).getString());
				{
					// The notification is started and registered only when getIdentifier returns
					// -1 for the name in txNomPersis; for any other result it is left alone.
					if (NotificationFunctions.getIdentifier(GWDPTelegrama.getInstance().vWD_txNomPersis.getString()).opEgal(-1))
					{
						// The notification is started with mode 2 and the procedure name
						// GlobalProcedures.TimBusMSG as a string, then registered with nPerse.
						NotificationFunctions.execute(GWDPTelegrama.getInstance().vWD_txNomPersis.getString(), 2, new WDChaineA("GlobalProcedures.TimBusMSG"));
						NotificationFunctions.register(GWDPTelegrama.getInstance().vWD_txNomPersis.getString(), GWDPTelegrama.getInstance().vWD_nPerse);
					}
					}
			}
			else {
				// The false branch changes only the flag and the stored setting; it does not touch
				// the notification.
				GWDPTelegrama.getInstance().vWD_lTActivo.setValeur(false);
				SettingsStore.putSetting(GWDPTelegrama.getInstance().vWD_txPrefSave.getString(), new WDBooleen(false).getString());
			}
			fWD_refreshStatus();
		} 
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_cargaNum( )
	{
		initExecProcLocale("cargaNum");
		try {
			// The file-existence result is compared with opEgal(true) rather than read with
			// getBoolean.
			if (TextFunctions.exists(new WDChaineA(WDContexte.compact("2CCDF217218E353E00C1F3C0D91C1188DC423B917B05DD9ABC9A11B4F48B7058")).getString()).opEgal(true))
			{
				// For example, a file holding 25 gives 25, while a file holding 0 or nothing falls
				// through to 10 in the check below.
				vWD_numTxtAtEli.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("247BD47DCB2C6012838B5B94A1A6C7689256459340FF1CB3E36E71C590336BE6")).getString()));
			}
			else {
				vWD_numTxtAtEli.setValeur(10);
			}
			// Fall back to 10 when the loaded value is empty, null or zero
			{
				// The single | operators evaluate all three tests without short-circuiting, and
				// any one that is true resets the value to 10.
				if (((vWD_numTxtAtEli.opEgal("")) | vWD_numTxtAtEli.isNull()) | vWD_numTxtAtEli.opEgal(0))
				{
					vWD_numTxtAtEli.setValeur(10);
				}
				}
		} 
		finally
		{
			finExecProcLocale();
		}
	}
	@Override
	public void initialiserObjet()
	{
		// In the nth declarerAgencement call, the second and third arguments equal the size that
		// appliquerAgencement sets for case n. For example, the third call (640, 1019) matches
		// case 2. Each portrait/landscape pair swaps those two values, with a final argument of 0
		// or 1; the seventeenth call uses 2.
		declarerAgencement(64, 320, 480, 320, 480, 160, 0);
		declarerAgencement(64, 480, 320, 320, 480, 160, 1);
		declarerAgencement(64, 640, 1019, 480, 800, 120, 0);
		declarerAgencement(64, 1067, 592, 480, 800, 120, 1);
		declarerAgencement(64, 320, 533, 480, 800, 240, 0);
		declarerAgencement(64, 533, 320, 480, 800, 240, 1);
		declarerAgencement(64, 360, 591, 540, 960, 240, 0);
		declarerAgencement(64, 640, 360, 540, 960, 240, 1);
		declarerAgencement(64, 384, 592, 768, 1280, 320, 0);
		declarerAgencement(64, 640, 336, 768, 1280, 320, 1);
		declarerAgencement(64, 411, 731, 1080, 1920, 420, 0);
		declarerAgencement(64, 731, 411, 1080, 1920, 420, 1);
		declarerAgencement(64, 677, 1084, 800, 1280, 189, 0);
		declarerAgencement(64, 1084, 677, 800, 1280, 189, 1);
		declarerAgencement(64, 800, 1232, 1200, 1920, 240, 0);
		declarerAgencement(64, 1280, 752, 1200, 1920, 240, 1);
		declarerAgencement(64, 351, 632, 0, 0, 160, 2);
		super.setQuid(3239694703815290240L);
		super.setChecksum("1323549364");
		super.setNom("win_Principal");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// The initial size of the selected layout is applied here, before any field is initialised
		// or added.
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre(WDChaineMultilangue.getString("Principal", "Overview", "Overview"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Bg_SleekRoot.png?_3NP_7_22_8_8", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Bg_SleekRoot.png?_3NP_7_22_8_8", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Bg_SleekRoot.png?_3NP_7_22_8_8"), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// activerEcoute is overridden below to call activerEcouteurFocus, and it runs before any
		// field is registered.
		activerEcoute();
		// Each field is initialised before it is registered with ajouter under its name. Note that
		// the two buttons are registered as Botón1 and Botón2, with an accent their Java fields
		// lack, so name lookups must use the accented form.
		mWD_GR_Bubbles.init("GR_Bubbles");
		ajouter("GR_Bubbles", mWD_GR_Bubbles);
		mWD_TextEnvia.initialiserObjet();
		super.ajouter("TextEnvia", mWD_TextEnvia);
		mWD_Edit2.initialiserObjet();
		super.ajouter("Edit2", mWD_Edit2);
		mWD_Static1.initialiserObjet();
		super.ajouter("Static1", mWD_Static1);
		mWD_enviar.initialiserObjet();
		super.ajouter("enviar", mWD_enviar);
		mWD_Image2.initialiserObjet();
		super.ajouter("Image2", mWD_Image2);
		mWD_imgBomba.initialiserObjet();
		super.ajouter("imgBomba", mWD_imgBomba);
		mWD_Static2.initialiserObjet();
		super.ajouter("Static2", mWD_Static2);
		mWD_Image5.initialiserObjet();
		super.ajouter("Image5", mWD_Image5);
		mWD_Static3.initialiserObjet();
		super.ajouter("Static3", mWD_Static3);
		mWD_CheckBox1.initialiserObjet();
		super.ajouter("CheckBox1", mWD_CheckBox1);
		mWD_Compra.initialiserObjet();
		super.ajouter("Compra", mWD_Compra);
		mWD_IMG_Tiempo.initialiserObjet();
		super.ajouter("IMG_Tiempo", mWD_IMG_Tiempo);
		mWD_Static4.initialiserObjet();
		super.ajouter("Static4", mWD_Static4);
		mWD_Static6.initialiserObjet();
		super.ajouter("Static6", mWD_Static6);
		mWD_Static5.initialiserObjet();
		super.ajouter("Static5", mWD_Static5);
		mWD_Static7.initialiserObjet();
		super.ajouter("Static7", mWD_Static7);
		mWD_Static8.initialiserObjet();
		super.ajouter("Static8", mWD_Static8);
		mWD_Static9.initialiserObjet();
		super.ajouter("Static9", mWD_Static9);
		mWD_Static10.initialiserObjet();
		super.ajouter("Static10", mWD_Static10);
		mWD_txtNumMes.initialiserObjet();
		super.ajouter("txtNumMes", mWD_txtNumMes);
		mWD_Button2.initialiserObjet();
		super.ajouter("Button2", mWD_Button2);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_imgAlarm.initialiserObjet();
		super.ajouter("imgAlarm", mWD_imgAlarm);
		mWD_imgOldAndroid.initialiserObjet();
		super.ajouter("imgOldAndroid", mWD_imgOldAndroid);
		mWD_StGrup.initialiserObjet();
		super.ajouter("StGrup", mWD_StGrup);
		mWD_Boton1.initialiserObjet();
		super.ajouter("Botón1", mWD_Boton1);
		mWD_Boton2.initialiserObjet();
		super.ajouter("Botón2", mWD_Boton2);
		// The action bar and main menu are registered through dedicated calls after all ordinary
		// fields, and terminerInitialisation comes last.
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		super.terminerInitialisation();
	}
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public int getModeActionBar()
	{
		return 2;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public void appliquerAgencement(int indiceAgencement)
	{
		// The base implementation runs first, then the initial size is set for indices 0 to 16.
		// Any other index keeps whatever size the base call left.
		super.appliquerAgencement(indiceAgencement);
		switch(indiceAgencement) {
			case 0: super.setTailleInitiale(320, 480); break;
			case 1: super.setTailleInitiale(480, 320); break;
			case 2: super.setTailleInitiale(640, 1019); break;
			case 3: super.setTailleInitiale(1067, 592); break;
			case 4: super.setTailleInitiale(320, 533); break;
			case 5: super.setTailleInitiale(533, 320); break;
			case 6: super.setTailleInitiale(360, 591); break;
			case 7: super.setTailleInitiale(640, 360); break;
			case 8: super.setTailleInitiale(384, 592); break;
			case 9: super.setTailleInitiale(640, 336); break;
			case 10: super.setTailleInitiale(411, 731); break;
			case 11: super.setTailleInitiale(731, 411); break;
			case 12: super.setTailleInitiale(677, 1084); break;
			case 13: super.setTailleInitiale(1084, 677); break;
			case 14: super.setTailleInitiale(800, 1232); break;
			case 15: super.setTailleInitiale(1280, 752); break;
			// Index 16 matches the seventeenth declared layout, whose fourth and fifth arguments
			// are 0.
			case 16: super.setTailleInitiale(351, 632); break;
		}
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 2;
	}
	@Override
	public WDProjet getProjet()
	{
		// Returns the GWDPTelegrama singleton, the same object whose fields this window reads and
		// writes throughout.
		return GWDPTelegrama.getInstance();
	}
	@Override
	public String getNomGabarit()
	{
		return "190 FBOOKING2#WM";
	}
	@Override
	public void init()
	{
		super.init();
		// Each init switches the timer on unconditionally, which also writes the true form to the
		// settings store, whatever value was stored before.
		fWD_activarTimer(new WDBooleen(true));
	}
	@Override
	public void perteDeFocus()
	{
		super.perteDeFocus();
		// perteDeFocus and trtDesactivationApplication set lMainWinBack to true, and priseDeFocus
		// sets it to false. The flag is therefore true from a focus loss or app deactivation until
		// the next focus gain.
		GWDPTelegrama.getInstance().vWD_lMainWinBack.setValeur(true);
	}
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		GWDPTelegrama.getInstance().vWD_lMainWinBack.setValeur(false);
		// On each focus gain, fWD_totMensa runs first, and then txtNumMes shows the static
		// GWDPTelegrama.vWD_nExt, which is read after that call.
		GWDCPGlobalProcedures.fWD_totMensa();
		mWD_txtNumMes.setValeur(GWDPTelegrama.vWD_nExt);
	}
	@Override
	public void trtDesactivationApplication()
	{
		super.trtDesactivationApplication();
		GWDPTelegrama.getInstance().vWD_lMainWinBack.setValeur(true);
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	public void fWD_refreshStatus( )
	{
		initExecProcLocale("RefreshStatus");
		try {
			// The default passed here is the string form of WDBooleen(false), the same form
			// fWD_activarTimer writes for false, so a setting that was never stored leaves
			// lTActivo false.
			if (SettingsStore.getSetting(GWDPTelegrama.getInstance().vWD_txPrefSave.getString(), new WDBooleen(false).getString()).getBoolean())
			{
				GWDPTelegrama.getInstance().vWD_lTActivo.setValeur(true);
			}
			else {
				GWDPTelegrama.getInstance().vWD_lTActivo.setValeur(false);
			}
		} 
		finally
		{
			finExecProcLocale();
		}
	}
	@Override
	public void activerEcoute() {
		// Only the focus listener is enabled; this is the listener that initialiserObjet turns on
		// through activerEcoute.
		super.activerEcouteurFocus();
	}
}
