/*
 * Sets up one label of the principal window. The constructor stores the owning window.
 * initialiserObjet sets the label's fixed properties, then calls appliquerAgencement with the
 * window's current layout index, so the position, size and anchoring for that layout are in place
 * before terminerInitialisation closes setup.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Principal$GWDStatic1 extends WDLibelle {
   /**
    * Owning window, read by initialiserObjet for the window handle and the layout index, so the
    * constructor must have run before that call.
    */
   final GWDFwin_Principal mainWindow;

   GWDFwin_Principal$GWDStatic1(GWDFwin_Principal window) {
      this.mainWindow = window;
   }

   /**
    * Left empty, so the activerEcoute call near the end of initialiserObjet does nothing for this
    * label.
    */
   @Override
   public void activerEcoute() {
   }

   @Override
   public void appliquerAgencement(int layoutIndex) {
      super.appliquerAgencement(layoutIndex);
      // Defaults for the layouts that don't override them: y is read only by the layout 7 and 8
      // branch, and width 263 stays in effect for layouts 6, 7 and 8.
      int y = 66;
      int width = 263;
      switch(layoutIndex) {
         case 0:
            this.setPositionInitiale(67, 81);
            width = 235;
            break;
         case 1:
            this.setPositionInitiale(67, 65);
            width = 395;
            break;
         case 2:
            this.setPositionInitiale(67, 81);
            width = 554;
            break;
         case 3:
            this.setPositionInitiale(67, 81);
            width = 974;
            break;
         case 4:
            this.setPositionInitiale(67, 81);
            width = 233;
            break;
         case 5:
            this.setPositionInitiale(67, 81);
            width = 446;
            break;
         case 6:
            this.setPositionInitiale(67, 81);
            break;
         // Layout 8 has no break: it sets y to 73 and falls into layout 7's call, so layout 8
         // lands at (67, 73) and layout 7 at (67, 66), both 263 wide.
         case 8:
            y = 73;
         case 7:
            this.setPositionInitiale(67, y);
            break;
         case 9:
            this.setPositionInitiale(66, 75);
            width = 555;
            break;
         case 10:
            this.setPositionInitiale(67, 66);
            width = 324;
            break;
         case 11:
            this.setPositionInitiale(66, 78);
            width = 645;
            break;
         case 12:
            this.setPositionInitiale(67, 87);
            width = 588;
            break;
         case 13:
            this.setPositionInitiale(67, 81);
            width = 986;
            break;
         case 14:
            this.setPositionInitiale(67, 81);
            width = 706;
            break;
         case 15:
            this.setPositionInitiale(67, 81);
            width = 1183;
            break;
         // Layout 16 applies its own 265 by 21 size and its anchoring, then returns and skips the
         // shared calls below.
         case 16:
            this.setPositionInitiale(66, 82);
            this.setTailleInitiale(265, 21);
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            return;
         // Any other index returns after only the superclass call, so this class sets no position,
         // size or anchoring for it.
         default:
            return;
      }

      // Reached only by layouts 0 to 15. The height is always 21 and only the width changes, for
      // example 974 in layout 3.
      this.setTailleInitiale(width, 21);
      this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.mainWindow.getWDFenetreThis());
      this.setQuid(3239694703815683456L);
      this.setChecksum("1318823939");
      this.setNom("Static1");
      this.setType(3);
      this.setBulle(WDChaineMultilangue.getString("", "", ""));
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
      this.setLibelle(WDChaineMultilangue.getString("", "", ""));
      this.setNote("", WDChaineMultilangue.getString("", "", ""));
      this.setCurseurSouris(0);
      this.setEtatInitial(0);
      this.appliquerAgencement(this.mainWindow.getIndexAgencement());
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      this.setCadrageVertical(0);
      // Among the labels shown, this is the only one that calls setLiaisonFichier, here with
      // express_telegramadb and nombre.
      this.setLiaisonFichier("express_telegramadb", "nombre");
      this.setTailleMin(0, 0);
      this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      this.setVisibleInitial(true);
      this.setAltitude(3);
      this.setEllipse(0);
      this.setTauxParallaxe(0, 0);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(5524553, -1, this.creerPolice_GEN("Verdana", -8.0, 0), 3, 0, 8023658);
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
      this.activerEcoute();
      this.terminerInitialisation();
   }
}
