/*
 * Defines the btnGrupos button of the DB error window. After base click handling, a click sets the
 * window's plane to 2, where the Validate1 and btnGrupos2 buttons are declared. The window is
 * reached through the project singleton GWDPTelegrama rather than through parentWindow.
 * initialiserObjet sets the button's layout and style, places it on plane 1, and registers the
 * click listener just before terminerInitialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFwin_DB_Error$GWDbtnGrupos extends WDBouton
{
	/**
	 * Used only by initialiserObjet, to bind the button to its window. The click handler instead
	 * reaches the window through the project instance.
	 */
	final GWDFwin_DB_Error parentWindow;
	GWDFwin_DB_Error$GWDbtnGrupos(GWDFwin_DB_Error parent){parentWindow=parent;}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Sets plane 2 on the window held by the project instance, the plane on which Validate1
		// and btnGrupos2 are declared. btnGrupos2 sets it back to 1.
		GWDPTelegrama.getInstance().mWD_win_DB_Error.setProp(EWDPropriete.PROP_PLAN,2);
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentWindow.getWDFenetreThis());
		super.setQuid(3239695236651012607L);
		super.setChecksum("");
		super.setNom("btnGrupos");
		super.setType(4);
		super.setBulle((WDChaineMultilangue.getString("","","")));
		// The label is given in three languages, and the framework picks one according to the
		// running language.
		super.setLibelle((WDChaineMultilangue.getString("Grupos","Grup","Team")));
		super.setMenuContextuelSysteme();
		super.setNote("",(WDChaineMultilangue.getString("","","")));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(184,404);
		super.setTailleInitiale(60,41);
		// Declared on plane 1, together with btnGrupos1. Returning to this plane is what
		// btnGrupos2's click does.
		super.setPlan(1);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		super.setAncrageInitial(1,0,1000,1000,1000,0);
		super.setNumTab(2);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0,0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage((WDChaineMultilangue.getString("","","")),0,2,1,null,null,null);
		super.setStyleLibelleRepos(8023658,creerPolice_GEN("Verdana",-8d, 0),0,8023658);
		super.setStyleLibelleSurvol(8023658,creerPolice_GEN("Verdana",-8d, 0),0,8023658);
		super.setStyleLibelleEnfonce(8023658,creerPolice_GEN("Verdana",-8d, 0),0,8023658);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2d,2d,1,1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2d,2d,1,1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2d,2d,1,1));
		super.setImageFond9Images(new int[]{},10,10,8,8);
		super.setImageFond((WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10")),1,0,1,6);
		// The click listener is registered only once every property is set, immediately before the
		// framework finishes initialising the control.
		activerEcoute();
		super.terminerInitialisation();
	}
}
