/*
 * Defines the Cancel button of the edit window. initialiserObjet sets the button's label,
 * position, styles and background, and then turns on the click listener. Each click runs the base
 * click handling and then closes the current window. The owning window passed to the constructor
 * supplies only the frame the button is attached to; no field of that window and no INI value is
 * read or changed.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button labelled Cancel in the third language. Its click does the base handling and then only
 * closes the window.
 */
class GWDFwin_Edicion$GWDButton3 extends WDBouton {

	/**
	 * The owning edit window, set once by the constructor. initialiserObjet reads it to attach the
	 * button to that window's frame, so it must be non-null before initialisation.
	 */
	final GWDFwin_Edicion ownerEdicion;

	GWDFwin_Edicion$GWDButton3( GWDFwin_Edicion edicion ) {
		ownerEdicion = edicion;
	}

	/**
	 * Registers only the click listener, so clicSurBoutonGauche is the one event this button
	 * handles. It is called near the end of initialiserObjet.
	 */
	@Override
	public void activerEcoute() {
		super.activerEcouteurClic();
	}

	@Override
	public void clicSurBoutonGauche() {
		// The base handler runs first, while the window is still open.
		super.clicSurBoutonGauche();
		// Unlike Save, Delete and New, nothing is written to the INI file here and fWD_refTabla is not
		// called before the window closes.
		WindowFunctions.closeCurrentWindow( );
	}

	@Override
	public void initialiserObjet() {
		// Base initialisation comes first, and the setters below configure the same object. Each
		// label and text is given as one string per language.
		super.initialiserObjet();
		super.setFenetre( ownerEdicion.getWDFenetreThis());
		super.setQuid( 3239695099149046992L );
		super.setChecksum( "1515196791");
		super.setNom( "Button3" );
		super.setType( 4 );
		super.setBulle(WDChaineMultilangue.getString( "", "", "" ));
		super.setLibelle(WDChaineMultilangue.getString( "Cancelar", "Cancel·lar", "Cancel" ));
		super.setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString( "", "", "" ));
		super.setCurseurSouris(0 );
		super.setNavigable( true );
		super.setEtatInitial(0);
		// Position 243,182 and size 96x48 put this button to the right of the other three, which
		// sit at x 16, 94 and 173 on the same row at y 182.
		super.setPositionInitiale( 243, 182 );
		super.setTailleInitiale( 96, 48 );
		super.setPlan(2);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin( 0, 0 );
		super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
		super.setVisibleInitial( true );
		super.setAltitude(4);
		super.setAncrageInitial(0,1000,1000,1000,1000, 0);
		// Tab number 3 puts it before Save (4), Delete (5) and New (6).
		super.setNumTab(3);
		super.setLettreAppel( 65535 );		
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff( false );
		super.setTauxParallaxe(0, 0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle( true );
		super.setImage(WDChaineMultilangue.getString( "", "", "" ), 0, 2, 1, null, null, null);
		super.setStyleLibelleRepos( 8023658, creerPolice_GEN("Verdana", -8.0, 0 ), 0, 8023658 );
		super.setStyleLibelleSurvol( 8023658, creerPolice_GEN("Verdana", -8.0, 0 ), 0, 8023658 );
		super.setStyleLibelleEnfonce( 8023658, creerPolice_GEN("Verdana", -8.0, 0 ), 0, 8023658 );		
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.000000, 2.000000, 1, 1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.000000, 2.000000, 1, 1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.000000, 2.000000, 1, 1));
		super.setImageFond9Images( new int[]{1,4, 1,2, 2,2, 1,4, 1}, 10, 10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString( "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", 
			"D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", 
			"D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10" ), 1, 0, 1, 6 );
		// Listening is enabled only after every property is set, and terminerInitialisation ends
		// the setup.
		activerEcoute();
		super.terminerInitialisation();
	}
}
