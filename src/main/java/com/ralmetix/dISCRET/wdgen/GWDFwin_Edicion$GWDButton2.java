/*
 * Handles a left click by closing windows, without reading or writing any data. initialiserObjet
 * sets up the label, geometry, look and click listener in the same order as Button1. The owning
 * window is kept in parentWindow. This class uses it only to attach the button during
 * initialization, never in the click handler.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFwin_Edicion$GWDButton2 extends WDBouton
{
/**
 * This is fixed at construction. It is read only by initialiserObjet, through getWDFenetreThis.
 */
final GWDFwin_Edicion parentWindow;  
	GWDFwin_Edicion$GWDButton2(GWDFwin_Edicion parent) {  
		parentWindow = parent;  
	}
@Override
public  void activerEcoute()
{
// This registers clicks so they reach clicSurBoutonGauche.
super.activerEcouteurClic();
}  
@Override
public  void clicSurBoutonGauche()  
{
// Cancel runs the same tail as Button1's save path without touching express_telegramadb. It closes
// win_Contactos_Internos only for a state of 0 or 2, then always closes the current window.
super.clicSurBoutonGauche();
// The window state is fetched twice, once for 0 and once for 2. For any other state,
// win_Contactos_Internos stays open.
if(WindowFunctions.getWindowState(GWDPTelegrama.getInstance().mWD_win_Contactos_Internos).opEgal(0) || WindowFunctions.getWindowState(GWDPTelegrama.getInstance().mWD_win_Contactos_Internos).opEgal(2))  
{  
WindowFunctions.closeWindow(GWDPTelegrama.getInstance().mWD_win_Contactos_Internos);  
}  
// This runs whatever the state of win_Contactos_Internos, so Cancel always closes the current
// window.
WindowFunctions.closeCurrentWindow();
}
@Override
  public  void initialiserObjet()  
{
super.initialiserObjet();
super.setFenetre(parentWindow.getWDFenetreThis());
super.setQuid(3239695099148915920L);
super.setChecksum("1515065719");
super.setNom("Button2");
super.setType(4);
super.setBulle(WDChaineMultilangue.getString("","",""));
// The label takes three language variants: Cancelar, Cancel·lar and Cancel.
super.setLibelle(WDChaineMultilangue.getString("Cancelar","Cancel·lar","Cancel"));
super.setMenuContextuelSysteme();
super.setNote("",WDChaineMultilangue.getString("","",""));
super.setCurseurSouris(0);
super.setNavigable(true);
super.setEtatInitial(0);
// At 221,187 with size 87x48 it spans x 221 to 308. That is right of Button1, which ends at 95,
// and inside the window's initial width of 351.
super.setPositionInitiale(221,187);
super.setTailleInitiale(87,48);
super.setPlan(1);
super.setImageEtat(1);
super.setImageFondEtat(5);
super.setTailleMin(0,0);
super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
super.setVisibleInitial(true);
// Altitude 2 and tab number 2 place it after Button1, which uses 1 for both.
super.setAltitude(2);
super.setAncrageInitial(0,1000,1000,1000,1000,0);
super.setNumTab(2);
super.setLettreAppel(65535);
super.setTypeBouton(0);
super.setTypeActionPredefinie(0);
super.setBoutonOnOff(false);
super.setTauxParallaxe(0,0);
super.setLibelleVAlign(1);
super.setLibelleHAlign(5);
super.setPresenceLibelle(true);
super.setImage(WDChaineMultilangue.getString("","",""),0,2,1,null,null,null);
super.setStyleLibelleRepos(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8023658);
super.setStyleLibelleSurvol(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8023658);
super.setStyleLibelleEnfonce(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8023658);
super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2.0,2.0,1,1));
super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2.0,2.0,1,1));
super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2.0,2.0,1,1));
super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"),1,0,1,6);
// As in Button1, the listener is registered last, just before terminerInitialisation.
activerEcoute();
super.terminerInitialisation();
}
}
