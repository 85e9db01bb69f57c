/*
 * Defines win_DB_Error, a contacts window with seven controls, among them edtGrupo, Validate1,
 * Cancel1 and Table1. creerChamps builds every control with this window as owner. initialiserObjet
 * sets the window's properties, then initialises each control and registers it by name, and
 * terminerInitialisation closes the setup. declarerGlobale puts the singleton's instance of the
 * window on plane 1 and loads a saved text into edtGrupo. The fixed getters choose a maximised,
 * light, titled display.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window "win_DB_Error": the contacts and groups window used below Android 6 (plane 1: "Grupos" and "Volver"; plane 2: the group lookup).
 */
public class GWDFwin_DB_Error extends WDFenetre
{
	/**
	 * The control fields are public, so code outside the window can reach them through the
	 * singleton's window field.
	 */
	public GWDFwin_DB_Error$GWDbtnGrupos mWD_btnGrupos;
	public GWDFwin_DB_Error$GWDedtGrupo mWD_edtGrupo;
	public GWDFwin_DB_Error$GWDValidate1 mWD_Validate1;
	public GWDFwin_DB_Error$GWDCancel1 mWD_Cancel1;
	public GWDFwin_DB_Error$GWDTable1 mWD_Table1;
	public GWDFwin_DB_Error$GWDbtnGrupos1 mWD_btnGrupos1;
	public GWDFwin_DB_Error$GWDbtnGrupos2 mWD_btnGrupos2;
	@Override
	protected void creerChamps()
	{
		// Each control receives this window, which its initialiserObjet reads through
		// getWDFenetreThis.
		mWD_btnGrupos = new GWDFwin_DB_Error$GWDbtnGrupos(this);
		mWD_edtGrupo = new GWDFwin_DB_Error$GWDedtGrupo(this);
		mWD_Validate1 = new GWDFwin_DB_Error$GWDValidate1(this);
		mWD_Cancel1 = new GWDFwin_DB_Error$GWDCancel1(this);
		mWD_Table1 = new GWDFwin_DB_Error$GWDTable1(this);
		mWD_btnGrupos1 = new GWDFwin_DB_Error$GWDbtnGrupos1(this);
		mWD_btnGrupos2 = new GWDFwin_DB_Error$GWDbtnGrupos2(this);
	}
	@Override
	public void declarerGlobale(WDObjet[] tabParam)
	{
		// The base declaration runs before the window's own steps.
		super.declarerGlobale(tabParam);
		// as win_Contactos: opens on plane 1, with the group stored by win_Configuracion
		GWDPTelegrama.getInstance().mWD_win_DB_Error.setProp(EWDPropriete.PROP_PLAN, 1);
		// The key passed to loadText is built at run time by WDContexte.compact. The call needs
		// mWD_edtGrupo to exist already, and creerChamps creates it.
		mWD_edtGrupo.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("6F481CB531FA2D5C05577262E518207069DD2653667BA215BAD3747D3276668B")).getString()));
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3239695236650750463L);
		super.setNom("win_DB_Error");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// 20 pixels shorter than win_Contactos_Internos: 460 against 480.
		super.setTailleInitiale(351, 460);
		super.setTitre(WDChaineMultilangue.getString("Contactos", "Contactes", "Contacts"));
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
		activerEcoute();
		// Each control is initialised before ajouter registers it under its name, and every
		// registration comes before terminerInitialisation.
		mWD_btnGrupos.initialiserObjet();
		super.ajouter("btnGrupos", mWD_btnGrupos);
		mWD_edtGrupo.initialiserObjet();
		super.ajouter("edtGrupo", mWD_edtGrupo);
		mWD_Validate1.initialiserObjet();
		super.ajouter("Validate1", mWD_Validate1);
		mWD_Cancel1.initialiserObjet();
		super.ajouter("Cancel1", mWD_Cancel1);
		mWD_Table1.initialiserObjet();
		super.ajouter("Table1", mWD_Table1);
		mWD_btnGrupos1.initialiserObjet();
		super.ajouter("btnGrupos1", mWD_btnGrupos1);
		mWD_btnGrupos2.initialiserObjet();
		super.ajouter("btnGrupos2", mWD_btnGrupos2);
		super.terminerInitialisation();
	}
	@Override
	public void activerEcoute()
	{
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
	@Override
	public String getNomGabarit()
	{
		return "190 FBOOKING2#WM";
	}
	@Override
	public WDProjet getProjet()
	{
		// Returns the same project singleton through which this window's controls change its
		// plane.
		return GWDPTelegrama.getInstance();
	}
}
