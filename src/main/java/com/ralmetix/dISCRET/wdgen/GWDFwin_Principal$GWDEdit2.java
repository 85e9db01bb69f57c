/*
 * Defines a numeric text entry field on the GWDFwin_Principal window, with a label in three
 * languages that asks for a number of seconds. The entered value is bound to the variable named
 * numTxtAtEli. initialiserObjet configures it in one pass. It links the field to the window and
 * splits its area between the label and the entry box. It then sets identity, text and input
 * rules, places the field through appliquerAgencement with the window's layout index, and applies
 * frames and text styles before terminerInitialisation. No listener is enabled, so the field has
 * no event code of its own.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

class GWDFwin_Principal$GWDEdit2 extends WDChampSaisieSimple 
{
	/**
	 * Owning window, fixed at construction. It supplies the window object and the layout index
	 * during initialiserObjet.
	 */
	final GWDFwin_Principal principal;
	GWDFwin_Principal$GWDEdit2(GWDFwin_Principal principal) {
		super();
		this.principal=principal;
	}
	/**
	 * Left empty, so the field registers no event listeners even though initialiserObjet calls it.
	 */
	public void activerEcoute(){
		
	}
	/**
	 * Places the field for layout indexes 0 to 16. Any other index matches no case and keeps only
	 * the base result. Width is 250 for indexes 0, 4 and 16 and 265 for the rest. Height is 31 for
	 * indexes 0, 1 and 5, 37 for index 7, 30 for index 9 and 44 elsewhere. For example, index 7
	 * puts the field at (18,190) with size 265x37.
	 */
	public void appliquerAgencement(int agencement){
		super.appliquerAgencement(agencement);
		switch(agencement){
		case 1:
			super.setPositionInitiale(21,174);
			super.setTailleInitiale(265,31);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 0:
			super.setPositionInitiale(6,275);
			super.setTailleInitiale(250,31);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 3:
			super.setPositionInitiale(23,356);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 2:
			super.setPositionInitiale(43,519);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 5:
			super.setPositionInitiale(13,182);
			super.setTailleInitiale(265,31);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 4:
			super.setPositionInitiale(8,317);
			super.setTailleInitiale(250,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 7:
			super.setPositionInitiale(18,190);
			super.setTailleInitiale(265,37);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 6:
			super.setPositionInitiale(13,376);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 9:
			super.setPositionInitiale(23,189);
			super.setTailleInitiale(265,30);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 8:
			super.setPositionInitiale(13,358);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 11:
			super.setPositionInitiale(23,243);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 10:
			super.setPositionInitiale(24,386);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 13:
			super.setPositionInitiale(23,392);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 12:
			super.setPositionInitiale(28,816);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 15:
			super.setPositionInitiale(28,505);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 14:
			super.setPositionInitiale(29,607);
			super.setTailleInitiale(265,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 16:
			super.setPositionInitiale(13,328);
			super.setTailleInitiale(250,44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}
	}
	public void initialiserObjet(){
		super.initialiserObjet();
		super.setFenetre(this.principal.getWDFenetreThis());
		// The label covers x 0 to 206 and the entry box starts at x 206 with width 44, so together
		// they span 250, the width used by the narrower layouts. Both sit 2 from the top with
		// height 27, which fits inside even the 30-high layout.
		super.setRectLibelle(0, 2, 206, 27);
		super.setRectCompPrincipal(206, 2, 44, 27);
		super.setQuid(3239694703815617920L);
		super.setChecksum("1318804408");
		super.setNom("Edit2");
		super.setType(20004);
		super.setBulle(WDChaineMultilangue.getString("","",""));
		super.setLibelle(WDChaineMultilangue.getString("Segundos Auto Destrucción","Segons per Autodestrucció","Time Destrucction"));
		super.setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString("","",""));
		super.setCurseurSouris(0);
		super.setTaille(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		appliquerAgencement(this.principal.getIndexAgencement());
		// The field starts empty in all three languages.
		super.setValeurInitiale(WDChaineMultilangue.getString("","",""));
		super.setPlan(0);
		super.setCadrageHorizontal(2);
		super.setMotDePasse(false);
		super.setLiaisonVariable("numTxtAtEli");
		super.setTypeSaisie(1);
		// The mask string is the same in all three languages, so the allowed input pattern does
		// not change with the display language.
		super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999999","999999","999999")));
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(2);
		super.setEllipse(0);
		super.setIndication(WDChaineMultilangue.getString("","",""));
		super.setNumTab(4);
		super.setModeAscenseur(2, 2);
		super.setEffacementAutomatique(true);
		super.setFinSaisieAutomatique(false);
		super.setLettreAppel(0xFFFF);
		super.setSelectionEnAffichage(true);
		super.setPersistant(false);
		super.setClavierEnSaisie(true);
		super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","","")));
		super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("","",""));
		super.setRetraitGauche(2);
		super.setMiseABlancSiZero(true);
		super.setVerifieOrthographe(true);
		super.setTauxParallaxe(0, 0);
		super.setBoutonSuppression(0);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(0x00FF0000,creerPolice_GEN("Verdana",-8.000000 , 0),-2,0,8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,2.0,2.0,1,1),0,0,0,0);
		// Unlike the outer frame, the inner frame is built from an image with nine-part and margin
		// arrays instead of plain colour values.
		super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Edt.png?E5_3NP_8_8_8_8",new int[] {1,4,1,2,2,2,1,4,1},new int[] {8,8,8,8},0xFFFFFF,1,5));
		super.setStyleSaisie(8023658,creerPolice_GEN("Verdana",-8.000000 , 0));
		super.setStyleTexteIndication(8023658,creerPolice_GEN("Verdana",-11.000000 , 0),0);
		super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,4.0,4.0,1,1),8023658,"",1);
		this.activerEcoute();
		super.terminerInitialisation();
	}
	
}
