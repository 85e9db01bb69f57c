/*
 * Builds the image control that opens the configuration window. initialiserObjet attaches it to
 * the owner's window, places it for the owner's current layout index, loads its picture and
 * registers a click listener. A left click runs clicSurBoutonGauche, which first lets the base
 * class handle the click and then shows the project's win_Configuracion. It sits on the same row
 * as Image1 and Image5 in every layout.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Icon of the caption "Config": a tap opens win_Configuracion.
 */
class GWDFwin_Principal$GWDImage2 extends WDChampImage
{
	final GWDFwin_Principal owner;
	GWDFwin_Principal$GWDImage2(GWDFwin_Principal owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
		// The click listener is what makes clicSurBoutonGauche reachable; without it the icon only
		// displays.
		super.activerEcouteurClic();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// The window object shown is the one the project created at construction, so the same
		// instance is reused on every tap.
		WindowFunctions.showWindowDefault(GWDPTelegrama.getInstance().mWD_win_Configuracion);
	}
	@Override
	public void appliquerAgencement(int indice)
	{
		super.appliquerAgencement(indice);
		// Against the caption "Config" (Static9), as enviar is against "Enviar".
		switch (indice)
		{
			// In layout 0 the three icons share y 402 at x 141, 198 and 262 for Ver, Config and
			// Salir. In layout 13 they sit at x 517, 758 and 998, so the row spreads further apart
			// there.
			case 0: super.setPositionInitiale(198, 402); super.setTailleInitiale(52, 46); break;
			case 1: super.setPositionInitiale(311, 243); super.setTailleInitiale(52, 46); break;
			case 2: super.setPositionInitiale(430, 914); super.setTailleInitiale(52, 46); break;
			case 3: super.setPositionInitiale(406, 485); super.setTailleInitiale(52, 46); break;
			case 4: super.setPositionInitiale(205, 454); super.setTailleInitiale(52, 46); break;
			case 5: super.setPositionInitiale(356, 251); super.setTailleInitiale(52, 46); break;
			case 6: super.setPositionInitiale(218, 515); super.setTailleInitiale(52, 46); break;
			case 7: super.setPositionInitiale(432, 280); super.setTailleInitiale(52, 46); break;
			case 8: super.setPositionInitiale(241, 505); super.setTailleInitiale(52, 46); break;
			case 9: super.setPositionInitiale(441, 262); super.setTailleInitiale(52, 46); break;
			case 10: super.setPositionInitiale(254, 650); super.setTailleInitiale(52, 46); break;
			case 11: super.setPositionInitiale(503, 356); super.setTailleInitiale(52, 46); break;
			case 12: super.setPositionInitiale(459, 1016); super.setTailleInitiale(52, 46); break;
			case 13: super.setPositionInitiale(758, 602); super.setTailleInitiale(52, 46); break;
			case 14: super.setPositionInitiale(554, 1162); super.setTailleInitiale(52, 46); break;
			case 15: super.setPositionInitiale(368, 684); super.setTailleInitiale(52, 46); break;
			case 16: super.setPositionInitiale(210, 567); super.setTailleInitiale(52, 46); break;
			// Indexes above 16 or below 0 return before the anchoring call, and the base class
			// placement stays as it is.
			default: return;
		}
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239694703815814528L);
		super.setNom("Image2");
		super.setType(30001);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(false);
		super.setEtatInitial(0);
		// Layout is applied before the picture and the remaining settings, and initialiserObjet
		// does this only once. A later change of layout index reaches this control only if
		// appliquerAgencement is called again.
		appliquerAgencement(owner.getIndexAgencement());
		super.setValeurInitiale(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Config.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Config.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Config.png"));
		super.setPlan(0);
		super.setVisibleInitial(true);
		// The altitudes run 29, 30 and 31 for the Ver, Config and Salir icons, and 32 for the
		// count label that overlaps the Ver icon.
		super.setAltitude(30);
		super.setTransparence(1);
		super.setParamImage(2097158, 0, true, 100);
		super.setSymetrie(0);
		super.setZoneClicage(true);
		super.setPCodeMultitouch(false);
		super.setChargementEnTacheDeFond(false);
		super.setOrientationExif(false);
		super.setParamAnimation(1, 1, false, 300, true, false);
		super.setAnimationInitiale(false);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -8.0, 0), -1, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
