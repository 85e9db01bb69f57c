/*
 * Builds the radSend radio-button selector of the Contactos Internos window. Its two option
 * objects are created by field initializers, and each keeps a reference back to this selector.
 * initialiserObjet links the control to the parent form's window and sets its geometry, labels,
 * style, frames and check image. It then calls initialiserSousObjets, which adds both options in
 * order and positions them, and only after that calls terminerInitialisation. activerEcoute is
 * empty, so nothing is registered there.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selecteur
 * 
 */
class GWDFwin_Contactos_Internos$GWDradSend extends WDSelecteur {
  final GWDFwin_Contactos_Internos parentForm;
  /**
   * Field initializers run before the constructor body, so the options are built while parentForm
   * is still unset. They use the selector only later, in their own initialiserObjet.
   */
  public GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_0 mWD_radSend_Option_0 = new GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_0(this);
  public GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_1 mWD_radSend_Option_1 = new GWDFwin_Contactos_Internos$GWDradSend$GWDradSend_Option_1(this);
  GWDFwin_Contactos_Internos$GWDradSend(GWDFwin_Contactos_Internos form) {
     super();
     parentForm = form;
  }
  @Override
  public void initialiserObjet() {
     super.initialiserObjet();
     // The constructor must have set parentForm before this runs, because the window is taken from
     // it.
     super.setFenetre(parentForm.getWDFenetreThis());
     super.setRectCompPrincipal(0,0,245,42);
     super.setQuid(3239695348380088645l);
     super.setChecksum("1638136246");
     super.setNom("radSend");
     super.setType(6);
     super.setBulle(
          WDChaineMultilangue.getString(
          "",
          "",
          ""
      ));
     super.setLibelle(
          WDChaineMultilangue.getString(
          "2-column &radio button",
          "2-column &radio button",
          "2-column &radio button"
      ));
     super.setMenuContextuelSysteme();
     super.setNote("",
          WDChaineMultilangue.getString(
          "",
          "",
          ""
      ));
     super.setCurseurSouris(0);
     super.setNavigable(true);
     super.setEtatInitial(0);
     super.setPositionInitiale(3,427);
     super.setTailleInitiale(245,42);
     super.setValeurInitiale("1");
     super.setPlan(0);
     super.setTailleMin(0,0);
     super.setTailleMax(134217727,134217727);
     super.setVisibleInitial(true);
     super.setAltitude(2);
     super.setAncrageInitial(1,0,1000,1000,1000,0);
     super.setNumTab(2);
     super.setLettreAppel(65535);
     super.setPersistant(false);
     super.setParamOptions(false,2,false,true,false);
     super.setValeurRenvoyeeParProgrammation(false);
     super.setTauxParallaxe(0,0);
     super.setPresenceLibelle(false);
     super.setStyleLibelle(
          8023658,
          creerPolice_GEN("Verdana", -7.0, 1),
          -1, 0, 8023658);
     super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
     super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 1, 1));
     super.setImageCoche("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Radio.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio",6);
     activerEcoute();
     // The options are attached before terminerInitialisation, so they already exist when
     // initialisation is completed.
     initialiserSousObjets();
     super.terminerInitialisation();
  }
  @Override
  public void initialiserSousObjets() {
     super.initialiserSousObjets();
     super.ajouterOption(mWD_radSend_Option_0);
     super.ajouterOption(mWD_radSend_Option_1);
     // positionnerOptions runs after both ajouterOption calls, so it lays out the full set:
     // Option_0 first, then Option_1.
     positionnerOptions();
  }
  @Override
  public void activerEcoute() {
  }
}
