/*
 * Defines a clickable image button on the GWDFwin_Principal window that opens a web address
 * unpacked from a constant string when it is tapped. initialiserObjet drives the setup. It links
 * the control to the window, sets identity and style properties, and places the button through
 * appliquerAgencement using the window's current layout index. It then enables click listening
 * through activerEcoute and ends with terminerInitialisation. The only state kept is the reference
 * to the owning window, which supplies both the window object and the layout index.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.CursorFunctions;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFwin_Principal$GWDCompra extends WDBouton 
{
	/**
	 * Owning window, fixed at construction. initialiserObjet reads both the window object and the
	 * layout index from it, so it has to be set before initialisation runs.
	 */
	final GWDFwin_Principal principal;
	GWDFwin_Principal$GWDCompra(GWDFwin_Principal principal) {
		super();
		this.principal=principal;
	}
	/**
	 * Enables click listening and nothing else. initialiserObjet calls it just before
	 * terminerInitialisation, after every property has been set.
	 */
	public void activerEcoute(){
		super.activerEcouteurClic();
		
	}
	/**
	 * Places the button for one of 17 layout indexes, 0 to 16, after the base class has handled
	 * the index itself. An index outside that range matches no case and keeps only the base
	 * result. Each case sets a position, a size and the same anchoring values. For example, index
	 * 2 gives position (316,519) and size 56x56, the only case whose height is not 40. Widths
	 * elsewhere range from 34 (index 7) to 54 (index 12).
	 */
	public void appliquerAgencement(int agencement){
		
		super.appliquerAgencement(agencement);
		
		switch(agencement){
		case 1:
			super.setPositionInitiale(305,172);
			super.setTailleInitiale(47,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 0:
			super.setPositionInitiale(266,271);
			super.setTailleInitiale(43,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 3:
			super.setPositionInitiale(291,358);
			super.setTailleInitiale(47,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 2:
			super.setPositionInitiale(316,519);
			super.setTailleInitiale(56,56);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 5:
			super.setPositionInitiale(284,183);
			super.setTailleInitiale(47,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 4:
			super.setPositionInitiale(264,321);
			super.setTailleInitiale(41,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 7:
			super.setPositionInitiale(297,193);
			super.setTailleInitiale(34,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 6:
			super.setPositionInitiale(281,378);
			super.setTailleInitiale(49,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 9:
			super.setPositionInitiale(300,195);
			super.setTailleInitiale(47,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 8:
			super.setPositionInitiale(289,362);
			super.setTailleInitiale(42,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 11:
			super.setPositionInitiale(291,245);
			super.setTailleInitiale(47,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 10:
			super.setPositionInitiale(302,388);
			super.setTailleInitiale(51,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 13:
			super.setPositionInitiale(291,394);
			super.setTailleInitiale(51,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 12:
			super.setPositionInitiale(296,818);
			super.setTailleInitiale(54,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 15:
			super.setPositionInitiale(296,507);
			super.setTailleInitiale(50,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 14:
			super.setPositionInitiale(297,609);
			super.setTailleInitiale(51,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 16:
			super.setPositionInitiale(270,330);
			super.setTailleInitiale(43,40);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}
	}
	public void clicSurBoutonGauche(){
		// The base handler runs first. Then the text unpacked from the constant by
		// WDContexte.compact is wrapped in WDChaineA and opened as a plain String.
		super.clicSurBoutonGauche();
		CursorFunctions.openUrl(new WDChaineA(WDContexte.compact("9C408FB9E1BE851D6659DED6BC992B37631CDBA4457DD56EA2168CB534A6E291019493AE453FE5EE846326DC04C950CA22C6C32E5871B8B7565A16E1452C42CC")).getString());
	}
	public void initialiserObjet(){
		super.initialiserObjet();
		super.setFenetre(this.principal.getWDFenetreThis());
		super.setQuid(3239694703816273280L);
		super.setChecksum("1319414219");
		super.setNom("Compra");
		super.setType(4);
		super.setBulle(WDChaineMultilangue.getString("","",""));
		super.setLibelle(WDChaineMultilangue.getString("","",""));
		super.setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString("","",""));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Layout is applied after the initial state is set and before the image and style setters,
		// using whatever index the window reports at this point in the setup.
		appliquerAgencement(this.principal.getIndexAgencement());
		super.setPlan(0);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// The button starts hidden, so it cannot be tapped until other code makes it visible.
		super.setVisibleInitial(false);
		super.setAltitude(11);
		super.setNumTab(3);
		super.setLettreAppel(0xFFFF);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0, 0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\FLS17145.png?E5","D:\\My Mobile Projects\\EXPRESS_Telegrama\\FLS17145.png?E5","D:\\My Mobile Projects\\EXPRESS_Telegrama\\FLS17145.png?E5"),0,2,5,null,null,null);
		// The rest, hover and pressed label styles get identical colour and Verdana font
		// arguments, so the label looks the same in every touch state.
		super.setStyleLibelleRepos(8023658,creerPolice_GEN("Verdana",-8.000000 , 0),0,8023658);
		super.setStyleLibelleSurvol(8023658,creerPolice_GEN("Verdana",-8.000000 , 0),0,8023658);
		super.setStyleLibelleEnfonce(8023658,creerPolice_GEN("Verdana",-8.000000 , 0),0,8023658);
		// The same frame arguments are passed for the rest, hover and pressed states, so the frame
		// does not change when the button is pressed.
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2.0,2.0,1,1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2.0,2.0,1,1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2.0,2.0,1,1));
		super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
		super.setImageFond(WDChaineMultilangue.getString("","",""),1,0,1,6);
		this.activerEcoute();
		super.terminerInitialisation();
	}
	
}
