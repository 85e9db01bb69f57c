/*
 * Defines the "New" button of the contacts window. initialiserObjet lays it out, gives it a label
 * in three languages, frames and a background, and enables its click listener through
 * activerEcoute before terminerInitialisation ends setup. A left click first runs the base
 * handling, then calls FieldActions.resetAll, then opens the edit window held by the project
 * singleton. That window receives two parameters: a string unpacked by WDContexte.compact and the
 * integer 1.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.FieldActions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDFwin_Contactos$GWDButton1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
{
	/**
	 * Owning window, used by initialiserObjet to attach this button; it is set once in the
	 * constructor and never reassigned.
	 */
	final GWDFwin_Contactos parentWindow;
	GWDFwin_Contactos$GWDButton1(GWDFwin_Contactos window)
	{
		super();
		this.parentWindow = window;
	}
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentWindow.getWDFenetreThis());
		super.setQuid(3239695490177678009l);
		super.setChecksum("1701803963");
		super.setNom("Button1");
		super.setType(4);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setLibelle(WDChaineMultilangue.getString("Nuevo", "Nou", "New"));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Position 8,445 with size 56x37 puts this button at the left of the bottom row. It shares
		// y 445 and height 37 with the Back button at x 255.
		super.setPositionInitiale(8, 445);
		super.setTailleInitiale(56, 37);
		super.setPlan(1);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		super.setAncrageInitial(1, 0, 1000, 1000, 1000, 0);
		super.setNumTab(1);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0, 0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage(WDChaineMultilangue.getString("", "", ""), 0, 2, 1, null, null, null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0, 8023658);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0, 8023658);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0, 8023658);
		super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0d, 2.0d, 1, 1));
		super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0d, 2.0d, 1, 1));
		super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0d, 2.0d, 1, 1));
		super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
		// Calls the override above, which only enables the click listener. It runs after all
		// visual settings and just before terminerInitialisation.
		activerEcoute();
		super.terminerInitialisation();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// resetAll is called before openWindow, so whatever it resets is done before the edit
		// window starts its own setup.
		FieldActions.resetAll();
		// The target is read from the project singleton's mWD_win_Edicion field, not from
		// parentWindow. The string parameter is built from an encoded literal, and the integer 1
		// is wrapped in a WDEntier4.
		WindowFunctions.openWindow(GWDPTelegrama.getInstance().mWD_win_Edicion, new WDObjet[]{new WDChaineA(WDContexte.compact("60C3583C8ACBFD29ACA771E25DAEF8B0249AB3FBBF11749D2C70602BE39FB2A5")), new WDEntier4(1)});
	}
}
