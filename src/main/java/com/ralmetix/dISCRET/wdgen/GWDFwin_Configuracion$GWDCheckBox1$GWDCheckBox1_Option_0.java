/*
 * Defines the only option of win_Configuracion's CheckBox1. It keeps its parent switch so that its
 * caption font can come from the parent's creerPolice_GEN, and the parent adds it through
 * ajouterOption.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocherNatif;

/**
 * The single option of CheckBox1 (the app's code gives it no caption).
 */
class GWDFwin_Configuracion$GWDCheckBox1$GWDCheckBox1_Option_0 extends WDCaseACocherNatif
{
	final GWDFwin_Configuracion$GWDCheckBox1 checkBox;
	GWDFwin_Configuracion$GWDCheckBox1$GWDCheckBox1_Option_0(GWDFwin_Configuracion$GWDCheckBox1 checkBox)
	{
		super();
		this.checkBox = checkBox;
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setHauteurOption(0);
		super.setStyleLibelleOption(8023658, checkBox.creerPolice_GEN("Verdana", -8.0, 0));
		super.terminerInitialisation();
	}
}
