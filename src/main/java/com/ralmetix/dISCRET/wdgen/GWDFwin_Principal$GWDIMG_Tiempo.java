/*
 * Defines an animated image control on the GWDFwin_Principal window. The control starts hidden and
 * holds an image file as its initial value. initialiserObjet links it to the window and sets its
 * identity, placement, image and animation parameters, then ends with terminerInitialisation.
 * Placement comes from appliquerAgencement using the window's layout index. activerEcoute is
 * empty, so no listener is registered.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class GWDFwin_Principal$GWDIMG_Tiempo extends WDChampImage 
{
	/**
	 * Owning window, fixed at construction. initialiserObjet reads the window object and the
	 * layout index from it.
	 */
	final GWDFwin_Principal principal;
	GWDFwin_Principal$GWDIMG_Tiempo(GWDFwin_Principal principal) {
		super();
		this.principal=principal;
	}
	public void activerEcoute(){
		
	}
	/**
	 * Moves the image for layout indexes 0 to 16 while the size stays 44x47 in every case, so only
	 * the position depends on the index. For example, index 12 gives (157,1015) and index 14 gives
	 * (208,1164). Any other index matches no case and keeps the base result.
	 */
	public void appliquerAgencement(int agencement){
		super.appliquerAgencement(agencement);
		switch(agencement){
		case 1:
			super.setPositionInitiale(120,245);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 0:
			super.setPositionInitiale(84,402);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 3:
			super.setPositionInitiale(146,486);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 2:
			super.setPositionInitiale(163,913);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 5:
			super.setPositionInitiale(120,251);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 4:
			super.setPositionInitiale(76,453);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 7:
			super.setPositionInitiale(163,280);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 6:
			super.setPositionInitiale(89,513);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 9:
			super.setPositionInitiale(174,260);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 8:
			super.setPositionInitiale(97,504);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 11:
			super.setPositionInitiale(171,356);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 10:
			super.setPositionInitiale(99,648);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 13:
			super.setPositionInitiale(255,601);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 12:
			super.setPositionInitiale(157,1015);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 15:
			super.setPositionInitiale(149,684);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 14:
			super.setPositionInitiale(208,1164);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		case 16:
			super.setPositionInitiale(81,563);
			super.setTailleInitiale(44,47);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}
	}
	public void initialiserObjet(){
		super.initialiserObjet();
		super.setFenetre(this.principal.getWDFenetreThis());
		super.setQuid(3239694703816338816L);
		super.setChecksum("1319481579");
		super.setNom("IMG_Tiempo");
		super.setType(30001);
		super.setBulle(WDChaineMultilangue.getString("","",""));
		super.setLibelle(WDChaineMultilangue.getString("","",""));
		super.setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString("","",""));
		super.setCurseurSouris(0);
		// Unlike the button and the entry field, this control is set as not navigable.
		super.setNavigable(false);
		super.setEtatInitial(0);
		// Layout is applied after the initial state is set and before the image value, using the
		// index the window reports at this point.
		appliquerAgencement(this.principal.getIndexAgencement());
		super.setValeurInitiale(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\IMG-Chargement-01.svg","D:\\My Mobile Projects\\EXPRESS_Telegrama\\IMG-Chargement-01.svg","D:\\My Mobile Projects\\EXPRESS_Telegrama\\IMG-Chargement-01.svg"));
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// The control starts hidden, so neither the image nor its animation shows until other code
		// makes it visible.
		super.setVisibleInitial(false);
		super.setAltitude(12);
		super.setTransparence(1);
		super.setParamImage(2097158, 0, true, 100);
		super.setSymetrie(0);
		super.setZoneClicage(true);
		super.setPCodeMultitouch(false);
		super.setChargementEnTacheDeFond(false);
		super.setOrientationExif(false);
		// The animation parameters are set here, and the next call sets the animation to start
		// from the initial state.
		super.setParamAnimation(1,12,false,75,true,false);
		super.setAnimationInitiale(true);
		super.setTauxParallaxe(0, 0);
		// No label is displayed, yet a label style is still set on the next line.
		super.setPresenceLibelle(false);
		super.setStyleLibelle(8023658,creerPolice_GEN("Verdana",-8.000000 , 0),-1,0,8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1),0,0,0,0);
		// activerEcoute is empty, so this call registers nothing before terminerInitialisation
		// closes the setup.
		this.activerEcoute();
		super.terminerInitialisation();
	}
	
}
