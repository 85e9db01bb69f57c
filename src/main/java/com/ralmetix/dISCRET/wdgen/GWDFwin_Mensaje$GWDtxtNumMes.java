/*
 * A label on the message window that shows the "current/total" message counter. It starts as "1/4"
 * in all three languages. The ojo click handler replaces it through owner.mWD_txtNumMes, either
 * with the index found and the total or with fixed texts when no message exists.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Mensaje$GWDtxtNumMes extends WDLibelle
{
	final GWDFwin_Mensaje owner;
	GWDFwin_Mensaje$GWDtxtNumMes(GWDFwin_Mensaje owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute() {
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239694948763946399L);
		super.setChecksum("1453951067");
		super.setNom("txtNumMes");
		super.setType(3);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
		// The same text in every language slot, since the counter shows only numbers.
		super.setLibelle(WDChaineMultilangue.getString("1/4", "1/4", "1/4"));
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setEtatInitial(0);
		// Placed at 239,38 with a size of 48 by 21, near the top of the window.
		super.setPositionInitiale(239, 38);
		super.setTailleInitiale(48, 21);
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(6);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setEllipse(0);
		super.setTauxParallaxe(0, 0);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(0x9999FF, 0xFFFFFFFF, creerPolice_GEN("Verdana", -8.0000, 0x1), 0x3, 0, 0x7A6E6A);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xD9D9D9, 0x595959, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
