/*
 * Configures a 44 x 44 picture in the top right corner of plane 2 of the contacts window. It takes
 * no focus, is no click zone, has no caption and registers no listener.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Image of plane 2 (no code of the app uses it).
 */
class GWDFwin_Contactos$GWDImage1 extends WDChampImage
{
	/**
	 * Owning contacts window, kept for setFenetre.
	 */
	final GWDFwin_Contactos owner;
	GWDFwin_Contactos$GWDImage1(GWDFwin_Contactos owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239695490178857657L);
		super.setNom("Image1");
		super.setType(30001);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(false);
		super.setEtatInitial(0);
		// 290 + 44 = 334 gives the right edge that Cancelar1 lines up with lower down. y = 24
		// keeps the picture above Validate1 at y = 83.
		super.setPositionInitiale(290, 24);
		super.setTailleInitiale(44, 44);
		super.setValeurInitiale(WDChaineMultilangue.getString("", "", ""));
		// Shown only with plane 2, so it leaves view when Cancelar1 switches the window back to
		// plane 1.
		super.setPlan(2);
		super.setVisibleInitial(true);
		super.setAltitude(11);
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
