/*
 * Sets up the label captioned Para:, Per or For, which sits to the left of Static1 on the
 * principal window. The constructor stores the owning window. initialiserObjet sets the window
 * handle and fixed properties, then has appliquerAgencement place the label for the window's
 * current layout index before the style and frame are applied.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Principal$GWDStatic3 extends WDLibelle {
   /**
    * Owning window, stored by the constructor and read by initialiserObjet for the window handle
    * and the layout index.
    */
   final GWDFwin_Principal mainWindow;

   GWDFwin_Principal$GWDStatic3(GWDFwin_Principal window) {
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
      // Every layout uses a 40 by 21 box with the same anchoring. Only the corner changes, mostly
      // at x 19 with y between 65 and 85.
      switch(layoutIndex) {
         // In every layout, y stays within two units of Static1's. In layout 0 this label sits at
         // (19, 82) and Static1 at (67, 81), so this 40-wide box ends at x 59, 8 units before
         // Static1.
         case 0:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 1:
            this.setPositionInitiale(19, 65);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 2:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 3:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 4:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 5:
            this.setPositionInitiale(19, 80);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 6:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 7:
            this.setPositionInitiale(19, 67);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 8:
            this.setPositionInitiale(19, 73);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         // Layouts 9 and 11 move x to 18, the same one-unit shift that Static1 makes to 66 in
         // those layouts.
         case 9:
            this.setPositionInitiale(18, 75);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 10:
            this.setPositionInitiale(19, 67);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 11:
            this.setPositionInitiale(18, 78);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 12:
            this.setPositionInitiale(19, 85);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 13:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 14:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         case 15:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            break;
         // The last case needs no break. Indexes outside 0 to 16 match nothing and keep only the
         // superclass layout.
         case 16:
            this.setPositionInitiale(19, 82);
            this.setTailleInitiale(40, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      }
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.mainWindow.getWDFenetreThis());
      this.setQuid(3239694703816076672L);
      this.setChecksum("1319217155");
      this.setNom("Static3");
      this.setType(3);
      this.setBulle(WDChaineMultilangue.getString("", "", ""));
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
      // Three caption variants, one for each language slot. Unlike Static2's, these differ.
      this.setLibelle(WDChaineMultilangue.getString("Para:", "Per", "For"));
      this.setNote("", WDChaineMultilangue.getString("", "", ""));
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      // Applies the layout for the index that the owning window reports at initialisation time.
      this.appliquerAgencement(this.mainWindow.getIndexAgencement());
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(0);
      this.setTailleMin(0, 0);
      this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      this.setVisibleInitial(true);
      // Altitude 9 falls between the 7 of Static2 and the 19 of Static10.
      this.setAltitude(9);
      this.setEllipse(0);
      this.setTauxParallaxe(0, 0);
      this.setPresenceLibelle(true);
      // Same Verdana -8.0 font arguments as Static1, with a different first style value.
      this.setStyleLibelle(6445141, -1, this.creerPolice_GEN("Verdana", -8.0, 0), 3, 0, 8023658);
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
      this.activerEcoute();
      // Finishes setup last, once position, style and frame are set.
      this.terminerInitialisation();
   }
}
