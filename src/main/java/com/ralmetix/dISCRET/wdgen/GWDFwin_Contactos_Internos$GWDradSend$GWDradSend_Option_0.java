/*
 * Defines the first option of the radSend selector. initialiserObjet sets its three-language
 * label, height, returned value and label style, then ends the setup.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;

/**
 * Option du sélecteur radSend : la première, choisie à l'ouverture (valeur initiale "1").
 */
class GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_0 extends WDBoutonRadio {
  /**
   * Parent selector. Its creerPolice_GEN builds this option's font, so the constructor stores it
   * before initialiserObjet runs.
   */
  final GWDFwin_Contactos_Internos$GWDradSend radSend;
  GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_0(GWDFwin_Contactos_Internos$GWDradSend  p_WD_radSend) {
     super();
     radSend = p_WD_radSend;
  }
  @Override
  public void initialiserObjet() {
     super.initialiserObjet();
     // Beside its twin "Enviar App": the contact gets a message
     super.setLibelle(
          WDChaineMultilangue.getString(
          "Enviar Mensaje",
          "Enviar missatge",
          "Send message"
      ));
     super.setHauteurOption(0);
     super.setValeurRenvoyee(new WDChaineU(""));
     // The font size argument here is -7.0, against the -8.0 used by the other controls.
     super.setStyleLibelleOption(
      8023658, 
      radSend.creerPolice_GEN("Verdana", -7.0, 1)
     );
     super.terminerInitialisation();
  }
}
