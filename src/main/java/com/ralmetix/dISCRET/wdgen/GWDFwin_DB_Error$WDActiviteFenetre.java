/*
 * Gives the platform activity the win_DB_Error window held in the project singleton, the same
 * instance Cancel1 changes.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activity that shows the window win_DB_Error.
 */
public class GWDFwin_DB_Error$WDActiviteFenetre extends WDActivite {

	@Override
	protected final WDFenetre getFenetre() {
		return GWDPTelegrama.getInstance().mWD_win_DB_Error;
	}

}
