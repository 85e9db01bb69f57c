/*
 * Declares win_Clave, a small window with one key field and two buttons. creerChamps builds the
 * three controls, each given this window. initialiserObjet then sets the window's look and
 * initialises and registers each control under its name. Validate1 reads Edt_Clave through the
 * public fields, so creerChamps must run before any control is initialised, or those fields are
 * still null.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window "win_Clave": the key prompt that win_Principal opens before the contacts when a key is stored; it returns 2 for the right key.
 */
public class GWDFwin_Clave extends WDFenetre
{
	public GWDFwin_Clave$GWDEdt_Clave mWD_Edt_Clave;
	public GWDFwin_Clave$GWDValidate1 mWD_Validate1;
	public GWDFwin_Clave$GWDCancel1 mWD_Cancel1;
	@Override
	protected void creerChamps()
	{
		// Each control receives this window so that its own initialiserObjet can call setFenetre
		// with it.
		mWD_Edt_Clave = new GWDFwin_Clave$GWDEdt_Clave(this);
		mWD_Validate1 = new GWDFwin_Clave$GWDValidate1(this);
		mWD_Cancel1 = new GWDFwin_Clave$GWDCancel1(this);
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3239695765186437120L);
		super.setNom("win_Clave");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(351, 140);
		super.setTitre(WDChaineMultilangue.getString("Clave", "Clau", "Key"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("", "", ""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each control is initialised before it is added, in the same order as the tab numbers 1
		// to 3; the window's setup is finished only after all three are added.
		mWD_Edt_Clave.initialiserObjet();
		super.ajouter("Edt_Clave", mWD_Edt_Clave);
		mWD_Validate1.initialiserObjet();
		super.ajouter("Validate1", mWD_Validate1);
		mWD_Cancel1.initialiserObjet();
		super.ajouter("Cancel1", mWD_Cancel1);
		super.terminerInitialisation();
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public boolean isMaximisee()
	{
		// Always reports the window as maximised.
		return true;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	@Override
	public int getModeActionBar()
	{
		return 1;
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public String getNomGabarit()
	{
		return "190 FBOOKING2#WM";
	}
	@Override
	public WDProjet getProjet()
	{
		return GWDPTelegrama.getInstance();
	}
}
