/*
 * Defines win_Clave's Cancel1 button, which closes the window without setting a return value, so
 * the opener does not get the 2 that means a correct key.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Gives up: closes the window without returning 2.
 */
class GWDFwin_Clave$GWDCancel1 extends WDBouton
{
	final GWDFwin_Clave owner;
	/**
	 * Only stores the window here; all layout waits for initialiserObjet, which win_Clave calls
	 * after creerChamps has built every control.
	 */
	GWDFwin_Clave$GWDCancel1(GWDFwin_Clave owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
		// Only the click listener is switched on, which is what routes taps to
		// clicSurBoutonGauche.
		super.activerEcouteurClic();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		// The base handler runs first, then the window closes.
		super.clicSurBoutonGauche();
		WindowFunctions.closeCurrentWindow();
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// setFenetre needs the owner stored by the constructor, so initialiserObjet must not run
		// before construction has finished.
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239695765186830336L);
		super.setNom("Cancel1");
		super.setType(4);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Placed at 214,81, to the right of Validate1 at 35,83 and below the key field.
		super.setPositionInitiale(214, 81);
		super.setTailleInitiale(62, 36);
		super.setPlan(0);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setVisibleInitial(true);
		super.setAltitude(3);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		// Third in tab order, after the key field (1) and Validate1 (2).
		super.setNumTab(3);
		super.setLettreAppel(65535);
		super.setTypeBouton(3);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Cancel_16_5.png?E5", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Cancel_16_5.png?E5", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Cancel_16_5.png?E5"), 0, 1, 5, null, null, null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_BTN_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_BTN_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_BTN_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
		// The listener is switched on before terminerInitialisation ends the setup, as in the
		// other buttons of this window.
		activerEcoute();
		super.terminerInitialisation();
	}
}
