/*
 * Activity hosting the edit window: getFenetre returns the one win_Edicion instance held by the
 * project singleton.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activity that shows the window win_Edicion.
 */
public class GWDFwin_Edicion$WDActiviteFenetre extends WDActivite {

	@Override
	protected final WDFenetre getFenetre() {
		return GWDPTelegrama.getInstance().mWD_win_Edicion;
	}

}
