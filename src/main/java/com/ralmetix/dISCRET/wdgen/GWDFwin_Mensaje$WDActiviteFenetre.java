/*
 * Gives the win_Mensaje activity its window, taken from the GWDPTelegrama singleton's
 * mWD_win_Mensaje field.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFwin_Mensaje$WDActiviteFenetre extends WDActivite {

	// Window shown by this activity
	@Override
	protected final WDFenetre getFenetre() {
		return GWDPTelegrama.getInstance().mWD_win_Mensaje;
	}

}
