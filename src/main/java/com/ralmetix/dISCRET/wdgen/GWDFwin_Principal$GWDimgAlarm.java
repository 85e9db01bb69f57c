/*
 * Sets up an image field on the principal window that starts hidden and registers no listener, so
 * it only displays an image and reacts to no clicks. initialiserObjet sets its properties and
 * places it with appliquerAgencement for the window's current layout index. Unlike the other image
 * fields, it applies its anchoring and label style inside the layout method rather than in
 * initialiserObjet.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class GWDFwin_Principal$GWDimgAlarm extends
		WDChampImage
{
	/**
	 * Owning window, used to attach the field and to read its layout index.
	 */
	final GWDFwin_Principal principalWindow;

	GWDFwin_Principal$GWDimgAlarm(GWDFwin_Principal principal)
	{
		super();
		this.principalWindow = principal;
	}

	/**
	 * Empty: unlike the send button and imgBomba, no click listener is turned on here.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Each of indexes 0 to 16 gets its own position and size, and 14 and 15 share one; anchoring
	 * and label style are set after the switch for all of them.
	 */
	@Override
	public void appliquerAgencement(int layoutIndex)
	{
		super.appliquerAgencement(layoutIndex);
		switch (layoutIndex) {
		case 0: {
			super.setPositionInitiale(55, 339);
			super.setTailleInitiale(21, 25);
			break;
		}

		case 1: {
			super.setPositionInitiale(265, 208);
			super.setTailleInitiale(21, 25);
			break;
		}

		case 2: {
			super.setPositionInitiale(446, 519);
			super.setTailleInitiale(36, 47);
			break;
		}

		case 3: {
			super.setPositionInitiale(592, 366);
			super.setTailleInitiale(43, 34);
			break;
		}

		case 4: {
			super.setPositionInitiale(59, 393);
			super.setTailleInitiale(24, 25);
			break;
		}

		case 5: {
			super.setPositionInitiale(427, 219);
			super.setTailleInitiale(26, 25);
			break;
		}

		case 6: {
			super.setPositionInitiale(212, 436);
			super.setTailleInitiale(27, 34);
			break;
		}

		case 7: {
			super.setPositionInitiale(253, 266);
			super.setTailleInitiale(30, 30);
			break;
		}

		case 8: {
			super.setPositionInitiale(232, 410);
			super.setTailleInitiale(36, 31);
			break;
		}

		case 9: {
			super.setPositionInitiale(449, 199);
			super.setTailleInitiale(35, 25);
			break;
		}

		case 10: {
			super.setPositionInitiale(82, 475);
			super.setTailleInitiale(48, 32);
			break;
		}

		case 11: {
			super.setPositionInitiale(664, 284);
			super.setTailleInitiale(37, 25);
			break;
		}

		case 12: {
			super.setPositionInitiale(81, 597);
			super.setTailleInitiale(46, 33);
			break;
		}

		case 13: {
			super.setPositionInitiale(1011, 402);
			super.setTailleInitiale(42, 34);
			break;
		}

		case 14:
		case 15: {
			super.setPositionInitiale(65, 392);
			super.setTailleInitiale(40, 25);
			break;
		}

		case 16: {
			super.setPositionInitiale(27, 443);
			super.setTailleInitiale(28, 25);
			break;
		}

		// Any index outside 0 to 16 returns here, so neither the anchoring nor the label style
		// below is applied, leaving only the base class layout.
		default:
			return;
		}
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -8.0, 0), -1, 0, 8023658);
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(this.principalWindow.getWDFenetreThis());
		super.setQuid(3239694703817125248L);
		super.setChecksum("1320268011");
		super.setNom("imgAlarm");
		super.setType(30001);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(false);
		super.setEtatInitial(1);
		this.appliquerAgencement(this.principalWindow.getIndexAgencement());
		super.setValeurInitiale(WDChaineMultilangue.getString(
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\GlassG21.png",
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\GlassG21.png",
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\GlassG21.png"));
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// Starts hidden, with an altitude value of 23, larger than the send button's 4 and
		// imgBomba's 6.
		super.setVisibleInitial(false);
		super.setAltitude(23);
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
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1,
				2.0, 2.0, 0, 1), 0, 0, 0, 0);
		// activerEcoute is empty in this class, so this call turns nothing on.
		this.activerEcoute();
		super.terminerInitialisation();
	}
}
