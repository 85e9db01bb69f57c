/*
 * A text-only caption control on plane 0 of the message window. It starts empty, so its text
 * always comes from code after opening. initialiserObjet binds it to the owner's window and then
 * sets fixed position, alignment and style. owner must already be set by the constructor.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Sender of the message shown (ojo writes it).
 */
class GWDFwin_Mensaje$GWDOrigen extends WDLibelle
{
	final GWDFwin_Mensaje owner;
	GWDFwin_Mensaje$GWDOrigen(GWDFwin_Mensaje owner)
	{
		super();
		this.owner = owner;
	}
	/**
	 * Empty, so initialiserObjet's call wires no events.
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
		super.setQuid(3239694948763815327L);
		super.setNom("Origen");
		super.setType(3);
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setEtatInitial(0);
		// x 8 to 233 and y 38 to 59, just above the y 66 line where the message box begins.
		super.setPositionInitiale(8, 38);
		super.setTailleInitiale(225, 21);
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(0);
		super.setVisibleInitial(true);
		super.setAltitude(4);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setEllipse(0);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(5524553, -1, creerPolice_GEN("Verdana", -8.0, 0), 3, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
