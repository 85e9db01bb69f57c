/*
 * Handles a left click by saving the owning window's Nombre and Grupo values as a new record in
 * express_telegramadb. It then shows the contacts looper again and closes windows.
 * initialiserObjet is called by the owning window and sets this button's label, position, size,
 * styles and frames. It also calls activerEcoute, which hooks clicks to clicSurBoutonGauche. The
 * button reaches the window's controls only through parentWindow, which is fixed at construction.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.api.ZoneRepeteeFunctions;
import fr.pcsoft.wdjava.api.DataFileFunctions;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFwin_Edicion$GWDButton1 extends WDBouton
{
/**
 * This is set once in the constructor. clicSurBoutonGauche reads Nombre and Grupo through it, and
 * initialiserObjet uses it to attach the button to the window.
 */
final GWDFwin_Edicion parentWindow;  
	GWDFwin_Edicion$GWDButton1(GWDFwin_Edicion parent) {  
		parentWindow = parent;  
	}
@Override
public  void activerEcoute()
{
super.activerEcouteurClic();
}  
@Override
public  void clicSurBoutonGauche()  
{
// The base click handling runs before any of this button's own steps.
super.clicSurBoutonGauche();
WindowFunctions.resetScreenMapping();
// The `&` between the two Nombre checks is not short-circuit, so both always run. The save
// proceeds only when Nombre is non-empty and non-null and Grupo is non-empty. Otherwise only the
// screen mapping reset runs.
if((parentWindow.mWD_Nombre.getValeur().opDiff("")) & parentWindow.mWD_Nombre.getValeur().isNotNull() && parentWindow.mWD_Grupo.getValeur().opDiff(""))  
{
// On the save path the screen mapping is reset a second time, just before the record fields are
// filled.
WindowFunctions.resetScreenMapping();
// Both fields are copied from the controls before DataFileFunctions.createIfMissing() and addRecord(...), so those calls see the new
// nombre and grupo.
DataFileFunctions.getFile("express_telegramadb").getRubriqueSansCasseNiAccent("nombre").setValeur(parentWindow.mWD_Nombre.getValeur());
DataFileFunctions.getFile("express_telegramadb").getRubriqueSansCasseNiAccent("grupo").setValeur(parentWindow.mWD_Grupo.getValeur());
// This is called with no file argument, after both fields are set and before addRecord writes the
// record.
DataFileFunctions.createIfMissing();
DataFileFunctions.addRecord(DataFileFunctions.getFile("express_telegramadb"));
// The contacts window's looper is shown again after the record is written.
ZoneRepeteeFunctions.showTable(GWDPTelegrama.getInstance().getWinContactos().mWD_Looper_EXPRESS_telegramaDB);
// win_Contactos_Internos is closed only when its state is 0 or 2. The current window closes in either
// case.
if(WindowFunctions.getWindowState(GWDPTelegrama.getInstance().mWD_win_Contactos_Internos).opEgal(0) || WindowFunctions.getWindowState(GWDPTelegrama.getInstance().mWD_win_Contactos_Internos).opEgal(2))  
{  
WindowFunctions.closeWindow(GWDPTelegrama.getInstance().mWD_win_Contactos_Internos);  
}  
// This line is reached only on the save path. An empty Nombre or Grupo leaves this window open and
// writes nothing.
WindowFunctions.closeCurrentWindow();
}
}
@Override
  public  void initialiserObjet()  
{
super.initialiserObjet();
super.setFenetre(parentWindow.getWDFenetreThis());
super.setQuid(3239695099148850384L);
super.setChecksum("1515000183");
super.setNom("Button1");
super.setType(4);
super.setBulle(WDChaineMultilangue.getString("","",""));
// The label takes three language variants: Guardar, Guardar and Sava.
super.setLibelle(WDChaineMultilangue.getString("Guardar","Guardar","Sava"));
super.setMenuContextuelSysteme();
super.setNote("",WDChaineMultilangue.getString("","",""));
super.setCurseurSouris(0);
super.setNavigable(true);
super.setEtatInitial(0);
// Position 24,185 with size 71x48 spans x 24 to 95. That keeps it left of Button2, which starts at
// x 221.
super.setPositionInitiale(24,185);
super.setTailleInitiale(71,48);
super.setPlan(1);
super.setImageEtat(1);
super.setImageFondEtat(5);
super.setTailleMin(0,0);
super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
super.setVisibleInitial(true);
super.setAltitude(1);
super.setAncrageInitial(0,1000,1000,1000,1000,0);
// Its tab number 1 and altitude 1 come one ahead of Button2's 2.
super.setNumTab(1);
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
// This registers the click listener through activerEcouteurClic before the object is finalized.
activerEcoute();
super.terminerInitialisation();
}
}
