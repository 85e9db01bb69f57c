/*
 * Sets up a hidden label on the win_Mensaje window that shows a ten-digit numeric field, with "8"
 * as its initial text. The constructor stores the parent window, and initialiserObjet later uses
 * it to attach the label before setting its position, style and border.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Mensaje$GWDtxtTieBom extends WDLibelle
{

	/**
	 * Set only in the constructor. initialiserObjet reads it, so an instance must be constructed
	 * with its parent before it is initialised.
	 */
	final GWDFwin_Mensaje parentWindow ;

	/**
	 * @param _parent
	 */
	GWDFwin_Mensaje$GWDtxtTieBom( final GWDFwin_Mensaje _parent )
	{
		super();
		this.parentWindow	= _parent ;
	}

	@Override
	public void activerEcoute()
	{
		/* Actions et évènements de la fenêtre win_Mensaje . txtTieBom */

	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre( this.parentWindow.getWDFenetreThis() );
		super.setQuid( 3239694948763749791L );
		super.setChecksum( "1453754459" );
		super.setNom( "txtTieBom" );
		super.setType( 3 );
		super.setBulle( WDChaineMultilangue.getString( "", "", "" ) );
		super.setTypeSaisie( 1 );
		// The input mask is ten nines, and the same literal is passed in all three language slots
		// of getString.
		super.setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "9999999999", "9999999999", "9999999999" ) ) );
		super.setLibelle( WDChaineMultilangue.getString( "8", "8", "8" ) );
		super.setNote( "", WDChaineMultilangue.getString( "", "", "" ) );
		super.setCurseurSouris( 0 );
		super.setEtatInitial( 0 );
		// At x 267, y 411 with width 42, it sits on the same row as txtTieBom1, which spans x 8 to
		// 261, leaving a 6-pixel gap.
		super.setPositionInitiale( 267, 411 );
		super.setTailleInitiale( 42, 21 );
		super.setPlan( 0 );
		super.setCadrageHorizontal( 0 );
		super.setCadrageVertical( 0 );
		super.setTailleMin( 0, 0 );
		super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
		// Starts hidden. Nothing in this class makes it visible.
		super.setVisibleInitial( false );
		super.setAltitude( 3 );
		super.setAncrageInitial( (byte) 0, (short) 1000, (short) 1000, (short) 1000, (short) 1000, 0 );
		super.setEllipse( 0 );
		super.setTauxParallaxe( 0, 0 );
		super.setPresenceLibelle( true );
		super.setStyleLibelle( 192, -1, creerPolice_GEN( "Verdana", -8.d, 1 ), 3, 0, 8023658 );
		super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14277081, 5855577, -1,
			2.0, 2.0, 0, 1 ), 0, 0, 0, 0 );
		// Listeners are hooked up before terminerInitialisation closes the setup. Here
		// activerEcoute registers nothing.
		activerEcoute();
		super.terminerInitialisation();
	}

}
