/*
 * Sets up an image field on the principal window that reacts to taps by calling
 * GWDCPGlobalProcedures.fWD_ponSonido. initialiserObjet sets its properties and places it with
 * appliquerAgencement for the window's current layout index, and only then turns on the click
 * listener. Each tap first runs the base class handler and then the global procedure. The handler
 * reads and changes no field state.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class GWDFwin_Principal$GWDimgBomba extends
		WDChampImage
{
	/**
	 * Owning window, used to attach the field and to read which layout applies.
	 */
	final GWDFwin_Principal principalWindow;

	GWDFwin_Principal$GWDimgBomba(GWDFwin_Principal principal)
	{
		super();
		this.principalWindow = principal;
	}

	@Override
	public void activerEcoute()
	{
		// Turns on the click listener, so taps reach clicSurBoutonGauche.
		super.activerEcouteurClic();
	}

	/**
	 * Indexes 0 to 16 each set a position and size with the same anchoring; most use 55x44, but a
	 * few differ, such as 44x31 for index 1 and 52x44 for index 4. Any other index skips the
	 * switch and keeps only the base class layout.
	 */
	@Override
	public void appliquerAgencement(int layoutIndex)
	{
		super.appliquerAgencement(layoutIndex);
		switch (layoutIndex) {
		case 0: {
			super.setPositionInitiale(260, 269);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 1: {
			super.setPositionInitiale(297, 175);
			super.setTailleInitiale(44, 31);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 2: {
			super.setPositionInitiale(316, 519);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 3: {
			super.setPositionInitiale(281, 356);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 4: {
			super.setPositionInitiale(259, 317);
			super.setTailleInitiale(52, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 5: {
			super.setPositionInitiale(271, 182);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 6: {
			super.setPositionInitiale(279, 376);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 7: {
			super.setPositionInitiale(283, 192);
			super.setTailleInitiale(54, 38);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 8: {
			super.setPositionInitiale(286, 358);
			super.setTailleInitiale(45, 43);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 9: {
			super.setPositionInitiale(294, 194);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 10: {
			super.setPositionInitiale(297, 386);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 11: {
			super.setPositionInitiale(281, 243);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 12: {
			super.setPositionInitiale(286, 816);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 13: {
			super.setPositionInitiale(281, 392);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 14: {
			super.setPositionInitiale(287, 607);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 15: {
			super.setPositionInitiale(286, 505);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 16: {
			super.setPositionInitiale(263, 328);
			super.setTailleInitiale(55, 44);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		}
	}

	@Override
	public void clicSurBoutonGauche()
	{
		// The base handler runs first, then the global procedure; no state is checked before the
		// call.
		super.clicSurBoutonGauche();
		GWDCPGlobalProcedures.fWD_ponSonido();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(this.principalWindow.getWDFenetreThis());
		super.setQuid(3239694703815880064L);
		super.setChecksum("1319022827");
		super.setNom("imgBomba");
		super.setType(30001);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(false);
		super.setEtatInitial(0);
		// Picks the layout for the window's layout index as it stands during setup.
		this.appliquerAgencement(this.principalWindow.getIndexAgencement());
		super.setValeurInitiale(WDChaineMultilangue.getString(
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\imagenes\\bomba.png",
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\imagenes\\bomba.png",
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\imagenes\\bomba.png"));
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(6);
		super.setTransparence(1);
		super.setParamImage(2097158, 0, true, 100);
		super.setSymetrie(0);
		super.setZoneClicage(true);
		super.setPCodeMultitouch(false);
		super.setChargementEnTacheDeFond(false);
		super.setOrientationExif(false);
		super.setParamAnimation(1, 1, false, 300, true, false);
		super.setAnimationInitiale(false);
		super.setTauxParallaxe(0, 0);
		super.setPresenceLibelle(false);
		// The label style is set here during setup, whereas imgAlarm sets it inside
		// appliquerAgencement.
		super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -8.0, 0), -1, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1,
				2.0, 2.0, 0, 1), 0, 0, 0, 0);
		// Listening is turned on after all properties and the layout are set, and
		// terminerInitialisation then ends setup.
		this.activerEcoute();
		super.terminerInitialisation();
	}
}
