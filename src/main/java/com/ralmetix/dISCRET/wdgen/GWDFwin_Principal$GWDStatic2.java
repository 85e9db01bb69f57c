/*
 * Sets up the label that shows dISCRET in all three language slots. The constructor stores the
 * owning window. initialiserObjet sets the fixed properties and places the label through
 * appliquerAgencement using the window's layout index. It then applies a Verdana font with size
 * value -15.0, larger in magnitude than the -7.0 to -9.0 used by the other labels here.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Principal$GWDStatic2 extends WDLibelle {
   /**
    * Owning window, stored by the constructor and read by initialiserObjet for the window handle
    * and the layout index.
    */
   final GWDFwin_Principal mainWindow;

   GWDFwin_Principal$GWDStatic2(GWDFwin_Principal window) {
      this.mainWindow = window;
   }

   /**
    * Empty override, so the activerEcoute call from initialiserObjet does nothing here.
    */
   @Override
   public void activerEcoute() {
   }

   @Override
   public void appliquerAgencement(int layoutIndex) {
      super.appliquerAgencement(layoutIndex);
      // Every layout keeps a 147 by 40 box and the same anchoring, except layout 0, which is 149
      // wide. Only the top-left corner moves, for example to (456, 8) in layout 3.
      switch(layoutIndex) {
         case 0:
            this.setPositionInitiale(108, 3);
            this.setTailleInitiale(149, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 1:
            this.setPositionInitiale(104, 3);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 2:
            this.setPositionInitiale(225, 20);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 3:
            this.setPositionInitiale(456, 8);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         // Layouts 1, 4, 8 and 16 all use the same placement at (104, 3).
         case 4:
            this.setPositionInitiale(104, 3);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 5:
            this.setPositionInitiale(162, 5);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 6:
            this.setPositionInitiale(60, 40);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 7:
            this.setPositionInitiale(187, 5);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 8:
            this.setPositionInitiale(104, 3);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 9:
            this.setPositionInitiale(225, 8);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 10:
            this.setPositionInitiale(131, 3);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 11:
            this.setPositionInitiale(276, 8);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 12:
            this.setPositionInitiale(236, 8);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 13:
            this.setPositionInitiale(468, 8);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 14:
            this.setPositionInitiale(332, 8);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 15:
            this.setPositionInitiale(555, 8);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         // The last case needs no break. An index outside 0 to 16 matches no case and gets only
         // the superclass layout.
         case 16:
            this.setPositionInitiale(104, 3);
            this.setTailleInitiale(147, 40);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      }
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      // Reads mainWindow, so the constructor must have stored it before this call.
      this.setFenetre(this.mainWindow.getWDFenetreThis());
      this.setQuid(3239694703815945600L);
      this.setChecksum("1319086083");
      this.setNom("Static2");
      this.setType(3);
      this.setBulle(WDChaineMultilangue.getString("", "", ""));
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
      // All three language slots hold the same text, so the caption is the same in every language.
      this.setLibelle(WDChaineMultilangue.getString("dISCRET", "dISCRET", "dISCRET"));
      this.setNote("", WDChaineMultilangue.getString("", "", ""));
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      // Runs before the style and frame calls below and uses the index read from the owning window
      // at initialisation time.
      this.appliquerAgencement(this.mainWindow.getIndexAgencement());
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(0);
      this.setTailleMin(0, 0);
      // Integer.MAX_VALUE in both directions leaves no practical upper bound on size; the minimum
      // is 0 by 0.
      this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      this.setVisibleInitial(true);
      this.setAltitude(7);
      this.setEllipse(0);
      this.setTauxParallaxe(0, 0);
      this.setPresenceLibelle(true);
      // The third font argument is 1 here, while the other labels shown pass 0.
      this.setStyleLibelle(10326670, -1, this.creerPolice_GEN("Verdana", -15.0, 1), 3, 0, 8023658);
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
      this.activerEcoute();
      // Closes initialisation after every property above has been set.
      this.terminerInitialisation();
   }
}
