/*
 * Sets up the label captioned Salir, Sortir or Exit on the principal window. initialiserObjet sets
 * the fixed properties and passes the window's layout index to appliquerAgencement. That method
 * chooses position, size and anchoring, and, unlike the other labels here, also the caption style,
 * because initialiserObjet never sets a style itself. Layouts 2, 3 and 12 to 15 use a Verdana size
 * of -9.0, and the rest use -7.0.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.WDFont;

class GWDFwin_Principal$GWDStatic10 extends WDLibelle {
   /**
    * Owning window, stored by the constructor and read by initialiserObjet for the window handle
    * and the layout index.
    */
   final GWDFwin_Principal mainWindow;

   GWDFwin_Principal$GWDStatic10(GWDFwin_Principal window) {
      this.mainWindow = window;
   }

   /**
    * Empty override, so the activerEcoute call from initialiserObjet does nothing for this label.
    */
   @Override
   public void activerEcoute() {
   }

   @Override
   public void appliquerAgencement(int layoutIndex) {
      super.appliquerAgencement(layoutIndex);
      // Only layout 7 reads this width; every other case writes its width as a literal.
      int width = 39;
      // Each case from 0 to 15 assigns this, so the shared setStyleLibelle after the switch
      // compiles. Java rejects reading a local on any path where it may be unassigned.
      WDFont font;
      switch(layoutIndex) {
         case 0:
            this.setPositionInitiale(270, 451);
            this.setTailleInitiale(36, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 1:
            this.setPositionInitiale(415, 292);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 2:
            this.setPositionInitiale(567, 970);
            this.setTailleInitiale(52, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -9.0, 0);
            break;
         case 3:
            this.setPositionInitiale(503, 541);
            this.setTailleInitiale(52, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -9.0, 0);
            break;
         case 4:
            this.setPositionInitiale(269, 504);
            this.setTailleInitiale(43, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 5:
            this.setPositionInitiale(469, 295);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 6:
            this.setPositionInitiale(294, 565);
            this.setTailleInitiale(42, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 7:
            this.setPositionInitiale(572, 331);
            this.setTailleInitiale(width, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 8:
            this.setPositionInitiale(321, 561);
            this.setTailleInitiale(37, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         // Layout 9 is the only one with height 18. Layouts 13 and 15 use 26 and 23, and all the
         // others use 21.
         case 9:
            this.setPositionInitiale(568, 312);
            this.setTailleInitiale(52, 18);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 10:
            this.setPositionInitiale(335, 619);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 11:
            this.setPositionInitiale(656, 324);
            this.setTailleInitiale(45, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -7.0, 0);
            break;
         case 12:
            this.setPositionInitiale(603, 975);
            this.setTailleInitiale(52, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -9.0, 0);
            break;
         case 13:
            this.setPositionInitiale(998, 559);
            this.setTailleInitiale(52, 26);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -9.0, 0);
            break;
         case 14:
            this.setPositionInitiale(730, 1128);
            this.setTailleInitiale(48, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -9.0, 0);
            break;
         case 15:
            this.setPositionInitiale(471, 647);
            this.setTailleInitiale(52, 23);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            font = this.creerPolice_GEN("Verdana", -9.0, 0);
            break;
         // Layout 16 sets the style inline with a -7.0 font, then falls into default and returns
         // before the shared call, so it never needs font.
         case 16:
            this.setPositionInitiale(291, 537);
            this.setTailleInitiale(39, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            this.setStyleLibelle(-209715200, -1, this.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
         // An unlisted index returns after only the superclass call, so this label gets no
         // position, size or caption style from this class.
         default:
            return;
      }

      // Reached by layouts 0 to 15. All style arguments except the font are the same for every one
      // of them.
      this.setStyleLibelle(-209715200, -1, font, 3, 0, 8023658);
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.mainWindow.getWDFenetreThis());
      this.setQuid(3239694703816797568L);
      this.setChecksum("1319938051");
      this.setNom("Static10");
      this.setType(3);
      this.setBulle(WDChaineMultilangue.getString("", "", ""));
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
      // Three caption variants, one for each language slot of WDChaineMultilangue.getString.
      this.setLibelle(WDChaineMultilangue.getString("Salir", "Sortir", "Exit"));
      this.setNote("", WDChaineMultilangue.getString("", "", ""));
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      // The style is set inside appliquerAgencement, so this call is the only place initialisation
      // applies the caption style.
      this.appliquerAgencement(this.mainWindow.getIndexAgencement());
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(0);
      this.setTailleMin(0, 0);
      this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      this.setVisibleInitial(true);
      // Altitude 19 is above the 3, 7 and 9 given to the other labels shown.
      this.setAltitude(19);
      this.setEllipse(0);
      this.setTauxParallaxe(0, 0);
      this.setPresenceLibelle(true);
      // Same outer frame arguments as the other labels of this window shown here.
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
      this.activerEcoute();
      // Called last, once geometry, style and frame are in place.
      this.terminerInitialisation();
   }
}
