/*
 * Defines the Delete button of the edit window. A click makes three ProjectInvoker.writeIni calls,
 * each storing an empty value under a fixed prefix followed by the owning window's vWD_numIni.
 * This sets the three keys of that entry to empty instead of writing any field of the window. Each
 * file path is built from TextFunctions.getCurrent() plus a fixed suffix. After the three writes,
 * fWD_refTabla runs and the window closes. vWD_numIni is the same entry number that the Save and
 * New buttons use to build their keys.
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
 * Button labelled Delete. Its click writes three keys of the current entry to the INI file with an empty
 * third argument, then calls fWD_refTabla and closes the window.
 */
class GWDFwin_Edicion$GWDButton5 extends WDBouton {

	/**
	 * The owning window. Only its vWD_numIni is read, at click time, to choose which entry is
	 * emptied.
	 */
	final GWDFwin_Edicion ownerEdicion;

	GWDFwin_Edicion$GWDButton5( GWDFwin_Edicion edicion ) {
		ownerEdicion = edicion;
	}

	@Override
	public void activerEcoute() {
		super.activerEcouteurClic();
	}

	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// The value passed is new WDChaineA(""), so with vWD_numIni at 2 the key made of this
		// prefix and 2 ends up holding an empty string. No field of the window supplies a value
		// here.
		ProjectInvoker.writeIni( new WDChaineA( WDContexte.compact("29F0DCA618B6372EB791367E3955729E9EB7AFFE620662A2EFF74D4490A10844") ).getString(), new WDChaineA( WDContexte.compact("EA11E4339508A0077D252E85B7EF4055E29AE030E88BE08DF2DA1969E7ED8AB2") ).opPlus(ownerEdicion.vWD_numIni), new WDChaineA( "" ), TextFunctions.getCurrent().opPlus(WDContexte.compact("A59C5F6DB2CB3E73B5F6B6AB7F6AFAAC93C6AEAC563A767537974D97E0CC0A66")).getString() );
		// Second key of the same entry, with the same empty value and the same kind of file path.
		ProjectInvoker.writeIni( new WDChaineA( WDContexte.compact("C6C3518AF2415B1BAC9CF8732A535A57AEADEA1EBD5D20AA04C7C4D3F7E9C221") ).getString(), new WDChaineA( WDContexte.compact("2F8E9C8A537E8069AF736D9CD3D3815F7EBE98A8369F998E4E0A7985FF4FD66C") ).opPlus(ownerEdicion.vWD_numIni), new WDChaineA( "" ), TextFunctions.getCurrent().opPlus(WDContexte.compact("472C6B29A0D3D8D97B666F33D6A9E8FBCA66154B0360575F4BA2B470C6929D1D")).getString() );
		// Third key. All three calls share vWD_numIni, so the whole entry is emptied before
		// fWD_refTabla runs.
		ProjectInvoker.writeIni( new WDChaineA( WDContexte.compact("C97D93089A0AE60BACAD23A275D466F472266E2EC0DECDE8E5E6B99A257BF189") ).getString(), new WDChaineA( WDContexte.compact("10A17BACDB74B976C91C19BFEBB14EDDEB1C53254F69973325384690D0F67724") ).opPlus(ownerEdicion.vWD_numIni), new WDChaineA( "" ), TextFunctions.getCurrent().opPlus(WDContexte.compact("FC2E9244E478124D55ED8FF4A6B564C5FFCD133B7486423655020FF6001AB704")).getString() );
		// Runs after all three writes and before the close, so it runs with the entry already
		// emptied.
		GWDCPGlobalProcedures.fWD_refTabla(  );
		WindowFunctions.closeCurrentWindow( );
	}

	@Override
	public void initialiserObjet() {
		// Same setup sequence as the other buttons of this window. The label is Delete, the tab
		// number is 5 and the altitude is 7.
		super.initialiserObjet();
		super.setFenetre( ownerEdicion.getWDFenetreThis());
		super.setQuid( 3239695099149243600L );
		super.setChecksum( "1515393399");
		super.setNom( "Button5" );
		super.setType( 4 );
		super.setBulle(WDChaineMultilangue.getString( "", "", "" ));
		super.setLibelle(WDChaineMultilangue.getString( "Borrar", "Borrar", "Delete" ));
		super.setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString( "", "", "" ));
		super.setCurseurSouris(0 );
		super.setNavigable( true );
		super.setEtatInitial(0);
		// Third button of the row: x 173 and 59 wide, between New at x 94 and Cancel at x 243.
		super.setPositionInitiale( 173, 182 );
		super.setTailleInitiale( 59, 48 );
		super.setPlan(2);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin( 0, 0 );
		super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
		super.setVisibleInitial( true );
		super.setAltitude(7);
		super.setAncrageInitial(0,1000,1000,1000,1000, 0);
		super.setNumTab(5);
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
		// The listener is turned on only once the whole configuration is in place, and then the
		// initialisation is closed.
		activerEcoute();
		super.terminerInitialisation();
	}
}
