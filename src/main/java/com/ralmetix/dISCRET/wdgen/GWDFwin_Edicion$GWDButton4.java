/*
 * Defines the Save button of the edit window. A click makes two ProjectInvoker.writeIni calls that
 * store the owning window's mWD_NombreOld and mWD_NumeroOld, each under a fixed prefix followed by
 * the window's vWD_numIni. Each call goes to a file path built from TextFunctions.getCurrent()
 * plus a fixed suffix. The click then runs the global fWD_refTabla and closes the window.
 * initialiserObjet sets the appearance and enables the click listener only at its end, so the
 * handler cannot run before setup is complete.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ProjectInvoker;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button labelled Save. Its click writes mWD_NombreOld and mWD_NumeroOld to the INI under keys ending
 * in vWD_numIni, then calls fWD_refTabla and finally closes the window.
 */
class GWDFwin_Edicion$GWDButton4 extends WDBouton {

	/**
	 * The owning window. Its vWD_numIni selects the entry, and its mWD_NombreOld and mWD_NumeroOld
	 * supply the values to store. These are read at click time, so they reflect any edits made
	 * after initialisation.
	 */
	final GWDFwin_Edicion ownerEdicion;

	GWDFwin_Edicion$GWDButton4( GWDFwin_Edicion edicion ) {
		ownerEdicion = edicion;
	}

	@Override
	public void activerEcoute() {
		super.activerEcouteurClic();
	}

	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// The key is a fixed prefix with vWD_numIni appended, so with vWD_numIni at 3 the value
		// lands under that prefix followed by 3. The value comes from mWD_NombreOld as it stands
		// when the click happens.
		ProjectInvoker.writeIni( new WDChaineA( WDContexte.compact("D6344430AEFE68AFF310C2938AA4A2C4850502962604241FCA13953427939D73") ).getString(), new WDChaineA( WDContexte.compact("92190C672FBC90C03348B9B722E807A5698AA2BD43ACE666C9321EC13763E545") ).opPlus(ownerEdicion.vWD_numIni), ownerEdicion.mWD_NombreOld.getValeur(), TextFunctions.getCurrent().opPlus(WDContexte.compact("2BF361A91FEAF9240B8744D9A356A4BDE7FA0A07EF61B1DAFEA9D793824548C4")).getString() );
		// Stores the second value of the same entry: mWD_NumeroOld goes under another fixed prefix
		// plus the same vWD_numIni, in a file path built the same way as the first call's.
		ProjectInvoker.writeIni( new WDChaineA( WDContexte.compact("5E59F68A56D337DB51E32DA344888257FDB51A62BCD438BC473CD03B56113B6E") ).getString(), new WDChaineA( WDContexte.compact("CBA9FC67598D618ED5CD577F0272D636FFC8DC0F429DBA71B30E4842DF9874D0") ).opPlus(ownerEdicion.vWD_numIni), ownerEdicion.mWD_NumeroOld.getValeur(), TextFunctions.getCurrent().opPlus(WDContexte.compact("96279DF76F0AF06973512FBC017D41F6B50ED296AD0ABAED8FA7C40B954DCA1A")).getString() );
		// fWD_refTabla runs only after both calls are done, and the closing stays last, as in every
		// button of this window.
		GWDCPGlobalProcedures.fWD_refTabla(  );
		WindowFunctions.closeCurrentWindow( );
	}

	@Override
	public void initialiserObjet() {
		// Configures the button the same way as the other buttons of this window. Only the
		// identifiers, name, label, position, size, altitude and tab number differ.
		super.initialiserObjet();
		super.setFenetre( ownerEdicion.getWDFenetreThis());
		super.setQuid( 3239695099149178064L );
		super.setChecksum( "1515327863");
		super.setNom( "Button4" );
		super.setType( 4 );
		super.setBulle(WDChaineMultilangue.getString( "", "", "" ));
		super.setLibelle(WDChaineMultilangue.getString( "Guardar", "Guardar", "Save" ));
		super.setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString( "", "", "" ));
		super.setCurseurSouris(0 );
		super.setNavigable( true );
		super.setEtatInitial(0);
		// Leftmost button of the row at y 182, 68 wide and 48 high, the same size as New.
		super.setPositionInitiale( 16, 182 );
		super.setTailleInitiale( 68, 48 );
		super.setPlan(2);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin( 0, 0 );
		super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
		super.setVisibleInitial( true );
		super.setAltitude(6);
		super.setAncrageInitial(0,1000,1000,1000,1000, 0);
		super.setNumTab(4);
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
		// Click listening starts only here, after all properties are set, and
		// terminerInitialisation follows as the final step.
		activerEcoute();
		super.terminerInitialisation();
	}
}
