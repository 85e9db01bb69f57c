/*
 * Builds the main menu object of win_Principal, attaching it to the owner's window and naming it
 * _Menu; it defines no entries.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

/**
 * Main menu of win_Principal (the app's code gives it no entry).
 */
class GWDFwin_Principal$GWDM_Menu extends WDMenuPrincipal
{
	final GWDFwin_Principal owner;
	GWDFwin_Principal$GWDM_Menu(GWDFwin_Principal owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void initialiserObjet()
	{
		// The base initialisation runs first, then the menu is attached and named, and
		// terminerInitialisation ends the setup.
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setNom("_Menu");
		super.terminerInitialisation();
	}
}
