/*
 * Configures the window's action bar. The constructor keeps the owning window, and
 * initialiserObjet, which that window calls during its own setup, binds the bar to it, names it,
 * passes true for the left button and false for the right, sets style and background, then
 * finishes initialization.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

class GWDFwin_Edicion$GWDActionBar extends WDActionBar
{
final GWDFwin_Edicion parentWindow;  
	GWDFwin_Edicion$GWDActionBar(GWDFwin_Edicion parent) {  
		parentWindow = parent;  
	}
@Override
 public  void initialiserObjet()  
{
super.initialiserObjet();
super.setFenetre(parentWindow.getWDFenetreThis());
super.setNom("ActionBar");
super.setNote("Address",WDChaineMultilangue.getString("","",""));
super.setParamBoutonGauche(true,1,WDChaineMultilangue.getString("","",""),WDChaineMultilangue.getString("","",""));
super.setParamBoutonDroit(false,0,WDChaineMultilangue.getString("","",""),WDChaineMultilangue.getString("","",""));
super.setStyleActionBar(16777215,9985334,false);
super.setImageFond(WDChaineMultilangue.getString("","",""));
// This runs after every setter above, in the same order the buttons and the window use.
super.terminerInitialisation();
}
}
