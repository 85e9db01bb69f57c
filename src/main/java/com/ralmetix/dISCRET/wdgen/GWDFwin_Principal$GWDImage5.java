/*
 * Builds the exit icon of win_Principal. initialiserObjet attaches it to the owner's window,
 * places it through appliquerAgencement for the owner's current layout index, loads its picture
 * and registers a click listener. A left click runs clicSurBoutonGauche, which lets the base class
 * handle the click and then closes the current window. It is the rightmost of the three icons that
 * share a row in every layout.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Icon of the caption "Salir": a tap leaves the app.
 */
class GWDFwin_Principal$GWDImage5 extends WDChampImage
{
	final GWDFwin_Principal owner;
	GWDFwin_Principal$GWDImage5(GWDFwin_Principal owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
		// This registers the click listener, and it is the only path to clicSurBoutonGauche.
		super.activerEcouteurClic();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		// The base handling runs before the window closes, so it never runs on an already closed
		// window.
		super.clicSurBoutonGauche();
		// closing the first window leaves the app
		WindowFunctions.closeCurrentWindow();
	}
	@Override
	public void appliquerAgencement(int indice)
	{
		super.appliquerAgencement(indice);
		// Against the caption "Salir" (Static10), as enviar is against "Enviar".
		switch (indice)
		{
			// This icon is always the rightmost of the row. In layout 7 the icons sit at x 295,
			// 432 and 565, with gaps of 137 and 133; the size stays 52 by 46 throughout.
			case 0: super.setPositionInitiale(262, 402); super.setTailleInitiale(52, 46); break;
			case 1: super.setPositionInitiale(409, 243); super.setTailleInitiale(52, 46); break;
			case 2: super.setPositionInitiale(567, 914); super.setTailleInitiale(52, 46); break;
			case 3: super.setPositionInitiale(503, 485); super.setTailleInitiale(52, 46); break;
			case 4: super.setPositionInitiale(264, 454); super.setTailleInitiale(52, 46); break;
			case 5: super.setPositionInitiale(463, 251); super.setTailleInitiale(52, 46); break;
			case 6: super.setPositionInitiale(289, 515); super.setTailleInitiale(52, 46); break;
			case 7: super.setPositionInitiale(565, 280); super.setTailleInitiale(52, 46); break;
			case 8: super.setPositionInitiale(313, 505); super.setTailleInitiale(52, 46); break;
			case 9: super.setPositionInitiale(568, 265); super.setTailleInitiale(52, 46); break;
			case 10: super.setPositionInitiale(329, 650); super.setTailleInitiale(52, 46); break;
			case 11: super.setPositionInitiale(652, 356); super.setTailleInitiale(52, 46); break;
			case 12: super.setPositionInitiale(603, 1016); super.setTailleInitiale(52, 46); break;
			case 13: super.setPositionInitiale(998, 602); super.setTailleInitiale(52, 46); break;
			case 14: super.setPositionInitiale(728, 1162); super.setTailleInitiale(52, 46); break;
			case 15: super.setPositionInitiale(471, 684); super.setTailleInitiale(52, 46); break;
			case 16: super.setPositionInitiale(284, 567); super.setTailleInitiale(52, 46); break;
			// An index outside 0 to 16 returns without setting position, size or anchoring.
			default: return;
		}
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239694703816011136L);
		super.setNom("Image5");
		super.setType(30001);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(false);
		super.setEtatInitial(0);
		// The layout index is read from the owner once, here, at initialisation.
		appliquerAgencement(owner.getIndexAgencement());
		super.setValeurInitiale(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Salir.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Salir.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Salir.png"));
		super.setPlan(0);
		super.setVisibleInitial(true);
		// The altitude is 31, one above Image2 and below txtNumMes.
		super.setAltitude(31);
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
