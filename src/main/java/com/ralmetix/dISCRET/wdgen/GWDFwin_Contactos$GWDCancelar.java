/*
 * Defines the Back button of the contacts window. initialiserObjet places it at the right end of
 * the bottom row, gives it a label in three languages, frames and a background, and enables its
 * click listener before terminerInitialisation ends setup. A left click closes the current window.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;

class GWDFwin_Contactos$GWDCancelar extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
{
	/**
	 * Owning window, stored by the constructor and read once in initialiserObjet to attach the
	 * button.
	 */
	final GWDFwin_Contactos parentWindow;
	GWDFwin_Contactos$GWDCancelar(GWDFwin_Contactos window)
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
		super.setQuid(3239695490178267833l);
		super.setChecksum("1702393787");
		super.setNom("Cancelar");
		super.setType(4);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setLibelle(WDChaineMultilangue.getString("Volver", "Tornar", "Back"));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Position 255,445 with width 79 ends at x 334, which is inside the window's width of 351.
		// It shares y 445 and height 37 with Button1.
		super.setPositionInitiale(255, 445);
		super.setTailleInitiale(79, 37);
		super.setPlan(1);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(3);
		super.setAncrageInitial(1, 0, 1000, 1000, 1000, 0);
		super.setNumTab(3);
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
		// Calls the override above, which only enables the click listener, just before
		// terminerInitialisation.
		activerEcoute();
		super.terminerInitialisation();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		// The base click handling runs before the window closes. Unlike Cancel1, this button leaves the
		// window's plane unchanged.
		super.clicSurBoutonGauche();
		// closeCurrentWindow names no window, so the click relies on the contacts window being the
		// current one when it fires.
		WindowFunctions.closeCurrentWindow();
	}
}
