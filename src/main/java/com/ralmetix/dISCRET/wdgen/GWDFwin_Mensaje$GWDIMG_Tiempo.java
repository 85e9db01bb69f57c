/*
 * A 44 by 47 picture control on plane 0 of the message window. Its picture is the initial value,
 * but it stays hidden until code shows it. The constructor keeps the owning window, and
 * initialiserObjet binds the control to it first. owner must therefore be non-null before
 * initialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Hourglass shown in the place of ojo while it looks for the next message, as on win_Principal.
 */
class GWDFwin_Mensaje$GWDIMG_Tiempo extends WDChampImage
{
	final GWDFwin_Mensaje owner;
	GWDFwin_Mensaje$GWDIMG_Tiempo(GWDFwin_Mensaje owner)
	{
		super();
		this.owner = owner;
	}
	/**
	 * Left empty, so the control gets no event handling from the call in initialiserObjet.
	 */
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239694948764339615L);
		super.setNom("IMG_Tiempo");
		super.setType(30001);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(false);
		super.setEtatInitial(0);
		// The picture spans x 27 to 71 and y 529 to 576. That is below the message box, which ends
		// at y 401, and inside the window's 600-pixel height.
		super.setPositionInitiale(27, 529);
		super.setTailleInitiale(44, 47);
		super.setValeurInitiale(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\IMG-Chargement-01.svg", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\IMG-Chargement-01.svg", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\IMG-Chargement-01.svg"));
		super.setPlan(0);
		// Hidden at start, like IMG_Fuego, so it appears only when code turns its visibility on.
		super.setVisibleInitial(false);
		super.setAltitude(12);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setTransparence(1);
		super.setParamImage(2097158, 0, true, 100);
		super.setSymetrie(0);
		super.setZoneClicage(false);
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
