/*
 * Defines the back button of the contacts window. activerEcoute registers a click listener.
 * clicSurBoutonGauche runs the base handling, then switches win_Contactos to plane 1, which holds
 * both loopers. That moves away from plane 2, where this button, Validate1, Table1 and Image1 are
 * placed.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * "Volver" of plane 2: back to plane 1, as btnGrupos2 of win_DB_Error.
 */
class GWDFwin_Contactos$GWDCancelar1 extends WDBouton
{
	/**
	 * Owning window, used to attach the button; the click handler reaches the window through
	 * GWDPTelegrama instead.
	 */
	final GWDFwin_Contactos owner;
	GWDFwin_Contactos$GWDCancelar1(GWDFwin_Contactos owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
		// Enables the click listener that clicSurBoutonGauche depends on.
		super.activerEcouteurClic();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Changes the plane through the project instance's mWD_win_Contactos, not through owner.
		// Plane 1 shows Looper_EXPRESS_telegramaDB and Looper1, while the controls placed on plane
		// 2, this button included, drop out of view.
		GWDPTelegrama.getInstance().mWD_win_Contactos.setProp(EWDPropriete.PROP_PLAN, 1);
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239695490178726585L);
		super.setNom("Cancelar1");
		super.setType(4);
		super.setLibelle(WDChaineMultilangue.getString("Volver", "Tornar", "Back"));
		super.setNavigable(true);
		super.setEtatInitial(0);
		// 255 + 79 = 334, the same right edge as Image1 (290 + 44). At y = 445 it lies below
		// Table1, which ends at 130 + 300 = 430.
		super.setPositionInitiale(255, 445);
		super.setTailleInitiale(79, 37);
		super.setPlan(2);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setVisibleInitial(true);
		super.setAltitude(9);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		// Last tab stop of plane 2, after Validate1 (8) and Table1 (9).
		super.setNumTab(10);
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
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
		activerEcoute();
		super.terminerInitialisation();
	}
}
