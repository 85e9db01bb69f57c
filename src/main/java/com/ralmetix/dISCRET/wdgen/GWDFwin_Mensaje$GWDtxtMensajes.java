/*
 * A read-only label on the message window that holds the message-count text. Its initial text is
 * given here in three languages. The ojo click handler later overwrites it through
 * owner.mWD_txtMensajes with the total from fWD_totMensa.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class GWDFwin_Mensaje$GWDtxtMensajes extends WDLibelle
{
	final GWDFwin_Mensaje owner;
	GWDFwin_Mensaje$GWDtxtMensajes(GWDFwin_Mensaje owner) {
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
		super.setQuid(3239694948763880863L);
		super.setChecksum("1453885531");
		super.setNom("txtMensajes");
		super.setType(3);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
		// Only the initial text; the ojo handler replaces it whenever a click does not return
		// early.
		super.setLibelle(WDChaineMultilangue.getString("Tiene 1 Mensajes", "Missatges per veure", "Messages for Read"));
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setEtatInitial(0);
		// Placed at 4,460 with a size of 219 by 24, above the clickable image at 21,521.
		super.setPositionInitiale(4, 460);
		super.setTailleInitiale(219, 24);
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(5);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setEllipse(0);
		super.setTauxParallaxe(0, 0);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(0x80, 0xFFFFFFFF, creerPolice_GEN("Verdana", -9.0000, 0), 0x3, 0, 0x7A6E6A);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xD9D9D9, 0x595959, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
