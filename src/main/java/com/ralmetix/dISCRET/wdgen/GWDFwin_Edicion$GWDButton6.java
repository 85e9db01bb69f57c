/*
 * Defines the New button of the edit window. A click scans entry numbers 1 to 10, reading one key
 * per number from an INI file, and stores the first number whose read comes back empty in the
 * owning window's vWD_numIni. It then writes mWD_Nombre and mWD_Grupo under keys built from that
 * number. Finally it empties mWD_Nombre, runs fWD_refTabla and closes the window. Because
 * vWD_numIni stays set on the owning window afterwards, the Save and Delete buttons, which build
 * their keys from it, then work on this entry.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ProjectInvoker;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button labelled New. Its click picks an entry number into vWD_numIni, then passes mWD_Nombre and
 * mWD_Grupo to the INI file under keys ending in that number.
 */
class GWDFwin_Edicion$GWDButton6 extends WDBouton {

	/**
	 * The owning window. Its vWD_numIni receives the chosen entry number, and its mWD_Nombre and
	 * mWD_Grupo supply the values to store.
	 */
	final GWDFwin_Edicion ownerEdicion;

	GWDFwin_Edicion$GWDButton6( GWDFwin_Edicion edicion ) {
		ownerEdicion = edicion;
	}

	@Override
	public void activerEcoute() {
		super.activerEcouteurClic();
	}

	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();

		// The loop counter is a platform 4-byte integer, so it can be compared with opInfEgal and
		// appended to the key prefix with opPlus.
		WDObjet slot = new WDEntier4();
		slot.setValeur(1);
		// Take the first empty slot from 1 to 10; fall back to 10 when all are used.
		while (slot.opInfEgal(10)) {
			// readIni gets an empty string as its third argument, the default, so a missing key
			// and a key holding an empty value both match opEgal(""). For example, if entries 1
			// and 2 hold names and entry 3 is blank, vWD_numIni becomes 3 and the loop stops.
			if (ProjectInvoker.readIni( new WDChaineA( WDContexte.compact("C7141356A737E146EC88763058B6A900AE9C2B883122DAD4C6362F25AB0869E4") ).getString(), new WDChaineA( WDContexte.compact("22E0E7221C7CE5A497534646562C1E24421A1C4DD18EF88965C188847CF0F6BC") ).opPlus(slot).getString(), new WDChaineA( "" ).getString(), TextFunctions.getCurrent().opPlus(WDContexte.compact("2953CEB88E591BAAB50A254B0359D1FC96BF7407F4C715FA0163B1EEFF65BA31")).getString() ).opEgal("") ) {
				// The slot number is copied before the break, so vWD_numIni holds it once the loop
				// ends.
				ownerEdicion.vWD_numIni.setValeur( slot );
				break;
			}
			else if (slot.opEgal(10)) {
				ownerEdicion.vWD_numIni.setValeur( 10 );
			}
			// Advances only after the check against 10, so the fallback is set before the loop
			// condition fails.
			slot.opInc();
		}

		// The key is a prefix plus the chosen vWD_numIni. mWD_Nombre is read here, before it is
		// cleared below, so this write must stay ahead of the clearing.
		ProjectInvoker.writeIni( new WDChaineA( WDContexte.compact("4D3A2672DAE6AB2A32682AA862EAD085AE98E37FFFADDC980DB275C648337902") ).getString(), new WDChaineA( WDContexte.compact("C7E05DEFD51D0CC1B3F66403FC8AB43B8B05C79A9498DA157C0A01D194F70EED") ).opPlus(ownerEdicion.vWD_numIni), ownerEdicion.mWD_Nombre.getValeur(), TextFunctions.getCurrent().opPlus(WDContexte.compact("AB7AB3B9B855694B7EAC9D1D00E62F38003E6FF196A6CCC626827FE4965E6934")).getString() );
		// Stores mWD_Grupo under another prefix and the same entry number. Unlike mWD_Nombre, it
		// is not cleared afterwards.
		ProjectInvoker.writeIni( new WDChaineA( WDContexte.compact("B1966ADC3A634F11331CB86022E5E219CDDEEF7155A2B9E7CFBD0F0A87399EA0") ).getString(), new WDChaineA( WDContexte.compact("B301BD041A05C16CC0801CD0124A868BA78567D6014F9E6B0430168C7ED3D00A") ).opPlus(ownerEdicion.vWD_numIni), ownerEdicion.mWD_Grupo.getValeur(), TextFunctions.getCurrent().opPlus(WDContexte.compact("0B162213F9D19BD1200071B884AD109BEB580A873731D024D5964C17298E8A49")).getString() );
		// The name field is cleared once its value is saved.
		ownerEdicion.mWD_Nombre.setValeur( "" );
		// fWD_refTabla and then the closing follow both calls, in the same order as the Save and Delete
		// handlers.
		GWDCPGlobalProcedures.fWD_refTabla(  );
		WindowFunctions.closeCurrentWindow( );
	}

	@Override
	public void initialiserObjet() {
		// Same setup sequence as the other buttons of this window. The label is New, the tab
		// number is 6 and the altitude is 8.
		super.initialiserObjet();
		super.setFenetre( ownerEdicion.getWDFenetreThis());
		super.setQuid( 3239695099149309136L );
		super.setChecksum( "1515458935");
		super.setNom( "Button6" );
		super.setType( 4 );
		super.setBulle(WDChaineMultilangue.getString( "", "", "" ));
		super.setLibelle(WDChaineMultilangue.getString( "Nuevo", "Nou", "New" ));
		super.setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString( "", "", "" ));
		super.setCurseurSouris(0 );
		super.setNavigable( true );
		super.setEtatInitial(0);
		// Second button of the row, at x 94, with the same 68x48 size as Save.
		super.setPositionInitiale( 94, 182 );
		super.setTailleInitiale( 68, 48 );
		super.setPlan(2);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin( 0, 0 );
		super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
		super.setVisibleInitial( true );
		super.setAltitude(8);
		super.setAncrageInitial(0,1000,1000,1000,1000, 0);
		super.setNumTab(6);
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
		// The click listener is enabled only after every property is set, and
		// terminerInitialisation completes the setup.
		activerEcoute();
		super.terminerInitialisation();
	}
}
