/*
 * Defines Button8, the "Cancelar" button on plane 3 of win_Edicion. A click closes the current
 * window. The constructor keeps the owning window. initialiserObjet ties the button to that window
 * and sets its label, place, size and styles. activerEcoute turns on click listening, so
 * clicSurBoutonGauche is reached.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * "Cancelar" of plane 3: closes the window, as Button3 on plane 2.
 */
class GWDFwin_Edicion$GWDButton8 extends WDBouton
{
	/**
	 * Owning window, read by initialiserObjet, so the constructor must set it first.
	 */
	final GWDFwin_Edicion owner;
	GWDFwin_Edicion$GWDButton8(GWDFwin_Edicion owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
		// Turns on click events. It is called from initialiserObjet before the setup ends.
		super.activerEcouteurClic();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		// The base click handling runs before the window is closed.
		super.clicSurBoutonGauche();
		// closeCurrentWindow acts on whichever window is current when the click happens, not on
		// owner directly.
		WindowFunctions.closeCurrentWindow();
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239695099149571280L);
		super.setNom("Button8");
		super.setType(4);
		super.setLibelle(WDChaineMultilangue.getString("Cancelar", "Cancel·lar", "Cancel"));
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Right of Button7: this button spans x 221 to 308 (221 + 87) and y 187 to 235 (187 + 48),
		// two pixels lower than Button7.
		super.setPositionInitiale(221, 187);
		super.setTailleInitiale(87, 48);
		// Plane 3, shared with Button7.
		super.setPlan(3);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setVisibleInitial(true);
		super.setAltitude(14);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setNumTab(14);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage(WDChaineMultilangue.getString("", "", ""), 0, 2, 1, null, null, null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		// Each state gets its own frame from a separate factory call with identical arguments.
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
		// Click listening is turned on before terminerInitialisation closes the setup.
		activerEcoute();
		super.terminerInitialisation();
	}
}
