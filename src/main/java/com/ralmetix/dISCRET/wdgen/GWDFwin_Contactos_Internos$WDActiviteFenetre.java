package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Classe de type Activité associée à la fenêtre win_Contactos Internos.
 */
public class GWDFwin_Contactos_Internos$WDActiviteFenetre extends WDActivite {
   /**
    * Returns the window field of the GWDPTelegrama singleton rather than creating one.
    */
   @Override
     protected final WDFenetre getFenetre() {
       return GWDPTelegrama.getInstance().mWD_win_Contactos_Internos;
   }   
}
