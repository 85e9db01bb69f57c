/*
 * Defines win_Configuracion's CheckBox1, a switch with a single option. The option is created by
 * this class's field initialiser and is attached in initialiserSousObjets, which initialiserObjet
 * calls after the switch's own settings and before terminerInitialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;

/**
 * Single-option switch, as CheckBox1 of win_Principal: the window's opening code sets it from a flag
 * file and Button2 keeps it as that file present or absent.
 */
class GWDFwin_Configuracion$GWDCheckBox1 extends WDInterrupteur
{
	final GWDFwin_Configuracion owner;
	/**
	 * Created while the switch itself is being constructed, before owner is set, so the option may
	 * only use the switch and not the window.
	 */
	public GWDFwin_Configuracion$GWDCheckBox1$GWDCheckBox1_Option_0 mWD_CheckBox1_Option_0 = new GWDFwin_Configuracion$GWDCheckBox1$GWDCheckBox1_Option_0(this);
	GWDFwin_Configuracion$GWDCheckBox1(GWDFwin_Configuracion owner)
	{
		super();
		this.owner = owner;
	}
	/**
	 * No listener: the switch's state is only read and set by the window's code.
	 */
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setRectCompPrincipal(0, 0, 319, 23);
		super.setQuid(3239695627683640664L);
		super.setNom("CheckBox1");
		super.setType(5);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(16, 290);
		super.setTailleInitiale(319, 23);
		// Starts as "0" until the window's opening code sets it.
		super.setValeurInitiale("0");
		super.setPlan(0);
		super.setVisibleInitial(true);
		super.setAltitude(15);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		// Sixth in tab order, after Edit1's 3 and the window's other fields.
		super.setNumTab(6);
		super.setLettreAppel(65535);
		super.setPersistant(false);
		super.setParamOptions(false, 1, true, true, false);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(-201326592, creerPolice_GEN("Verdana", -8.0, 0), -1, 0, 8421504);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
		super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1));
		super.setImageCoche("", 1);
		activerEcoute();
		initialiserSousObjets();
		super.terminerInitialisation();
	}
	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		// The option is added before positionnerOptions, which lays out the options once they are
		// all in place.
		super.ajouterOption(mWD_CheckBox1_Option_0);
		positionnerOptions();
	}
}
