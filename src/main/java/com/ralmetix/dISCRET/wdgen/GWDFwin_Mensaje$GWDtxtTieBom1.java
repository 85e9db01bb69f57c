/*
 * Sets up the hidden caption label on win_Mensaje, placed on the same row as txtTieBom and to its
 * left. Like that label, it keeps its parent window from construction and attaches to it during
 * initialiserObjet. It then applies its text, geometry and style in one pass.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Mensaje$GWDtxtTieBom1 extends WDLibelle
{

	final GWDFwin_Mensaje parentWindow ;

	/**
	 * @param _parent
	 */
	GWDFwin_Mensaje$GWDtxtTieBom1( final GWDFwin_Mensaje _parent )
	{
		super();
		this.parentWindow	= _parent ;
	}

	@Override
	public void activerEcoute()
	{
		/* Actions et évènements de la fenêtre win_Mensaje . txtTieBom1 */

	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre( this.parentWindow.getWDFenetreThis() );
		super.setQuid( 3239694948764077471L );
		super.setChecksum( "1454082139" );
		super.setNom( "txtTieBom1" );
		super.setType( 3 );
		super.setBulle( WDChaineMultilangue.getString( "", "", "" ) );
		// Input type 0 with mask "0". The numeric field beside it uses type 1 and a ten-digit
		// mask.
		super.setTypeSaisie( 0 );
		super.setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0", "0" ) ) );
		// The caption has three separate language literals, so any wording change must be made in
		// each of the three.
		super.setLibelle( WDChaineMultilangue.getString( "Este Mensaje se AutoDestruirá en:", "Destrucción del missatge a", "Destruction Time" ) );
		super.setNote( "", WDChaineMultilangue.getString( "", "", "" ) );
		super.setCurseurSouris( 0 );
		super.setEtatInitial( 0 );
		// Spans x 8 to 261 (8 + 253) at y 411. That leaves 6 pixels before txtTieBom, which starts
		// at x 267.
		super.setPositionInitiale( 8, 411 );
		super.setTailleInitiale( 253, 21 );
		super.setPlan( 0 );
		super.setCadrageHorizontal( 0 );
		super.setCadrageVertical( 0 );
		super.setTailleMin( 0, 0 );
		super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
		super.setVisibleInitial( false );
		super.setAltitude( 8 );
		super.setAncrageInitial( (byte) 0, (short) 1000, (short) 1000, (short) 1000, (short) 1000, 0 );
		super.setEllipse( 0 );
		super.setTauxParallaxe( 0, 0 );
		super.setPresenceLibelle( true );
		super.setStyleLibelle( 192, -1, creerPolice_GEN( "Verdana", -8.d, 1 ), 3, 0, 8023658 );
		super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14277081, 5855577, -1,
			2.0, 2.0, 0, 1 ), 0, 0, 0, 0 );
		activerEcoute();
		// Called last, after every setter and activerEcoute, to close the label's initialisation.
		super.terminerInitialisation();
	}

}
