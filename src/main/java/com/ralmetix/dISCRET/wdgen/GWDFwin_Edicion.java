/*
 * Defines the edit window. creerChamps builds each control with this window as owner.
 * initialiserObjet then sets the window's own properties and initializes and registers each
 * control in turn, ending with the action bar. declarerGlobale reads the two opening parameters,
 * tTipo and numIni. tTipo decides which PROP_PLAN value goes on the project's win_Edicion and
 * whether fields are filled from INI reads or from the project's garrContacts. Closing the window
 * resets the screen mapping.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.ProjectInvoker;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFwin_Edicion extends WDFenetre
{
	/**
	 * These are public so the nested control classes, which hold this window as parentWindow, can
	 * reach sibling controls such as Nombre and Grupo.
	 */
	public GWDFwin_Edicion$GWDButton1 mWD_Button1;
	public GWDFwin_Edicion$GWDButton2 mWD_Button2;
	public GWDFwin_Edicion$GWDButton3 mWD_Button3;
	public GWDFwin_Edicion$GWDButton4 mWD_Button4;
	public GWDFwin_Edicion$GWDButton5 mWD_Button5;
	public GWDFwin_Edicion$GWDButton6 mWD_Button6;
	public GWDFwin_Edicion$GWDButton7 mWD_Button7;
	public GWDFwin_Edicion$GWDButton8 mWD_Button8;
	public GWDFwin_Edicion$GWDGrupo mWD_Grupo;
	public GWDFwin_Edicion$GWDImage1 mWD_Image1;
	public GWDFwin_Edicion$GWDImage2 mWD_Image2;
	public GWDFwin_Edicion$GWDImage3 mWD_Image3;
	public GWDFwin_Edicion$GWDNombre mWD_Nombre;
	public GWDFwin_Edicion$GWDNombre3 mWD_Nombre3;
	public GWDFwin_Edicion$GWDNombreOld mWD_NombreOld;
	public GWDFwin_Edicion$GWDNumero3 mWD_Numero3;
	public GWDFwin_Edicion$GWDNumeroOld mWD_NumeroOld;
/**
 * This is empty, so the window registers no listeners of its own; only its buttons do.
 */
@Override  
public void activerEcoute()
{
}  
/**
 * This only constructs the controls. initialiserObjet dereferences every one of these fields, so
 * this method must run first.
 */
protected  void creerChamps()
{
mWD_Button1 = new GWDFwin_Edicion$GWDButton1(this);
mWD_Button2 = new GWDFwin_Edicion$GWDButton2(this);
mWD_Image1 = new GWDFwin_Edicion$GWDImage1(this);
mWD_Button3 = new GWDFwin_Edicion$GWDButton3(this);
mWD_Image2 = new GWDFwin_Edicion$GWDImage2(this);
mWD_Button4 = new GWDFwin_Edicion$GWDButton4(this);
mWD_Button5 = new GWDFwin_Edicion$GWDButton5(this);
mWD_Button6 = new GWDFwin_Edicion$GWDButton6(this);
mWD_NumeroOld = new GWDFwin_Edicion$GWDNumeroOld(this);
mWD_Button7 = new GWDFwin_Edicion$GWDButton7(this);
mWD_Image3 = new GWDFwin_Edicion$GWDImage3(this);
mWD_Button8 = new GWDFwin_Edicion$GWDButton8(this);
mWD_Numero3 = new GWDFwin_Edicion$GWDNumero3(this);
mWD_NombreOld = new GWDFwin_Edicion$GWDNombreOld(this);
mWD_Nombre = new GWDFwin_Edicion$GWDNombre(this);
mWD_Nombre3 = new GWDFwin_Edicion$GWDNombre3(this);
mWD_Grupo = new GWDFwin_Edicion$GWDGrupo(this);
mWD_ActionBar = new GWDFwin_Edicion$GWDActionBar(this);
}
@Override
public  void declarerGlobale(WDObjet[] tabParam)
{
// A null array counts as zero parameters. Each missing position sets its variable to null and
// calls erreurPassageParametreFenetre. For example, with one parameter tTipo is set and (1,2) is
// reported for numIni.
int nbParametres = tabParam != null?tabParam.length:0;  
super.declarerGlobale(tabParam);  
if(nbParametres>0)  
vWD_tTipo=tabParam[0];  
else  
{  
vWD_tTipo=null;  
erreurPassageParametreFenetre(nbParametres,1);  
}  
// The variable is registered under tTipo whether it came from the array or was set to null.
super.ajouterVariableGlobale("tTipo",vWD_tTipo);  
if(1<nbParametres)  
vWD_numIni=tabParam[1];  
else  
{  
vWD_numIni=null;  
erreurPassageParametreFenetre(nbParametres,2);  
}  
super.ajouterVariableGlobale("numIni",vWD_numIni);  
// The first compacted constant selects plan 2 and loads NombreOld and NumeroOld from INI reads.
if(vWD_tTipo.opEgal(WDContexte.compact("BD309B56AD92D3D0843925AE6DFFE001F0B3F73C0F672270ACAD4312C0605011")))  
{  
GWDPTelegrama.getInstance().mWD_win_Edicion.setProp(EWDPropriete.PROP_PLAN,2);  
// numIni is appended to the second argument of both INI reads, so NombreOld and NumeroOld depend
// on which entry was passed.
mWD_NombreOld.setValeur(ProjectInvoker.readIni(new WDChaineA(WDContexte.compact("C2F5EDBF0A6B42C77BB43FBA0819933A878F03DA62C3CAC6DD9D52A79000BB91")).getString(),new WDChaineA(WDContexte.compact("AD54063C2BD07A5919438E4F9339C29E4411F75DE272AA0056EE5D41C725D467")).opPlus(vWD_numIni).getString(),new WDChaineA("").getString(),TextFunctions.getCurrent().opPlus(WDContexte.compact("7C14E72627F5711E2080AC0D50A595B19BD6C8EC67452E2173061F75D7C5435D")).getString()));  
mWD_NumeroOld.setValeur(ProjectInvoker.readIni(new WDChaineA(WDContexte.compact("897A1554D2E38DA44F2F7A5745E2A40439902DBE1413528084B2C149FAD71443")).getString(),new WDChaineA(WDContexte.compact("745D234AAE683DE20E52845E3EDE31D52B5DF980CD65BA1F1C9B89EF26C8D5B9")).opPlus(vWD_numIni).getString(),new WDChaineA("").getString(),TextFunctions.getCurrent().opPlus(WDContexte.compact("EFB62DA50238CB338A64710F47DC4AF29EBF61578C4FADAE554EB97AD907C3F6")).getString()));  
}  
else if(vWD_tTipo.opDiff(WDContexte.compact("CFC5FE475D7F6C04111BCA64CC0A8606C857BCD250DC9A76BCFF086D582087F6")) && vWD_tTipo.opDiff(WDContexte.compact("E162AFFF1A1AFF1FB72644C62BC20A157699AF20502EABCE3FA1E4A80089C9B2")))   
{
GWDPTelegrama.getInstance().mWD_win_Edicion.setProp(EWDPropriete.PROP_PLAN,1);
// Si numero INI  
if( vWD_numIni.isNotNull() && (ConversionFunctions.toNumeriqueDefaut(vWD_numIni)).opSup(-1) )  
{  
// numIni indexes garrContacts directly. The entry's PROP_NOMAFFICHE becomes Nombre, which Button1
// later saves unless the user edits it.
mWD_Nombre.setValeur(GWDPTelegrama.getInstance().vWD_garrContacts.get(vWD_numIni).getProp(EWDPropriete.PROP_NOMAFFICHE));  
mWD_Grupo.setValeur(WDContexte.compact("D5558E522E40254669815543B8969D8C7D5753D90B82176F8F78888E18EB0939"));  
}  
}
else
{
// Here tTipo matched one of the two constants above. Each inner test sets plan 3 or 1, and if
// neither matches, PROP_PLAN is left unchanged.
if(vWD_tTipo.opEgal(WDContexte.compact("7F3D66EC83882179DEC529C2EB6199E9A51336EE17FE223B79CFC28126833810")))
{
GWDPTelegrama.getInstance().mWD_win_Edicion.setProp(EWDPropriete.PROP_PLAN,3);
}
else if(vWD_tTipo.opEgal(WDContexte.compact("7707E9006B71361008FFCA48F9DF6B4A75CEB0C677FCE39AC8ABC641C3857D22")))
{
GWDPTelegrama.getInstance().mWD_win_Edicion.setProp(EWDPropriete.PROP_PLAN,1);
}
}		 
}  
public  void fermetureFenetre()
{
super.fermetureFenetre();
// The screen mapping is reset after the base close handling. Button1 also resets it on every
// click.
WindowFunctions.resetScreenMapping();
}
@Override
public  int getModeActionBar()
{
return 1;
}
@Override
public  int getModeBarreSysteme()
{
return 1;
}
@Override
public  String getNomGabarit()
{
return "190 FBOOKING2#WM";
}
@Override
public  WDProjet getProjet()
{
// This binds the window to the project singleton, the same instance the buttons use to reach
// win_Contactos_Internos and the contacts window.
return GWDPTelegrama.getInstance();
}
@Override
public  void initialiserObjet()
{
super.setQuid(3239695099148653776L);
super.setChecksum("1517622760");
super.setNom("win_Edicion");
super.setType(1);
super.setBulle(WDChaineMultilangue.getString("","",""));
super.setMenuContextuelSysteme();
super.setCurseurSouris(0);
super.setNote("",WDChaineMultilangue.getString("","",""));
super.setCouleur(0);
super.setCouleurFond(16053492);
super.setPositionInitiale(0,0);
super.setTailleInitiale(351,247);
super.setTitre(WDChaineMultilangue.getString("EXPRESS_telegramaDB","EXPRESS_telegramaDB","EXPRESS_telegramaDB"));
super.setTailleMin(-1,-1);
super.setTailleMax(20000,20000);
super.setVisibleInitial(true);
super.setPositionFenetre(1);
super.setPersistant(true);
super.setGFI(true);
super.setAnimationFenetre(0);
super.setImageFond(WDChaineMultilangue.getString("","",""),1,0,1);
super.setCouleurTexteAutomatique(-201326592);
super.setCouleurBarreSysteme(-16777215);
activerEcoute();
// Controls are initialized and added in the same order creerChamps built them. Each
// initialiserObjet runs before its ajouter under the control's name.
mWD_Button1.initialiserObjet();
super.ajouter("Button1",mWD_Button1);
mWD_Button2.initialiserObjet();
super.ajouter("Button2",mWD_Button2);
mWD_Image1.initialiserObjet();
super.ajouter("Image1",mWD_Image1);
mWD_Button3.initialiserObjet();
super.ajouter("Button3",mWD_Button3);
mWD_Image2.initialiserObjet();
super.ajouter("Image2",mWD_Image2);
mWD_Button4.initialiserObjet();
super.ajouter("Button4",mWD_Button4);
mWD_Button5.initialiserObjet();
super.ajouter("Button5",mWD_Button5);
mWD_Button6.initialiserObjet();
super.ajouter("Button6",mWD_Button6);
mWD_NumeroOld.initialiserObjet();
super.ajouter("NumeroOld",mWD_NumeroOld);
mWD_Button7.initialiserObjet();
super.ajouter("Button7",mWD_Button7);
mWD_Image3.initialiserObjet();
super.ajouter("Image3",mWD_Image3);
mWD_Button8.initialiserObjet();
super.ajouter("Button8",mWD_Button8);
mWD_Numero3.initialiserObjet();
super.ajouter("Numero3",mWD_Numero3);
mWD_NombreOld.initialiserObjet();
super.ajouter("NombreOld",mWD_NombreOld);
mWD_Nombre.initialiserObjet();
super.ajouter("Nombre",mWD_Nombre);
mWD_Nombre3.initialiserObjet();
super.ajouter("Nombre3",mWD_Nombre3);
mWD_Grupo.initialiserObjet();
super.ajouter("Grupo",mWD_Grupo);
// The action bar is added through ajouterActionBar rather than ajouter. It is the last one added
// before terminerInitialisation.
mWD_ActionBar.initialiserObjet();
super.ajouterActionBar(mWD_ActionBar);
super.terminerInitialisation();
}
@Override
public  boolean isAvecAscenseurAuto()
{
return true;
}
@Override
public  boolean isAvecBarreDeTitre()
{
return true;
}
@Override
public  boolean isMasquageAutomatiqueActionBar()
{
return false;
}
@Override
public  boolean isMaximisee()
{
return true;
}
@Override
public  boolean isThemeDark()
{
return false;
}
/**
 * Both start as WDVarNonAllouee.ref until declarerGlobale replaces them with a parameter or with
 * null.
 */
public WDObjet vWD_tTipo=WDVarNonAllouee.ref;  
public WDObjet vWD_numIni=WDVarNonAllouee.ref; 
/**
 * creerChamps assigns this and initialiserObjet attaches it, though it is declared after the other
 * control fields.
 */
public GWDFwin_Edicion$GWDActionBar mWD_ActionBar; 
}
