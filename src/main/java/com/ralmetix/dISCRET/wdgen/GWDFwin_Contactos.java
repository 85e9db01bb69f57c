/*
 * Defines the contacts window. creerChamps builds each control with this window as its owner.
 * initialiserObjet then sets the window's own properties, initialises and registers each control
 * by name in a fixed order, adds the action bar last, and ends with terminerInitialisation.
 * declarerGlobale sets the window to plane 1, fills the group field from TextFunctions.loadText,
 * and registers the global aContact array. Closing the window also calls
 * DataFileFunctions.closeAll.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.DataFileFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFwin_Contactos extends WDFenetre
{
	public GWDFwin_Contactos$GWDButton1 mWD_Button1;
	public GWDFwin_Contactos$GWDLooper_EXPRESS_telegramaDB mWD_Looper_EXPRESS_telegramaDB;
	public GWDFwin_Contactos$GWDCancelar mWD_Cancelar;
	public GWDFwin_Contactos$GWDbtnGrupos mWD_btnGrupos;
	public GWDFwin_Contactos$GWDCancel1 mWD_Cancel1;
	public GWDFwin_Contactos$GWDedtGrupo mWD_edtGrupo;
	public GWDFwin_Contactos$GWDValidate1 mWD_Validate1;
	public GWDFwin_Contactos$GWDTable1 mWD_Table1;
	public GWDFwin_Contactos$GWDCancelar1 mWD_Cancelar1;
	public GWDFwin_Contactos$GWDLooper1 mWD_Looper1;
	public GWDFwin_Contactos$GWDImage1 mWD_Image1;

	/**
	 * Holds the unallocated reference until declarerGlobale replaces it with an array and
	 * registers it as the global aContact.
	 */
	public WDObjet vWD_aContact = WDVarNonAllouee.ref;
	public GWDFwin_Contactos$GWDACTB_ActionBar mWD_ACTB_ActionBar;

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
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
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		// Returns the project singleton, the same instance the buttons use to reach
		// mWD_win_Edicion and mWD_win_Contactos.
		return GWDPTelegrama.getInstance();
	}

	@Override
	public String getNomGabarit()
	{
		return "190 FBOOKING2#WM";
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// creerChamps must run before initialiserObjet, which dereferences each of these fields;
		// until they are assigned here they are null.
		mWD_Button1 = new GWDFwin_Contactos$GWDButton1(this);
		mWD_Looper_EXPRESS_telegramaDB = new GWDFwin_Contactos$GWDLooper_EXPRESS_telegramaDB(this);
		mWD_Cancelar = new GWDFwin_Contactos$GWDCancelar(this);
		mWD_btnGrupos = new GWDFwin_Contactos$GWDbtnGrupos(this);
		mWD_Cancel1 = new GWDFwin_Contactos$GWDCancel1(this);
		mWD_edtGrupo = new GWDFwin_Contactos$GWDedtGrupo(this);
		mWD_Validate1 = new GWDFwin_Contactos$GWDValidate1(this);
		mWD_Table1 = new GWDFwin_Contactos$GWDTable1(this);
		mWD_Cancelar1 = new GWDFwin_Contactos$GWDCancelar1(this);
		mWD_Looper1 = new GWDFwin_Contactos$GWDLooper1(this);
		mWD_Image1 = new GWDFwin_Contactos$GWDImage1(this);
		mWD_ACTB_ActionBar = new GWDFwin_Contactos$GWDACTB_ActionBar(this);
	}

	@Override
	public void initialiserObjet()
	{
		// Propriete Win
		setQuid(3239695490177612473l);
		setChecksum("1707117612");
		setNom("win_Contactos");
		setType(1);
		setBulle(WDChaineMultilangue.getString("", "", ""));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setNote("", WDChaineMultilangue.getString("", "", ""));
		setCouleur(0);
		setCouleurFond(16053492);
		setPositionInitiale(0, 0);
		// A 351x503 window holds the bottom row at y 445 with height 37, which reaches 482, and
		// Cancelar's right edge at 334.
		setTailleInitiale(351, 503);
		setTitre(WDChaineMultilangue.getString("Contactos", "About", "About"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPositionFenetre(1);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", "", ""), 1, 0, 1);
		setCouleurTexteAutomatique(-201326592);
		setCouleurBarreSysteme(-16777215);

		// Calls the empty override above, so nothing is registered for the window itself.
		activerEcoute();
		// Each control is initialised before ajouter registers it. The registered names match the
		// setNom value inside each control, for example "Button1" and "Cancelar".
		mWD_Button1.initialiserObjet();
		super.ajouter("Button1", mWD_Button1);
		mWD_Looper_EXPRESS_telegramaDB.initialiserObjet();
		super.ajouter("Looper_EXPRESS_telegramaDB", mWD_Looper_EXPRESS_telegramaDB);
		mWD_Cancelar.initialiserObjet();
		super.ajouter("Cancelar", mWD_Cancelar);
		mWD_btnGrupos.initialiserObjet();
		super.ajouter("btnGrupos", mWD_btnGrupos);
		mWD_Cancel1.initialiserObjet();
		super.ajouter("Cancel1", mWD_Cancel1);
		mWD_edtGrupo.initialiserObjet();
		super.ajouter("edtGrupo", mWD_edtGrupo);
		mWD_Validate1.initialiserObjet();
		super.ajouter("Validate1", mWD_Validate1);
		mWD_Table1.initialiserObjet();
		super.ajouter("Table1", mWD_Table1);
		mWD_Cancelar1.initialiserObjet();
		super.ajouter("Cancelar1", mWD_Cancelar1);
		mWD_Looper1.initialiserObjet();
		super.ajouter("Looper1", mWD_Looper1);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		// The action bar is registered through ajouterActionBar rather than ajouter, after every
		// other control and before terminerInitialisation.
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}

	@Override
	public void declarerGlobale(WDObjet[] _tabWD_Parametre)
	{
		// The base declaration runs before the plane change and the field fill below.
		super.declarerGlobale(_tabWD_Parametre);
		// The plane is set through the project singleton's mWD_win_Contactos rather than this.
		// Cancel1's click writes the same plane 1 back.
		GWDPTelegrama.getInstance().mWD_win_Contactos.setProp(EWDPropriete.PROP_PLAN, 1);
		// Needs mWD_edtGrupo, which creerChamps assigns. The argument comes from an encoded
		// literal unpacked by WDContexte.compact, and getString converts it to a Java String for
		// loadText.
		mWD_edtGrupo.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("6F481CB531FA2D5C05577262E518207069DD2653667BA215BAD3747D3276668B")).getString()));
		// Replaces the unallocated reference with a WDTableauSimple built from the dimension array
		// {0}. The next line registers it as aContact.
		vWD_aContact = new WDTableauSimple(new int[]{0});
		super.ajouterVariableGlobale("aContact", vWD_aContact);
	}

	@Override
	public void fermetureFenetre()
	{
		// The base closing runs first, then DataFileFunctions.closeAll is called.
		super.fermetureFenetre();
		DataFileFunctions.closeAll();
	}
}
