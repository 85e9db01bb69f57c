/*
 * A message window of 351 by 600 holding eleven controls and four window globals. creerChamps
 * builds every control with this window as owner. declarerGlobale creates the globals and
 * registers them by name. initialiserObjet sets the window properties, then configures each
 * control and adds it under its name. The control fields stay null until creerChamps runs, so it
 * must come before initialiserObjet. Fixed overrides at the end answer the framework's display
 * queries.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window "win_Mensaje": reads the messages received, one by one (ojo), each destroying itself at the end of its countdown.
 */
public class GWDFwin_Mensaje extends WDFenetre
{
	/**
	 * One field per control; each is null until creerChamps assigns it.
	 */
	public GWDFwin_Mensaje$GWDtxtTieBom mWD_txtTieBom;
	public GWDFwin_Mensaje$GWDOrigen mWD_Origen;
	public GWDFwin_Mensaje$GWDtxtMensajes mWD_txtMensajes;
	public GWDFwin_Mensaje$GWDtxtNumMes mWD_txtNumMes;
	public GWDFwin_Mensaje$GWDStatic1 mWD_Static1;
	public GWDFwin_Mensaje$GWDtxtTieBom1 mWD_txtTieBom1;
	public GWDFwin_Mensaje$GWDimaFoto mWD_imaFoto;
	public GWDFwin_Mensaje$GWDTextEnvia mWD_TextEnvia;
	public GWDFwin_Mensaje$GWDIMG_Fuego mWD_IMG_Fuego;
	public GWDFwin_Mensaje$GWDIMG_Tiempo mWD_IMG_Tiempo;
	public GWDFwin_Mensaje$GWDojo mWD_ojo;
	/** Number of the message shown (1 to 200), 0 before the first. */
	public WDObjet vWD_nMensa = WDVarNonAllouee.ref;
	/**
	 * Registered as nMenIni in declarerGlobale; nothing in this class sets a value. Like the other
	 * globals it holds the WDVarNonAllouee placeholder until declarerGlobale replaces it with a
	 * new WDEntier4.
	 */
	public WDObjet vWD_nMenIni = WDVarNonAllouee.ref;
	/** Messages waiting when the window opened: the total of "n/total". */
	public WDObjet vWD_nMenTot = WDVarNonAllouee.ref;
	/** Id of the message shown. */
	public WDObjet vWD_tIden = WDVarNonAllouee.ref;
	/**
	 * Builds the controls in the same order that initialiserObjet later configures and adds them.
	 * It must run first, because every mWD_ field dereferenced there is otherwise null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_txtTieBom = new GWDFwin_Mensaje$GWDtxtTieBom(this);
		mWD_Origen = new GWDFwin_Mensaje$GWDOrigen(this);
		mWD_txtMensajes = new GWDFwin_Mensaje$GWDtxtMensajes(this);
		mWD_txtNumMes = new GWDFwin_Mensaje$GWDtxtNumMes(this);
		mWD_Static1 = new GWDFwin_Mensaje$GWDStatic1(this);
		mWD_txtTieBom1 = new GWDFwin_Mensaje$GWDtxtTieBom1(this);
		mWD_imaFoto = new GWDFwin_Mensaje$GWDimaFoto(this);
		mWD_TextEnvia = new GWDFwin_Mensaje$GWDTextEnvia(this);
		mWD_IMG_Fuego = new GWDFwin_Mensaje$GWDIMG_Fuego(this);
		mWD_IMG_Tiempo = new GWDFwin_Mensaje$GWDIMG_Tiempo(this);
		mWD_ojo = new GWDFwin_Mensaje$GWDojo(this);
	}
	@Override
	public void declarerGlobale(WDObjet[] tabParam)
	{
		// The base declaration runs first; then each global is created and registered under the
		// name that window code uses to reach it.
		super.declarerGlobale(tabParam);
		vWD_nMensa = new WDEntier4();
		super.ajouterVariableGlobale("nMensa", vWD_nMensa);
		vWD_nMenIni = new WDEntier4();
		super.ajouterVariableGlobale("nMenIni", vWD_nMenIni);
		vWD_nMenTot = new WDEntier4();
		super.ajouterVariableGlobale("nMenTot", vWD_nMenTot);
		// Read once, when the globals are declared. Later changes to the message count are not
		// reflected unless nMenTot is set again.
		vWD_nMenTot.setValeur(GWDCPGlobalProcedures.fWD_totMensa());
		vWD_tIden = new WDChaineA();
		super.ajouterVariableGlobale("tIden", vWD_tIden);
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3239694948763487647L);
		super.setNom("win_Mensaje");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// The 351 by 600 size frames the controls. For example, the message box spans x 8 to 343
		// and y 66 to 401.
		super.setTailleInitiale(351, 600);
		// The title comes in three language variants.
		super.setTitre(WDChaineMultilangue.getString("Mensaje", "Missatge", "Message"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("", "", ""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// The window's own activerEcoute is empty, so no listener is attached at this point.
		activerEcoute();
		// Each control is configured before ajouter registers it. The name passed to ajouter
		// matches the setNom value inside the control, as with Origen.
		mWD_txtTieBom.initialiserObjet();
		super.ajouter("txtTieBom", mWD_txtTieBom);
		mWD_Origen.initialiserObjet();
		super.ajouter("Origen", mWD_Origen);
		mWD_txtMensajes.initialiserObjet();
		super.ajouter("txtMensajes", mWD_txtMensajes);
		mWD_txtNumMes.initialiserObjet();
		super.ajouter("txtNumMes", mWD_txtNumMes);
		mWD_Static1.initialiserObjet();
		super.ajouter("Static1", mWD_Static1);
		mWD_txtTieBom1.initialiserObjet();
		super.ajouter("txtTieBom1", mWD_txtTieBom1);
		mWD_imaFoto.initialiserObjet();
		super.ajouter("imaFoto", mWD_imaFoto);
		mWD_TextEnvia.initialiserObjet();
		super.ajouter("TextEnvia", mWD_TextEnvia);
		mWD_IMG_Fuego.initialiserObjet();
		super.ajouter("IMG_Fuego", mWD_IMG_Fuego);
		mWD_IMG_Tiempo.initialiserObjet();
		super.ajouter("IMG_Tiempo", mWD_IMG_Tiempo);
		mWD_ojo.initialiserObjet();
		super.ajouter("ojo", mWD_ojo);
		// Setup is closed only after all eleven controls have been added.
		super.terminerInitialisation();
	}
	@Override
	public void activerEcoute()
	{
	}
	/**
	 * These overrides give constant answers: maximised, light theme, title bar shown, action bar
	 * not hidden automatically, and automatic scroll on.
	 */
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
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	@Override
	public int getModeActionBar()
	{
		return 1;
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	/**
	 * The template name returned here matches the template folder of the inner frame image used by
	 * the input controls.
	 */
	@Override
	public String getNomGabarit()
	{
		return "190 FBOOKING2#WM";
	}
	/**
	 * This is the same project singleton that the edit activity uses to find win_Edicion.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPTelegrama.getInstance();
	}
}
