/*
 * A label on the main window captioned with a word for send in three languages. Its position, size
 * and font depend on the window's layout index. initialiserObjet stores the window, the identity
 * and the text, then calls appliquerAgencement with the window's current index before setting the
 * remaining display properties. Inside appliquerAgencement, indexes 0 to 15 set position and size
 * and then break, and only the font size differs afterwards. Index 16 applies its own style and
 * returns, and unknown indexes return with only the base handling.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Principal$GWDStatic7 extends WDLibelle
{
  /**
   * The owning window, supplying both the window handle and the active layout index.
   */
  final GWDFwin_Principal principal;

  GWDFwin_Principal$GWDStatic7(GWDFwin_Principal principal)
  {
    super();
    this.principal = principal;
  }
  
  @Override
  public void appliquerAgencement(int indexAgencement)
  {
    super.appliquerAgencement(indexAgencement);
    // Because every case from 0 to 15 sets its own size, the test after the switch chooses only
    // between the -9.0 and -7.0 fonts.
    switch (indexAgencement)
    {
    case 0: 
      setPositionInitiale(82, 451);
      setTailleInitiale(46, 21);
      
      break;
    case 1: 
      setPositionInitiale(117, 292);
      setTailleInitiale(54, 21);
      
      break;
    case 2: 
      setPositionInitiale(155, 970);
      setTailleInitiale(64, 21);
      
      break;
    case 3: 
      setPositionInitiale(146, 541);
      setTailleInitiale(64, 21);
      
      break;
    case 4: 
      setPositionInitiale(84, 504);
      setTailleInitiale(49, 21);
      
      break;
    case 5: 
      setPositionInitiale(121, 295);
      setTailleInitiale(50, 21);
      
      break;
    case 6: 
      setPositionInitiale(92, 565);
      setTailleInitiale(44, 21);
      
      break;
    case 7: 
      setPositionInitiale(163, 331);
      setTailleInitiale(49, 21);
      
      break;
    case 8: 
      setPositionInitiale(95, 561);
      setTailleInitiale(44, 21);
      
      break;
    case 9: 
      setPositionInitiale(171, 309);
      setTailleInitiale(52, 21);
      
      break;
    case 10: 
      setPositionInitiale(101, 619);
      setTailleInitiale(50, 21);
      
      break;
    case 11: 
      setPositionInitiale(173, 324);
      setTailleInitiale(52, 21);
      
      break;
    case 12: 
      setPositionInitiale(155, 975);
      setTailleInitiale(64, 21);
      
      break;
    case 13: 
      setPositionInitiale(251, 559);
      setTailleInitiale(64, 24);
      
      break;
    case 14: 
      setPositionInitiale(206, 1128);
      setTailleInitiale(64, 21);
      
      break;
    case 15: 
      setPositionInitiale(143, 647);
      setTailleInitiale(64, 21);
      
      break;
    case 16: 
      setPositionInitiale(84, 537);
      setTailleInitiale(44, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
      return;
    default: 
      return;
    }
    // Layouts 2, 3 and 12 to 15 use the larger font
    if (indexAgencement == 2 || indexAgencement == 3 || indexAgencement >= 12)
    {
      // Case 16 and default both return, so indexAgencement >= 12 can only mean 12 to 15 here. For
      // example, index 14 sets position (206, 1128) and size 64 x 21, then gets the -9.0 font.
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
    }
    else
    {
      // Indexes 0, 1 and 4 to 11 land here. For example, index 7 gives position (163, 331) and
      // size 49 x 21 with the -7.0 font.
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
    }
  }
  
  @Override
  public void initialiserObjet()
  {
    super.initialiserObjet();
    setFenetre(principal.getWDFenetreThis());
    setQuid(3239694703816600960L);
    setChecksum("1319741443");
    setNom("Static7");
    setType(3);
    setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setTypeSaisie(0);
    setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0", "0", "0")));
    setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Enviar", "Enviar", "Send"));
    setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setCurseurSouris(0);
    setEtatInitial(0);
    // The layout is applied before the plane, alignment and size limits are set, using the index
    // the window holds at this moment.
    appliquerAgencement(principal.getIndexAgencement());
    setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(0);
    setTailleMin(0, 0);
    setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
    setVisibleInitial(true);
    // Altitude 16 is the highest of the four sibling labels.
    setAltitude(16);
    setEllipse(0);
    setTauxParallaxe(0, 0);
    setPresenceLibelle(true);
    setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0D, 2.0D, 0, 1), 0, 0, 0, 0);
    
    // activerEcoute is overridden as empty, so the label finishes initialisation without doing any
    // listener work.
    activerEcoute();
    terminerInitialisation();
  }
  
  @Override
  public void activerEcoute() {}
}
