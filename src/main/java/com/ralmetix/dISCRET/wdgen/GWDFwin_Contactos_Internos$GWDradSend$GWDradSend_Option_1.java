/*
 * Defines the second option of the radSend selector, with a three-language label ("Enviar App",
 * "Enviar app", "Send app"). Its label style uses a font made by the owning selector, and
 * initialiserObjet applies every setting before calling terminerInitialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;

/**
 * Option du sélecteur radSend
 */
class GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_1 extends WDBoutonRadio {
  final GWDFwin_Contactos_Internos$GWDradSend radSend;
  GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_1(GWDFwin_Contactos_Internos$GWDradSend  p_WD_radSend) {
     super();
     // The reference is kept because initialiserObjet later calls creerPolice_GEN on the selector.
     radSend = p_WD_radSend;
  }
  @Override
  public void initialiserObjet() {
     super.initialiserObjet();
     // Option Enviar App[Enviar app]
     super.setLibelle(
          WDChaineMultilangue.getString(
          "Enviar App",
          "Enviar app",
          "Send app"
      ));
     super.setHauteurOption(0);
     super.setValeurRenvoyee(new WDChaineU(""));
     super.setStyleLibelleOption(
      8023658, 
      radSend.creerPolice_GEN("Verdana", -7.0, 1)
     );
     super.terminerInitialisation();
  }
}
