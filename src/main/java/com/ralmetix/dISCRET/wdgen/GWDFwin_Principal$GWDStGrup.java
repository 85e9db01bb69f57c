/*
 * Builds a read-only label tied by setLiaisonFichier to item "grupo" of the data file
 * "express_telegramadb". initialiserObjet attaches it to the owner's window, places it through
 * appliquerAgencement for the owner's layout index, and sets an input mask, an empty caption, its
 * style and its frame. It registers no listener, so it only displays what the binding puts into
 * it.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Group of the recipient, bound like Static1 to the contacts file (item "grupo"); enviar sends nothing while it is empty.
 */
class GWDFwin_Principal$GWDStGrup extends WDLibelle
{
	final GWDFwin_Principal owner;
	GWDFwin_Principal$GWDStGrup(GWDFwin_Principal owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public void appliquerAgencement(int indice)
	{
		super.appliquerAgencement(indice);
		// On the row above the recipient (Static1), as wide as it; right of the title where the title takes that row.
		switch (indice)
		{
			// The height is 21 in every layout while the width varies. In layout 6 the label
			// starts at x 215 with width 135 and ends at 350. In layout 2 it starts at x 380 with
			// width 250 and ends at 630. Most other layouts start at x 66 or 67.
			case 0: super.setPositionInitiale(67, 59); super.setTailleInitiale(235, 21); break;
			case 1: super.setPositionInitiale(67, 43); super.setTailleInitiale(395, 21); break;
			case 2: super.setPositionInitiale(380, 59); super.setTailleInitiale(250, 21); break;
			case 3: super.setPositionInitiale(67, 59); super.setTailleInitiale(974, 21); break;
			case 4: super.setPositionInitiale(67, 59); super.setTailleInitiale(233, 21); break;
			case 5: super.setPositionInitiale(67, 59); super.setTailleInitiale(446, 21); break;
			case 6: super.setPositionInitiale(215, 59); super.setTailleInitiale(135, 21); break;
			case 7: super.setPositionInitiale(342, 44); super.setTailleInitiale(288, 21); break;
			case 8: super.setPositionInitiale(67, 51); super.setTailleInitiale(263, 21); break;
			case 9: super.setPositionInitiale(66, 53); super.setTailleInitiale(555, 21); break;
			case 10: super.setPositionInitiale(67, 44); super.setTailleInitiale(324, 21); break;
			case 11: super.setPositionInitiale(66, 56); super.setTailleInitiale(645, 21); break;
			case 12: super.setPositionInitiale(67, 65); super.setTailleInitiale(588, 21); break;
			case 13: super.setPositionInitiale(67, 59); super.setTailleInitiale(986, 21); break;
			case 14: super.setPositionInitiale(67, 59); super.setTailleInitiale(706, 21); break;
			case 15: super.setPositionInitiale(67, 59); super.setTailleInitiale(1183, 21); break;
			case 16: super.setPositionInitiale(66, 60); super.setTailleInitiale(265, 21); break;
			// For an index outside 0 to 16 this returns before the anchoring is set.
			default: return;
		}
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239694703817256320L);
		super.setNom("StGrup");
		super.setType(3);
		super.setTypeSaisie(0);
		// The input mask "0" is the same one txtNumMes uses, but the caption here is empty, while
		// txtNumMes starts with "0".
		super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setEtatInitial(0);
		appliquerAgencement(owner.getIndexAgencement());
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(0);
		// The binding is made after placement and before visibility and styling, within the single
		// initialiserObjet pass.
		super.setLiaisonFichier("express_telegramadb", "grupo");
		super.setVisibleInitial(true);
		super.setAltitude(33);
		super.setEllipse(0);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(5524553, -1, creerPolice_GEN("Verdana", -8.0, 0), 3, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
