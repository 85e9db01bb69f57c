/*
 * Builds the small label that shows the count of waiting messages over the corner of the Ver icon.
 * initialiserObjet attaches it to the owner's window, places it through appliquerAgencement for
 * the owner's layout index, starts its caption at "0" and styles it. It registers no listener, so
 * its text changes only when other code sets it.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Count of the messages waiting to be read (GWDPTelegrama.vWD_nExt), shown when the window gets the focus.
 */
class GWDFwin_Principal$GWDtxtNumMes extends WDLibelle
{
	final GWDFwin_Principal owner;
	GWDFwin_Principal$GWDtxtNumMes(GWDFwin_Principal owner)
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
		// On the top right corner of the "Ver" icon (Image1).
		switch (indice)
		{
			// In layout 0 Image1 spans x 141 to 193 and y 402 to 448. This 24 by 21 label spans x
			// 179 to 203 and y 396 to 417, so it sticks out 10 past the icon's right edge and 6
			// above its top.
			case 0: super.setPositionInitiale(179, 396); super.setTailleInitiale(24, 21); break;
			case 1: super.setPositionInitiale(252, 237); super.setTailleInitiale(24, 21); break;
			case 2: super.setPositionInitiale(333, 908); super.setTailleInitiale(24, 21); break;
			case 3: super.setPositionInitiale(303, 479); super.setTailleInitiale(24, 21); break;
			case 4: super.setPositionInitiale(180, 448); super.setTailleInitiale(24, 21); break;
			case 5: super.setPositionInitiale(279, 245); super.setTailleInitiale(24, 21); break;
			case 6: super.setPositionInitiale(194, 509); super.setTailleInitiale(24, 21); break;
			case 7: super.setPositionInitiale(333, 277); super.setTailleInitiale(24, 21); break;
			case 8: super.setPositionInitiale(206, 499); super.setTailleInitiale(24, 21); break;
			case 9: super.setPositionInitiale(334, 258); super.setTailleInitiale(24, 21); break;
			case 10: super.setPositionInitiale(214, 644); super.setTailleInitiale(24, 21); break;
			case 11: super.setPositionInitiale(371, 350); super.setTailleInitiale(24, 21); break;
			case 12: super.setPositionInitiale(350, 1010); super.setTailleInitiale(24, 21); break;
			case 13: super.setPositionInitiale(555, 596); super.setTailleInitiale(24, 21); break;
			case 14: super.setPositionInitiale(428, 1156); super.setTailleInitiale(24, 21); break;
			case 15: super.setPositionInitiale(297, 678); super.setTailleInitiale(24, 21); break;
			case 16: super.setPositionInitiale(184, 561); super.setTailleInitiale(24, 21); break;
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
		super.setQuid(3239694703816863104L);
		super.setNom("txtNumMes");
		super.setType(3);
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
		// The caption starts at "0", so the badge shows zero until the count is first written.
		super.setLibelle(WDChaineMultilangue.getString("0", "0", "0"));
		super.setEtatInitial(0);
		appliquerAgencement(owner.getIndexAgencement());
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(0);
		super.setVisibleInitial(true);
		// Altitude 32 is the highest of the four overlapping row controls, above Image1's 29.
		super.setAltitude(32);
		super.setEllipse(0);
		super.setPresenceLibelle(true);
		// The style uses hex colour literals and a font third argument of 1, where the other
		// controls pass 0.
		super.setStyleLibelle(0x9999FF, 0xFFFFFFFF, creerPolice_GEN("Verdana", -8.0, 1), 3, 0, 0x7A6E6A);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
