/*
 * A label on the main window captioned with a word for photo in three languages. The constructor
 * keeps the owning window, and initialiserObjet passes that window's layout index to
 * appliquerAgencement partway through setting up the label. Every index from 0 to 16 sets both
 * position and size. Indexes 2, 3 and 12 to 15 then apply anchoring and the -9.0 Verdana font
 * inside their case and return. Index 16 applies the -7.0 font and returns. The remaining indexes
 * break to a shared tail that also uses -7.0. Indexes outside 0 to 16 set nothing here.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Principal$GWDStatic6 extends WDLibelle
{
  /**
   * The owning window, read once during initialisation for the window handle and layout index.
   */
  final GWDFwin_Principal principal;

  GWDFwin_Principal$GWDStatic6(GWDFwin_Principal principal)
  {
    super();
    this.principal = principal;
  }
  
  @Override
  public void appliquerAgencement(int indexAgencement)
  {
    super.appliquerAgencement(indexAgencement);
    // The returning cases duplicate the shared anchoring call. Changing the anchoring for all
    // layouts means editing each of those cases as well as the tail.
    switch (indexAgencement)
    {
    case 0: 
      setPositionInitiale(268, 358);
      setTailleInitiale(39, 21);
      
      break;
    case 1: 
      setPositionInitiale(422, 213);
      setTailleInitiale(39, 21);
      
      break;
    case 2: 
      setPositionInitiale(537, 571);
      setTailleInitiale(39, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
      
      return;
    case 3: 
      setPositionInitiale(410, 403);
      setTailleInitiale(45, 26);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
      
      return;
    case 4: 
      setPositionInitiale(264, 407);
      setTailleInitiale(39, 21);
      
      break;
    case 5: 
      setPositionInitiale(360, 226);
      // Layout 5 is the only one with a height of 17; the other layouts use 21 or more.
      setTailleInitiale(39, 17);
      
      break;
    case 6: 
      setPositionInitiale(288, 472);
      setTailleInitiale(46, 21);
      
      break;
    case 7: 
      setPositionInitiale(361, 237);
      setTailleInitiale(39, 21);
      
      break;
    case 8: 
      setPositionInitiale(293, 455);
      setTailleInitiale(39, 21);
      
      break;
    case 9: 
      setPositionInitiale(365, 239);
      setTailleInitiale(39, 21);
      
      break;
    case 10: 
      setPositionInitiale(309, 486);
      setTailleInitiale(39, 21);
      
      break;
    case 11: 
      setPositionInitiale(377, 290);
      setTailleInitiale(39, 21);
      
      break;
    case 12: 
      setPositionInitiale(380, 871);
      setTailleInitiale(39, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
      
      return;
    case 13: 
      setPositionInitiale(435, 404);
      setTailleInitiale(49, 24);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
      
      return;
    case 14: 
      setPositionInitiale(386, 658);
      setTailleInitiale(45, 24);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
      
      return;
    case 15: 
      setPositionInitiale(440, 530);
      setTailleInitiale(39, 21);
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -9.0D, 0), 3, 0, 8023658);
      
      return;
    case 16: 
      setPositionInitiale(274, 430);
      setTailleInitiale(39, 21);
      // Layout 16 applies the same anchoring and -7.0 font as the shared tail, so it could break
      // instead of returning and give the same result.
      setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
      
      setStyleLibelle(-209715200, -1, 
        creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
      return;
    default: 
      return;
    }
    // Reached from indexes 0, 1 and 4 to 11. For example, index 6 sets position (288, 472) and
    // size 46 x 21, then gets the -7.0 font here.
    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
    setStyleLibelle(-209715200, -1, 
      creerPolice_GEN("Verdana", -7.0D, 0), 3, 0, 8023658);
  }
  
  @Override
  public void initialiserObjet()
  {
    super.initialiserObjet();
    setFenetre(principal.getWDFenetreThis());
    setQuid(3239694703816469888L);
    setChecksum("1319610371");
    setNom("Static6");
    setType(3);
    setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setTypeSaisie(0);
    setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0", "0", "0")));
    setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Foto", "Photo", "Photo"));
    setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "", ""));
    setCurseurSouris(0);
    setEtatInitial(0);
    // The layout must be applied after setFenetre so the label already belongs to the window when
    // it is placed.
    appliquerAgencement(principal.getIndexAgencement());
    setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(0);
    setTailleMin(0, 0);
    setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
    setVisibleInitial(true);
    // Altitude 14 puts this label between its siblings at 13 and 15.
    setAltitude(14);
    setEllipse(0);
    setTauxParallaxe(0, 0);
    setPresenceLibelle(true);
    setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0D, 2.0D, 0, 1), 0, 0, 0, 0);
    
    // activerEcoute is overridden as empty below, so this call has no effect here.
    activerEcoute();
    terminerInitialisation();
  }
  
  @Override
  public void activerEcoute() {}
}
