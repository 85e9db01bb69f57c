package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.zr.ZoneRepeteeBase;

/**
 * List of the contacts saved in the contacts file (name, group); win_Edicion redisplays it after a save.
 */
class GWDFwin_Contactos$GWDLooper_EXPRESS_telegramaDB extends ZoneRepeteeBase
{
	final GWDFwin_Contactos owner;
	GWDFwin_Contactos$GWDLooper_EXPRESS_telegramaDB(GWDFwin_Contactos owner)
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
		super.setQuid(3239695490177743545L);
		super.setNom("Looper_EXPRESS_telegramaDB");
		super.setType(30);
		super.setEtatInitial(0);
		super.setPositionInitiale(8, 8);
		super.setTailleInitiale(335, 210);
		super.setPlan(1);
		super.setVisibleInitial(true);
		super.setAltitude(2);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setNumTab(4);
		super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -8.0, 0), -1, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
