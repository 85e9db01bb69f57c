/*
 * Defines win_Contactos_Internos, a window with a single control, the radSend selector.
 * creerChamps builds radSend with this window as its owner. initialiserObjet then sets the
 * window's own properties, initialises radSend and registers it under the name "radSend" before
 * terminerInitialisation. The overridden getters fix the display: maximised, light theme, title
 * bar shown and action bar not hidden automatically.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window "win_Contactos_Internos": the phone's address book; radSend chooses what is sent to the contact.
 */
public class GWDFwin_Contactos_Internos extends WDFenetre
{
	/**
	 * Created by creerChamps and dereferenced by initialiserObjet, so creerChamps must run first.
	 */
	public GWDFwin_Contactos_Internos$GWDradSend mWD_radSend;
	@Override
	protected void creerChamps()
	{
		mWD_radSend = new GWDFwin_Contactos_Internos$GWDradSend(this);
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3239695348379826501L);
		super.setNom("win_Contactos_Internos");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(351, 480);
		super.setTitre(WDChaineMultilangue.getString("Contactos", "Contactes", "Contacts"));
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
		// The child is set up before ajouter registers it, and both steps come before
		// terminerInitialisation.
		mWD_radSend.initialiserObjet();
		super.ajouter("radSend", mWD_radSend);
		super.terminerInitialisation();
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public boolean isMaximisee()
	{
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
		// Returns the project singleton, the same object the other windows return here.
		return GWDPTelegrama.getInstance();
	}
}
