/*
 * Defines a cancel button on plane 2 of the contacts window. initialiserObjet lays it out with an
 * image and no label, sets frames whose hover and pressed colours differ, enables its click
 * listener, and finishes with terminerInitialisation. After the base handling, a left click sets
 * the contacts window's plane back to 1 through the project singleton. That is the same value
 * declarerGlobale sets when the window opens.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;

class GWDFwin_Contactos$GWDCancel1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
{
	/**
	 * Owning window, used only by initialiserObjet to attach the button; it is fixed at
	 * construction.
	 */
	final GWDFwin_Contactos parentWindow;
	GWDFwin_Contactos$GWDCancel1(GWDFwin_Contactos window)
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
		super.setQuid(3239695490178398905l);
		super.setChecksum("1702524859");
		super.setNom("Cancel1");
		super.setType(4);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(214, 81);
		super.setTailleInitiale(62, 36);
		// This button sits on plane 2, while the bottom-row buttons sit on plane 1. Its own click
		// switches the window to plane 1.
		super.setPlan(2);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(5);
		super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
		super.setNumTab(7);
		super.setLettreAppel(65535);
		super.setTypeBouton(3);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0, 0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		// The button shows a picture but has an empty label, so the picture is its only visible
		// content.
		super.setImage(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Cancel_16_5.png?E5", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Cancel_16_5.png?E5", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Cancel_16_5.png?E5"), 0, 1, 5, null, null, null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0, 8023658);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0, 8023658);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0, 8023658);
		super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0d, 2.0d, 1, 1));
		// The hover and pressed frames change only the third colour, from 15395562 at rest to
		// 15255216 and 15853019. Button1 and Cancelar keep the same value in all three states.
		super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15255216, 2.0d, 2.0d, 1, 1));
		super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15853019, 2.0d, 2.0d, 1, 1));
		super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_BTN_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_BTN_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_BTN_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
		// Enables the click listener after every visual setting and before terminerInitialisation.
		activerEcoute();
		super.terminerInitialisation();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// This goes through the project singleton's mWD_win_Contactos rather than parentWindow, so
		// it changes whichever window that field holds.
		GWDPTelegrama.getInstance().mWD_win_Contactos.setProp(EWDPropriete.PROP_PLAN, 1);
	}
}
