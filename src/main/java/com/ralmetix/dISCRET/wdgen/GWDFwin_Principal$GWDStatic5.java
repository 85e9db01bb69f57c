/*
 * A label on the main window that shows a word for contacts in three languages, sized and styled
 * per layout index. initialiserObjet sets the label's identity and text, then passes the window's
 * layout index to appliquerAgencement. That method follows one of three paths. Layouts 5, 7 and 16
 * set everything themselves and return. Layouts 0, 1, 4 and 6 to 11 set only a position and fall
 * through to a default 68 x 21 size with the -7.0 font. Layouts 2, 3 and 12 to 15 set their own
 * size and get the -9.0 font. Indexes outside 0 to 16 get nothing beyond the base handling.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Principal$GWDStatic5 extends WDLibelle
{
  /**
   * The owning window, used for the window handle and the active layout index.
   */
  final GWDFwin_Principal principal;

  GWDFwin_Principal$GWDStatic5(GWDFwin_Principal principal)
  {
    super();
    this.principal = principal;
  }
  
  @Override
  public void appliquerAgencement(int indexAgencement)
  {
    super.appliquerAgencement(indexAgencement);
    // Several cases set only a position and rely on the test after the switch for their size.
    // Removing that test would leave those layouts with no size from this method.
    switch (indexAgencement)
    {
    case 0: 
      setPositionInitiale(4, 451);
      break;
    case 1: 
      setPositionInitiale(11, 292);
      break;
    case 2: 
      setPositionInitiale(8, 970);
      setTailleInitiale(94, 21);
      
      break;
    case 3: 
      setPositionInitiale(8, 537);
      setTailleInitiale(93, 25);
      
      break;
    case 4: 
      setPositionInitiale(8, 504);
      
      break;
    case 5: 
      setPositionInitiale(14, 295);
      setTailleInitiale(68, 19);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
      
      return;
    case 6: 
      setPositionInitiale(10, 565);
      break;
    case 7: 
      setPositionInitiale(15, 331);
      setTailleInitiale(78, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
      
      return;
    case 8: 
      setPositionInitiale(13, 561);
      break;
    case 9: 
      setPositionInitiale(21, 309);
      break;
    case 10: 
      setPositionInitiale(8, 619);
      
      break;
    case 11: 
      setPositionInitiale(8, 324);
      
      break;
    case 12: 
      setPositionInitiale(19, 975);
      setTailleInitiale(90, 26);
      
      break;
    case 13: 
      setPositionInitiale(8, 559);
      setTailleInitiale(97, 28);
      
      break;
    case 14: 
      setPositionInitiale(8, 1128);
      setTailleInitiale(97, 26);
      
      break;
    case 15: 
      setPositionInitiale(8, 647);
      setTailleInitiale(92, 23);
      
      break;
    case 16: 
      setPositionInitiale(5, 537);
      setTailleInitiale(68, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
      
      return;
    default: 
      return;
    }
    // Layouts 2, 3 and 12 to 15 keep their own size and use the larger font
    if (indexAgencement != 2 && indexAgencement != 3 && indexAgencement < 12)
    {
      // Example: index 4 sets position (8, 504) and breaks. It lands here because 4 is neither 2
      // nor 3 and is below 12, so it gets size 68 x 21 with the -7.0 font.
      setTailleInitiale(68, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
    }
    else
    {
      // Example: index 13 keeps the 97 x 28 size set in its case and gets the -9.0 font. Index 16
      // never arrives here because its case returns.
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
    }
  }
  
  @Override
  public void initialiserObjet()
  {
    super.initialiserObjet();
    setFenetre(principal.getWDFenetreThis());
    setQuid(3239694703816535424L);
    setChecksum("1319675907");
    setNom("Static5");
    setType(3);
    setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setTypeSaisie(0);
    setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0", "0", "0")));
    setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Contactos", "Contactes", "Contacts"));
    setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setCurseurSouris(0);
    setEtatInitial(0);
    // The layout is applied in the middle of initialisation, after the initial state and before
    // the plane and size limits are set.
    appliquerAgencement(principal.getIndexAgencement());
    setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(0);
    setTailleMin(0, 0);
    setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
    setVisibleInitial(true);
    // Altitude is 15 here, while the sibling labels use 13, 14 and 16.
    setAltitude(15);
    setEllipse(0);
    setTauxParallaxe(0, 0);
    setPresenceLibelle(true);
    setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0D, 2.0D, 0, 1), 0, 0, 0, 0);
    
    // activerEcoute is empty in this class, so initialisation finishes without any listener setup.
    activerEcoute();
    terminerInitialisation();
  }
  
  @Override
  public void activerEcoute() {}
}
