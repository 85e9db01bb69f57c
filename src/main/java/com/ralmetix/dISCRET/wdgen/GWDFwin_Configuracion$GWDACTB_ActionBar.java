/*
 * Builds the configuration window's action bar. The constructor keeps the owning window, and
 * initialiserObjet attaches the bar to that window, names it, enables the left button, disables
 * the right one, applies its style and then closes initialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

class GWDFwin_Configuracion$GWDACTB_ActionBar extends WDActionBar
{
	final GWDFwin_Configuracion parentWindow;
	GWDFwin_Configuracion$GWDACTB_ActionBar(GWDFwin_Configuracion parent)
	{
		super();
		parentWindow = parent;
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The window must already exist, since the bar is bound to it here before any other
		// setting.
		super.setFenetre(parentWindow.getWDFenetreThis());
		super.setNom("ACTB_ActionBar");
		super.setNote("",WDChaineMultilangue.getString("", "", ""));
		super.setParamBoutonGauche(true,1,WDChaineMultilangue.getString("", "", ""),WDChaineMultilangue.getString("", "", ""));
		super.setParamBoutonDroit(false,0,WDChaineMultilangue.getString("", "", ""),WDChaineMultilangue.getString("", "", ""));
		super.setStyleActionBar(16777215,9985334,false);
		super.setImageFond(WDChaineMultilangue.getString("", "", ""));
		super.terminerInitialisation();
	}
}
