/*
 * Builds the image control that opens the message reader. initialiserObjet attaches it to the
 * owner's window, places it through appliquerAgencement for the owner's current layout index,
 * loads its picture and registers a click listener. A left click then runs clicSurBoutonGauche,
 * which shows the project's win_Mensaje. Image2 and Image5 follow the same pattern, and the three
 * icons share one row in every layout.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Icon of the caption "Ver": a tap opens win_Mensaje, the message reader (its eye, as ojo there).
 */
class GWDFwin_Principal$GWDImage1 extends WDChampImage
{
	final GWDFwin_Principal owner;
	GWDFwin_Principal$GWDImage1(GWDFwin_Principal owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
		// Without this registration clicSurBoutonGauche is never called; initialiserObjet calls
		// this just before terminerInitialisation.
		super.activerEcouteurClic();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// getInstance returns the current project, so every tap shows the same win_Mensaje object
		// created with the project rather than a new window.
		WindowFunctions.showWindowDefault(GWDPTelegrama.getInstance().mWD_win_Mensaje);
	}
	@Override
	public void appliquerAgencement(int indice)
	{
		super.appliquerAgencement(indice);
		// Above or below the caption "Ver" (Static8) in each layout, placed against it as enviar is against "Enviar".
		switch (indice)
		{
			// Only the position changes between layouts, and the size is 52 by 46 in all
			// seventeen. In layout 2 the icon covers x 295 to 347 and y 914 to 960, and txtNumMes
			// at 333,914-6 sits over its top right corner.
			case 0: super.setPositionInitiale(141, 402); super.setTailleInitiale(52, 46); break;
			case 1: super.setPositionInitiale(214, 243); super.setTailleInitiale(52, 46); break;
			case 2: super.setPositionInitiale(295, 914); super.setTailleInitiale(52, 46); break;
			case 3: super.setPositionInitiale(265, 485); super.setTailleInitiale(52, 46); break;
			case 4: super.setPositionInitiale(142, 454); super.setTailleInitiale(52, 46); break;
			case 5: super.setPositionInitiale(241, 251); super.setTailleInitiale(52, 46); break;
			case 6: super.setPositionInitiale(156, 515); super.setTailleInitiale(52, 46); break;
			case 7: super.setPositionInitiale(295, 283); super.setTailleInitiale(52, 46); break;
			case 8: super.setPositionInitiale(168, 505); super.setTailleInitiale(52, 46); break;
			case 9: super.setPositionInitiale(296, 264); super.setTailleInitiale(52, 46); break;
			case 10: super.setPositionInitiale(176, 650); super.setTailleInitiale(52, 46); break;
			case 11: super.setPositionInitiale(333, 356); super.setTailleInitiale(52, 46); break;
			case 12: super.setPositionInitiale(312, 1016); super.setTailleInitiale(52, 46); break;
			case 13: super.setPositionInitiale(517, 602); super.setTailleInitiale(52, 46); break;
			case 14: super.setPositionInitiale(390, 1162); super.setTailleInitiale(52, 46); break;
			case 15: super.setPositionInitiale(259, 684); super.setTailleInitiale(52, 46); break;
			case 16: super.setPositionInitiale(146, 567); super.setTailleInitiale(52, 46); break;
			// An index outside 0 to 16 returns here, so this method then sets neither position,
			// size nor the anchoring below.
			default: return;
		}
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239694703817059712L);
		super.setNom("Image1");
		super.setType(30001);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(false);
		super.setEtatInitial(0);
		// Placement follows the owner's layout index at this moment rather than fixed coordinates
		// as in Boton1.
		appliquerAgencement(owner.getIndexAgencement());
		super.setValeurInitiale(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01500.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01500.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01500.png"));
		super.setPlan(0);
		super.setVisibleInitial(true);
		super.setAltitude(29);
		super.setTransparence(1);
		super.setParamImage(2097158, 0, true, 100);
		super.setSymetrie(0);
		// This passes true, while imgOldAndroid, which registers no listener, passes false.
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
