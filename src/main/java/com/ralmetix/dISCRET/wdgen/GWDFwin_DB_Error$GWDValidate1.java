/*
 * Defines the Validate1 button of the DB error window, whose click runs a group lookup over HTTP
 * and fills the window's table with the reply. A click first lets the base button handle it, then
 * hands the button and three sibling controls from the parent window to the static buscarGrupo.
 * buscarGrupo hides the entry controls, posts the entry field's value, splits the reply and adds
 * its non-empty parts as table rows. initialiserObjet sets identity, layout and style, and
 * registers the click listener through activerEcoute only at its end, just before
 * terminerInitialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ArrayFunctions;
import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.CursorFunctions;
import fr.pcsoft.wdjava.api.HttpBridge;
import fr.pcsoft.wdjava.api.TableFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFwin_DB_Error$GWDValidate1 extends WDBouton
{
	/**
	 * Owning window, set once by the constructor; both the click handler and initialiserObjet
	 * dereference it, so it must be set before either runs.
	 */
	final GWDFwin_DB_Error parentWindow;
	GWDFwin_DB_Error$GWDValidate1(GWDFwin_DB_Error parent){parentWindow=parent;}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Passes the controls in as arguments, so the static buscarGrupo reads no instance field
		// and works only on the four controls it is given.
		buscarGrupo(this,parentWindow.mWD_Cancel1,parentWindow.mWD_edtGrupo,parentWindow.mWD_Table1);
	}

	/**
	 * Group lookup of this window and of win_Contactos, on the window's own controls: hides the
	 * lookup controls, shows the table and lists in it the members the server answers.
	 */
	static void buscarGrupo(WDObjet vWD_Validate1,WDObjet vWD_Cancel1,WDObjet vWD_edtGrupo,WDObjet vWD_Table1)
	{
		WDVarNonAllouee vWD_DataList = WDVarNonAllouee.ref;
		
		WDObjet vWD_intOutputRows = new WDEntier4();
		WDObjet vWD_strRespuesta = new WDChaineA();
		WDObjet vWD_arReceivedData = new WDTableauSimple(new int[]{0});
		
		// Seeds the array with one empty entry; ArrayFunctions.clear runs before the split, so
		// this entry never reaches the row count.
		vWD_arReceivedData.setValeur(new WDSerie(new WDObjet[]{
		new WDChaineA("")}));
		// Hides the button, cancel and entry field and shows the table before the request is sent,
		// so the view switches even when the reply turns out empty and the method returns early.
		vWD_Validate1.setProp(EWDPropriete.PROP_VISIBLE,false);
		vWD_Cancel1.setProp(EWDPropriete.PROP_VISIBLE,false);
		vWD_edtGrupo.setProp(EWDPropriete.PROP_VISIBLE,false);
		vWD_Table1.setProp(EWDPropriete.PROP_VISIBLE,true);
		// The four HttpBridge calls run in a fixed order: configure, clear any earlier request,
		// post the entry field's current value, then send. The reply is read only after the send,
		// through getInfo.
		HttpBridge.configureHttp(new WDChaineA(WDContexte.compact("")).getString());
		HttpBridge.clearRequest(new WDChaineA(WDContexte.compact("")).getString());
		HttpBridge.postData(new WDChaineA(WDContexte.compact("")).getString(),new WDChaineA(WDContexte.compact("")).getString(),vWD_edtGrupo.getValeur());
		HttpBridge.sendHttpRequest(new WDChaineA(WDContexte.compact("")).getString(),new WDChaineA(WDContexte.compact("")).getString(),2);
		// The reply is converted to text here. An empty reply returns before clearTable, so any
		// rows from an earlier lookup stay in the table.
		vWD_strRespuesta.setValeur(ConversionFunctions.absTexteDefaut( HttpBridge.getInfo(2)));
		if(vWD_strRespuesta.opEgal("")){
			return ;
		}
		// Split the response into the array, add each of its non-empty entries as a row, then display the table
		TableFunctions.clearTable(vWD_Table1);
		ArrayFunctions.clear(vWD_arReceivedData);
		ArrayFunctions.addEntry(vWD_strRespuesta,vWD_arReceivedData,new WDChaineA(WDContexte.compact("")).getString());
		// The count is taken once, after the split, and the loop runs x from 1 up to and including
		// it, so array indices are 1-based. Example: a reply split into the three entries "A", ""
		// and "B" gives a count of 3, so x takes 1, 2 and 3. Rows "A" and "B" are added, and the
		// empty second entry is skipped.
		vWD_intOutputRows.setValeur(ArrayFunctions.getCount(vWD_arReceivedData));
		CursorFunctions.setWaitCursor(false);
		WDObjet vWD_intX = new WDEntier4(1);
		while (vWD_intX.opInfEgal(vWD_intOutputRows)){
			if(vWD_arReceivedData.get(vWD_intX).opDiff("")){
				TableFunctions.addRow(vWD_Table1,new Object[]{vWD_arReceivedData.get(vWD_intX)});
			}
			// The increment must stay outside the if, or the loop would stop advancing at the
			// first empty entry.
			vWD_intX.opInc();
		}
		TableFunctions.showRow(vWD_Table1,new WDChaineA(""));
	}

	/**
	 * Framework initialisation. The base initialiser runs first, then the button is bound to the
	 * parent's window before identity, geometry, planes and styles are set.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentWindow.getWDFenetreThis());
		super.setQuid(3239695236651274751L);
		super.setChecksum("");
		super.setNom("Validate1");
		super.setType(4);
		super.setBulle((WDChaineMultilangue.getString("","","")));
		super.setLibelle((WDChaineMultilangue.getString("","","")));
		super.setMenuContextuelSysteme();
		super.setNote("",(WDChaineMultilangue.getString("","","")));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(35,83);
		super.setTailleInitiale(62,36);
		// Placed on plane 2, the plane that btnGrupos switches the window to.
		super.setPlan(2);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setTailleMin(0,0);
		super.setTailleMax(134217727,134217727);
		super.setVisibleInitial(true);
		super.setAltitude(4);
		super.setAncrageInitial(0,1000,1000,1000,1000,0);
		super.setNumTab(7);
		super.setLettreAppel(65535);
		super.setTypeBouton(1);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0,0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage((WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5")),0,1,5,null,null,null);
		super.setStyleLibelleRepos(8023658,creerPolice_GEN("Verdana",-8d, 0),0,8023658);
		super.setStyleLibelleSurvol(8023658,creerPolice_GEN("Verdana",-8d, 0),0,8023658);
		super.setStyleLibelleEnfonce(8023658,creerPolice_GEN("Verdana",-8d, 0),0,8023658);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,2d,2d,1,1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15255216,2d,2d,1,1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15853019,2d,2d,1,1));
		super.setImageFond9Images(new int[]{},10,10,8,8);
		super.setImageFond((WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Menu.png?E5_A1A6A1A6A1_3NP_8_8_10_10","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Menu.png?E5_A1A6A1A6A1_3NP_8_8_10_10","D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Menu.png?E5_A1A6A1A6A1_3NP_8_8_10_10")),1,0,1,6);
		// The click listener is registered last, just before terminerInitialisation, so it only
		// goes live once the button is fully configured.
		activerEcoute();
		super.terminerInitialisation();
	}
}
