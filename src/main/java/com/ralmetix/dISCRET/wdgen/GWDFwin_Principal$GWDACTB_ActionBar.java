/*
 * Sets up the action bar of the main window. The constructor keeps the owning window, and
 * initialiserObjet must run after it. That method binds the bar to the window, names it, sets the
 * left and right button parameters, the style and the background image, and then closes
 * initialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

class GWDFwin_Principal$GWDACTB_ActionBar extends WDActionBar {
	final GWDFwin_Principal parentWindow;

	GWDFwin_Principal$GWDACTB_ActionBar(GWDFwin_Principal window) {
		parentWindow = window;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(parentWindow.getWDFenetreThis());
		super.setNom("ACTB_ActionBar");
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("", "", ""),
				WDChaineMultilangue.getString("", "", ""));
		super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", "", ""),
				WDChaineMultilangue.getString("", "", ""));
		super.setStyleActionBar(16744448, 9985334, false);
		super.setImageFond(WDChaineMultilangue.getString("", "", ""));
		super.terminerInitialisation();
	}
}
