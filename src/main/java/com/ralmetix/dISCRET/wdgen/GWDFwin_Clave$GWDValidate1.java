/*
 * Defines win_Clave's Validate1 button. On a click it decrypts the stored key file and compares
 * the result with the typed entry. A match closes win_Clave with the value 2; any other entry
 * empties the field so the user can try again or leave with Cancel1.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.CryptoFunctions;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Checks the key typed: the right one closes the window returning 2.
 */
class GWDFwin_Clave$GWDValidate1 extends WDBouton
{
	final GWDFwin_Clave owner;
	GWDFwin_Clave$GWDValidate1(GWDFwin_Clave owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
		// Only the click listener is switched on, so taps reach clicSurBoutonGauche.
		super.activerEcouteurClic();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		// The base handler runs before the key check.
		super.clicSurBoutonGauche();
		// the key win_Configuracion stored, read and checked as its Button2 checks the old key; it never
		// stores an empty key, so an empty entry is no key (an unreadable stored key reads as "")
		if (owner.mWD_Edt_Clave.getValeur().opDiff("") && owner.mWD_Edt_Clave.getValeur().opEgal(CryptoFunctions.decryptText(TextFunctions.loadText(new WDChaineA(WDContexte.compact("12D3A94E8FF026FC20240ED404B5F32B396B33180A94150E665C08E5E5C6B1CF")).getString()), new WDChaineA(WDContexte.compact("2A09A3795B3AED94E28560B48F217451F95BEC5E527A6A9DA50A70FCA67B1904")).getString())))
		{
			WindowFunctions.closeWindowWithValue(null, new WDEntier4(2));
			// Returning here skips the clearing below, so the entry is not emptied while the
			// window closes.
			return;
		}
		// a wrong key is cleared: type it again, or give up with Cancel1
		owner.mWD_Edt_Clave.setValeur("");
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239695765186764800L);
		super.setNom("Validate1");
		super.setType(4);
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Placed at 35,83, to the left of Cancel1; second in tab order after the key field.
		super.setPositionInitiale(35, 83);
		super.setTailleInitiale(62, 36);
		super.setPlan(0);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setVisibleInitial(true);
		super.setAltitude(2);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setNumTab(2);
		super.setLettreAppel(65535);
		super.setTypeBouton(3);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5"), 0, 1, 5, null, null, null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0, 8023658);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0, 2.0, 1, 1));
		super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Menu.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Menu.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Menu.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
		activerEcoute();
		super.terminerInitialisation();
	}
}
