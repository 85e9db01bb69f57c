/*
 * A text label on the main window that shows a fixed credit caption, with its position, size,
 * anchoring and font chosen from the window's current layout index. The constructor only stores
 * the owning window. initialiserObjet then sets up the label, reads the window's layout index and
 * passes it to appliquerAgencement, and after that sets the rest of the display properties and
 * finishes initialisation. Layouts 0 to 16 all use the same anchoring, style colours and font
 * family; they differ only in coordinates, width and font size.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Principal$GWDStatic4 extends WDLibelle
{
  /**
   * The owning window, read during initialisation for the window handle and the active layout
   * index.
   */
  final GWDFwin_Principal principal;

  GWDFwin_Principal$GWDStatic4(GWDFwin_Principal principal)
  {
    super();
    this.principal = principal;
  }
  
  @Override
  public void appliquerAgencement(int indexAgencement)
  {
    // The base handling runs first for every index. Any index outside 0 to 16 reaches default and
    // returns, so this method gives such a layout no position, size or style.
    super.appliquerAgencement(indexAgencement);
    // Cases that break share the anchoring and -8.0 Verdana style after the switch. Cases 8, 9 and
    // 16 apply their own style and return, so the shared tail never runs a second time for them.
    switch (indexAgencement)
    {
    case 0: 
      setPositionInitiale(11, 367);
      setTailleInitiale(226, 21);
      
      break;
    case 1: 
      setPositionInitiale(158, 40);
      setTailleInitiale(225, 21);
      
      break;
    case 2: 
      setPositionInitiale(380, 861);
      setTailleInitiale(235, 21);
      
      break;
    case 3: 
      setPositionInitiale(777, 531);
      setTailleInitiale(229, 21);
      
      break;
    case 4: 
      setPositionInitiale(18, 417);
      setTailleInitiale(234, 21);
      
      break;
    case 5: 
      setPositionInitiale(231, 39);
      setTailleInitiale(225, 21);
      
      break;
    case 6: 
      setPositionInitiale(20, 478);
      setTailleInitiale(231, 21);
      
      break;
    case 7: 
      setPositionInitiale(414, 200);
      setTailleInitiale(218, 21);
      
      break;
    case 8: 
      setPositionInitiale(19, 459);
      setTailleInitiale(205, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      // Layout 8 uses a -7.0 font instead of the shared -8.0.
      setStyleLibelle(8421504, -1, creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
      
      return;
    case 9: 
      setPositionInitiale(420, 225);
      setTailleInitiale(212, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      // Layout 9 also uses -7.0, and it passes 1 instead of 0 as the last font argument.
      setStyleLibelle(8421504, -1, creerPolice_GEN("Verdana", -7.0D, 1), 3, 0, 8023658);
      
      return;
    case 10: 
      setPositionInitiale(151, 532);
      setTailleInitiale(224, 21);
      
      break;
    case 11: 
      setPositionInitiale(476, 255);
      setTailleInitiale(225, 21);
      
      break;
    case 12: 
      setPositionInitiale(375, 610);
      setTailleInitiale(243, 21);
      
      break;
    case 13: 
      setPositionInitiale(830, 444);
      setTailleInitiale(223, 21);
      
      break;
    case 14: 
      setPositionInitiale(525, 851);
      setTailleInitiale(242, 21);
      
      break;
    case 15: 
      setPositionInitiale(577, 697);
      setTailleInitiale(233, 21);
      
      break;
    case 16: 
      setPositionInitiale(54, 490);
      setTailleInitiale(229, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      // This repeats the shared tail inline, so layout 16 ends up styled exactly like a breaking
      // case.
      setStyleLibelle(8421504, -1, 
        creerPolice_GEN("Verdana", -8.0D, 0), 3, 0, 8023658);
      return;
    default: 
      return;
    }
    // Reached only from cases 0 to 7 and 10 to 15. For example, index 3 sets position (777, 531)
    // and size 229 x 21, then gets this anchoring and style.
    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
    setStyleLibelle(8421504, -1, 
      creerPolice_GEN("Verdana", -8.0D, 0), 3, 0, 8023658);
  }
  
  @Override
  public void initialiserObjet()
  {
    super.initialiserObjet();
    setFenetre(principal.getWDFenetreThis());
    setQuid(3239694703816404352L);
    setChecksum("1319544835");
    setNom("Static4");
    setType(3);
    setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setTypeSaisie(0);
    setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0", "0", "0")));
    setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Powered by Acmeware  ver. 1.5", "Powered by Acmeware  ver. 1.5",
      "Powered by Acmeware  ver. 1.5"));
    setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setCurseurSouris(0);
    setEtatInitial(0);
    // The layout is applied after the initial state and before the plane, alignment and size
    // limits are set. This method reads the window's index only this once.
    appliquerAgencement(principal.getIndexAgencement());
    setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(0);
    setTailleMin(0, 0);
    // A minimum of 0 x 0 and a maximum of Integer.MAX_VALUE in both directions leave the label's
    // size unbounded.
    setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
    setVisibleInitial(true);
    setAltitude(13);
    setEllipse(0);
    setTauxParallaxe(0, 0);
    setPresenceLibelle(true);
    setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0D, 2.0D, 0, 1), 0, 0, 0, 0);
    
    // activerEcoute is overridden as empty below, so this call does nothing before initialisation
    // is finished.
    activerEcoute();
    terminerInitialisation();
  }
  
  @Override
  public void activerEcoute() {}
}
