/*
 * Builds a passive 32 by 32 warning image placed at 8,8 in every layout, because it has no
 * appliquerAgencement. It is hidden at start, registers no listener and has no click zone. It
 * appears only if other code makes it visible.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Warning shown by the window's opening code when Android is older than 6.
 */
class GWDFwin_Principal$GWDimgOldAndroid extends WDChampImage
{
	final GWDFwin_Principal owner;
	GWDFwin_Principal$GWDimgOldAndroid(GWDFwin_Principal owner)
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
		super.setQuid(3239694703817190784L);
		super.setNom("imgOldAndroid");
		super.setType(30001);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(false);
		super.setEtatInitial(0);
		super.setPositionInitiale(8, 8);
		super.setTailleInitiale(32, 32);
		super.setValeurInitiale(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\OldAndroid.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\OldAndroid.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\OldAndroid.png"));
		super.setPlan(0);
		// The image starts hidden; with setZoneClicage(false) below, it neither shows nor takes
		// taps until it is made visible.
		super.setVisibleInitial(false);
		super.setAltitude(34);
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
