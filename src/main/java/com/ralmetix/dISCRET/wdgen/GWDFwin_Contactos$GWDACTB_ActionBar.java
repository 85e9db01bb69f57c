/*
 * Sets up the contacts window's action bar: the constructor only stores the owning window, and
 * initialiserObjet later attaches the bar to it, applies name, button settings and colours, then
 * calls terminerInitialisation last.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;

class GWDFwin_Contactos$GWDACTB_ActionBar extends fr.pcsoft.wdjava.ui.actionbar.WDActionBar
{
	final GWDFwin_Contactos parentWindow;
	GWDFwin_Contactos$GWDACTB_ActionBar(GWDFwin_Contactos window)
	{
		super();
		this.parentWindow = window;
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentWindow.getWDFenetreThis());
		super.setNom("ACTB_ActionBar");
		super.setNote("Adress", WDChaineMultilangue.getString("", "", ""));
		// Only the left button is enabled, with setting 1; the right one is disabled with 0, and
		// both get empty texts.
		super.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("", "", ""), WDChaineMultilangue.getString("", "", ""));
		super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", "", ""), WDChaineMultilangue.getString("", "", ""));
		super.setStyleActionBar(15269887, 9985334, false);
		super.setImageFond(WDChaineMultilangue.getString("", "", ""));
		super.terminerInitialisation();
	}
}
