/*
 * Defines a standard button of win_Configuracion that starts hidden and has no click handling of
 * its own.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button that no code of the app uses or shows.
 */
class GWDFwin_Configuracion$GWDButton4 extends WDBouton
{
	final GWDFwin_Configuracion owner;
	GWDFwin_Configuracion$GWDButton4(GWDFwin_Configuracion owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239695627683378520L);
		super.setNom("Button4");
		super.setType(4);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Placed near the bottom of the form at y 405, below CheckBox1 at y 290.
		super.setPositionInitiale(16, 405);
		super.setTailleInitiale(82, 36);
		super.setPlan(0);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		// Hidden from the start; it only appears if code sets its visibility.
		super.setVisibleInitial(false);
		super.setAltitude(11);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		// Seventh in tab order, after CheckBox1's 6.
		super.setNumTab(7);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		// The image path is empty, so the button shows only its caption and background.
		super.setImage(WDChaineMultilangue.getString("", "", ""), 0, 2, 1, null, null, null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
		// The background comes from the same template as the other buttons, with a standard rather
		// than a cancel or menu image.
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
		activerEcoute();
		super.terminerInitialisation();
	}
}
