/*
 * Configures a 335 x 300 table on plane 2 of the contacts window that starts hidden and handles no
 * events itself.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.ChampTable;

/**
 * Members of the group looked up, one a row (Validate1 fills it and shows it).
 */
class GWDFwin_Contactos$GWDTable1 extends ChampTable
{
	/**
	 * Owning window, read by setFenetre.
	 */
	final GWDFwin_Contactos owner;
	GWDFwin_Contactos$GWDTable1(GWDFwin_Contactos owner)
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
		super.setQuid(3239695490178595513L);
		super.setNom("Table1");
		super.setType(9);
		super.setEtatInitial(0);
		// y = 130 sits 11 px under Validate1 (83 + 36 = 119). The table ends at 430, 15 px above
		// Cancelar1.
		super.setPositionInitiale(8, 130);
		super.setTailleInitiale(335, 300);
		super.setPlan(2);
		// Hidden at start; it appears only once other code sets it visible.
		super.setVisibleInitial(false);
		super.setAltitude(8);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setNumTab(9);
		super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -8.0, 0), -1, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
