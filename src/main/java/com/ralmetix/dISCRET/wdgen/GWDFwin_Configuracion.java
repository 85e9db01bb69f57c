/*
 * Defines the configuration window. creerChamps creates one object per control, initialiserObjet
 * sets the window's properties and then initialises and registers each control, and
 * declarerGlobale fills the controls when the window opens. On opening, the window sends an HTTP
 * request carrying device values and shows the reply if the main window's vWD_lInstala equals
 * false, and otherwise shows a message. It then loads three fields from text files, sets the
 * checkbox from a file's existence, refreshes the window, and may call fWD_actUser.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ContainerRefresh;
import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.DialogFunctions;
import fr.pcsoft.wdjava.api.HttpBridge;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFwin_Configuracion extends WDFenetre
{
	/**
	 * Holds the text read from the HTTP reply. It stays the framework's unallocated reference
	 * until declarerGlobale allocates it.
	 */
	public WDObjet vWD_stlic=WDVarNonAllouee.ref;
	
	@Override
	protected void creerChamps()
	{
		// Every control field is assigned only in this method, so it must run before
		// initialiserObjet or declarerGlobale use any of them.
		mWD_Edit1=new GWDFwin_Configuracion$GWDEdit1(this);
		
		
		mWD_Image1=new GWDFwin_Configuracion$GWDImage1(this);
		
		mWD_Edit3=new GWDFwin_Configuracion$GWDEdit3(this);
		
		mWD_Static1=new GWDFwin_Configuracion$GWDStatic1(this);
		
		mWD_Static2=new GWDFwin_Configuracion$GWDStatic2(this);
		
		mWD_Button1=new GWDFwin_Configuracion$GWDButton1(this);
		
		mWD_Button2=new GWDFwin_Configuracion$GWDButton2(this);
		
		mWD_Button3=new GWDFwin_Configuracion$GWDButton3(this);
		
		mWD_Edt_Clave=new GWDFwin_Configuracion$GWDEdt_Clave(this);
		
		mWD_Edt_Clave_old=new GWDFwin_Configuracion$GWDEdt_Clave_old(this);
		
		mWD_Button4=new GWDFwin_Configuracion$GWDButton4(this);
		
		mWD_Static4=new GWDFwin_Configuracion$GWDStatic4(this);
		
		mWD_edtGrupo=new GWDFwin_Configuracion$GWDedtGrupo(this);
		
		mWD_Image2=new GWDFwin_Configuracion$GWDImage2(this);
		
		mWD_CheckBox1=new GWDFwin_Configuracion$GWDCheckBox1(this);
		
		mWD_Imagen1=new GWDFwin_Configuracion$GWDImagen1(this);
		
		mWD_Imagen2=new GWDFwin_Configuracion$GWDImagen2(this);
		
		mWD_ACTB_ActionBar=new GWDFwin_Configuracion$GWDACTB_ActionBar(this);
		
	}
	@Override
	public void declarerGlobale(WDObjet[] tabParam)
	{
		super.declarerGlobale(tabParam);
		
	       // The variable is allocated and registered under the name stlic before any branch, so
	       // it exists even when the request is skipped.
	       vWD_stlic=new WDChaineA();
		super.ajouterVariableGlobale("stlic",vWD_stlic);
	     
    // Edt_Clave_old is made visible only when the checked file exists; otherwise it keeps its
    // initial visibility.
    if(TextFunctions.exists(new WDChaineA(WDContexte.compact("")).getString()).getBoolean()) 
    	mWD_Edt_Clave_old.setProp(EWDPropriete.PROP_VISIBLE, true);

      // The request is built only while the main window's vWD_lInstala equals false; any other
      // value shows a message instead and leaves stlic as newly allocated.
      if(GWDPTelegrama.getInstance().getWinPrincipal().vWD_lInstala.opEgal(false)) {
          HttpBridge.configureHttp(new WDChaineA(WDContexte.compact("")).getString());
          HttpBridge.clearRequest(new WDChaineA(WDContexte.compact("")).getString());
          // Three values are added to the request: vWD_tImei, vWD_tMovil wrapped between two
          // constant strings, and a constant value.
          HttpBridge.postData(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), GWDCPGlobalProcedures.vWD_tImei);
          HttpBridge.postData(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA("").opPlus(GWDCPGlobalProcedures.vWD_tMovil).opPlus(""));
          HttpBridge.postData(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")));
          // The send's result is compared but does not steer the flow; the next line reads the
          // reply info whatever the send returned.
          HttpBridge.sendHttpRequest(new WDChaineA(WDContexte.compact("")).getString(), new WDChaineA(WDContexte.compact("")).getString(), 2).opEgal(false);
          // The info from getInfo(2) is converted to text, stored in stlic, and then shown through
          // Static2.
          vWD_stlic.setValeur(ConversionFunctions.absTexteDefaut(HttpBridge.getInfo(2)));
          mWD_Static2.setValeur(vWD_stlic);
      } else {
          DialogFunctions.showMessage(new WDChaineA(WDContexte.compact("")).getString(), new String[]{});
      } 

            // Each field is reloaded from its own text file every time the window opens, so the
            // file contents replace the design-time values.
            mWD_Edit1.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("")).getString()));
            mWD_Edit3.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("")).getString()));
            mWD_edtGrupo.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("")).getString()));
            // The non-short-circuit | evaluates both comparisons; a loaded value equal to 0 or
            // empty falls back to 10, for example an empty file gives Edit1 the value 10.
            if((mWD_Edit1.getValeur().opEgal(0) | mWD_Edit1.getValeur().opEgal(""))) {
                mWD_Edit1.setValeur(10);
            }

            // The checkbox mirrors whether the file exists and is reset on each opening rather
            // than carried over.
            if(TextFunctions.exists(new WDChaineA(WDContexte.compact("")).getString()).getBoolean()) {
                mWD_CheckBox1.setValeur(true);
            } else {
                mWD_CheckBox1.setValeur(false);
            } 
     
            // Invalidates the project's win_Configuracion instance so the values set above are
            // redrawn.
            ContainerRefresh.invalidateContainer(GWDPTelegrama.getInstance().mWD_win_Configuracion) ; 
            // fWD_actUser is called only when the main window's imgAlarm control is visible.
            if(GWDPTelegrama.getInstance().getWinPrincipal().mWD_imgAlarm.getProp(EWDPropriete.PROP_VISIBLE).getBoolean()){ GWDCPGlobalProcedures.fWD_actUser();  }
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3239695627682526552L);
		
		super.setChecksum("");
		
		super.setNom("win_Configuracion");
		
		super.setType(1);
		
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		
		super.setMenuContextuelSysteme();
		
		super.setCurseurSouris(0);
		
		super.setNote("",WDChaineMultilangue.getString("", "", ""));
		
		super.setCouleur(0);
		
		super.setCouleurFond(16053492);
		
		super.setPositionInitiale(0,0);
		
		super.setTailleInitiale(351,518);
		super.setTitre(WDChaineMultilangue.getString("Configuracion", "About", "About"));
		
		super.setTailleMin(-1,-1);
		
		super.setTailleMax(20000,20000);
		
		super.setVisibleInitial(true);
		
		super.setPositionFenetre(1);
		
		super.setPersistant(true);
		
		super.setGFI(true);
		
		super.setAnimationFenetre(0);
		
		super.setImageFond(WDChaineMultilangue.getString("", "", ""),1,0,1);
		
		super.setCouleurTexteAutomatique(-201326592);
		
		super.setCouleurBarreSysteme(-16777215);
		// The window's own activerEcoute is empty, so this adds no listeners; each control wires
		// its own events.
		activerEcoute();
		// Each control is initialised first and then registered under its name, in creation order.
		mWD_Edit1.initialiserObjet();
		super.ajouter("Edit1",mWD_Edit1);
		
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1",mWD_Image1);
		
		mWD_Edit3.initialiserObjet();
		super.ajouter("Edit3",mWD_Edit3);
		
		mWD_Static1.initialiserObjet();
		super.ajouter("Static1",mWD_Static1);
		
		mWD_Static2.initialiserObjet();
		super.ajouter("Static2",mWD_Static2);
		
		mWD_Button1.initialiserObjet();
		super.ajouter("Button1",mWD_Button1);
		
		mWD_Button2.initialiserObjet();
		super.ajouter("Button2",mWD_Button2);
		
		mWD_Button3.initialiserObjet();
		super.ajouter("Button3",mWD_Button3);
		
		mWD_Edt_Clave.initialiserObjet();
		super.ajouter("Edt_Clave",mWD_Edt_Clave);
		
		mWD_Edt_Clave_old.initialiserObjet();
		super.ajouter("Edt_Clave_old",mWD_Edt_Clave_old);
		
		mWD_Button4.initialiserObjet();
		super.ajouter("Button4",mWD_Button4);
		
		mWD_Static4.initialiserObjet();
		super.ajouter("Static4",mWD_Static4);
		
		mWD_edtGrupo.initialiserObjet();
		super.ajouter("edtGrupo",mWD_edtGrupo);
		
		mWD_Image2.initialiserObjet();
		super.ajouter("Image2",mWD_Image2);
		
		mWD_CheckBox1.initialiserObjet();
		super.ajouter("CheckBox1",mWD_CheckBox1);
		
		mWD_Imagen1.initialiserObjet();
		super.ajouter("Imagen1",mWD_Imagen1);
		
		mWD_Imagen2.initialiserObjet();
		super.ajouter("Imagen2",mWD_Imagen2);
		
		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar is registered through ajouterActionBar instead of ajouter.
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		
		// This runs last, once every control has been registered.
		super.terminerInitialisation();
		
	}
	@Override
	public void activerEcoute(){}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		// The action bar is never hidden automatically.
		return false;
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public WDProjet getProjet()
	{
		// Binds the window to the GWDPTelegrama singleton, which is the same project instance that
		// declarerGlobale reads from.
		return GWDPTelegrama.getInstance();
	}
	@Override
	public int getModeActionBar()
	{
		return 1;
	}
	@Override
	public String getNomGabarit()
	{
		return "";
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public boolean isMaximisee()
	{
		// Together with the next two overrides, this opens the window maximised, with a title bar
		// and automatic scrollbars.
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	/**
	 * These fields hold null until creerChamps assigns them.
	 */
	public GWDFwin_Configuracion$GWDEdit1 mWD_Edit1 ;
	
	
	public GWDFwin_Configuracion$GWDImage1 mWD_Image1 ;
	
	public GWDFwin_Configuracion$GWDEdit3 mWD_Edit3 ;
	
	public GWDFwin_Configuracion$GWDStatic1 mWD_Static1 ;
	
	public GWDFwin_Configuracion$GWDStatic2 mWD_Static2 ;
	
	public GWDFwin_Configuracion$GWDButton1 mWD_Button1 ;
	
	public GWDFwin_Configuracion$GWDButton2 mWD_Button2 ;
	
	public GWDFwin_Configuracion$GWDButton3 mWD_Button3 ;
	
	public GWDFwin_Configuracion$GWDEdt_Clave mWD_Edt_Clave ;
	
	public GWDFwin_Configuracion$GWDEdt_Clave_old mWD_Edt_Clave_old ;
	
	public GWDFwin_Configuracion$GWDButton4 mWD_Button4 ;
	
	public GWDFwin_Configuracion$GWDStatic4 mWD_Static4 ;
	
	public GWDFwin_Configuracion$GWDedtGrupo mWD_edtGrupo ;
	
	public GWDFwin_Configuracion$GWDImage2 mWD_Image2 ;
	
	public GWDFwin_Configuracion$GWDCheckBox1 mWD_CheckBox1 ;
	
	public GWDFwin_Configuracion$GWDImagen1 mWD_Imagen1 ;
	
	public GWDFwin_Configuracion$GWDImagen2 mWD_Imagen2 ;
	
	public GWDFwin_Configuracion$GWDACTB_ActionBar mWD_ACTB_ActionBar ;
	
}
