/*
 * Sends a preset comment mail when Button3 is clicked. The handler writes into WDVariableEmail the
 * first recipient, a recipient count of 1, a subject and a message, then calls
 * EmailTasks.sendMail. initialiserObjet gives the button the same frame, font and background as
 * Button2, places it beside Button2 and enables its click listener.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.EmailTasks;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.email.WDVariableEmail;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button of the configuration window. Its click handler fills the email variable and then sends
 * the mail.
 */
class GWDFwin_Configuracion$GWDButton3 extends WDBouton {
	/**
	 * The owning configuration window; initialiserObjet uses it to attach the button to its
	 * WDFenetre.
	 */
	final GWDFwin_Configuracion window;

	GWDFwin_Configuracion$GWDButton3(GWDFwin_Configuracion configuracion) {
		super();
		window = configuracion;
	}

	@Override
	public void activerEcoute() {
		// Without this registration clicSurBoutonGauche would never be called; initialiserObjet
		// triggers it.
		super.activerEcouteurClic();
	}

	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// Recipient slot 1 is filled first; the count set on the next line matches this single
		// slot.
		WDVariableEmail.getDestinataire().get(1).setValeur(WDContexte
				.compact("C7A014ECD2F5B566AAB6FCF5E512B868F51AA0631734ADF7232EDEE6EEC83B93B46F5AC02CA268F178EF2E009E52AEBD"));
		WDVariableEmail.getNbDestinataire().setValeur(1);
		WDVariableEmail
				.getSujet()
				.setValeur(WDContexte
						.compact("A45BFC7321B1BBB8F2A13BA37E64BC965FBDA5DE9D50E4E46F6AE123BCC1C6E002BDE2DC6B541E356971CFE59F8046DD"));
		WDVariableEmail
				.getMessage()
				.setValeur(
						WDContexte
								.compact("A0B9B3A679E6668705D825989D72EB3D47D8B90C7D60AFA470E7D6D350E5EEE0ACADB764D1A42AB931319849877539FB"));
		// The mail is sent only after the recipient, count, subject and message are all set.
		EmailTasks.sendMail();
	}

	@Override
	public void initialiserObjet() {
		// The base initialisation runs first, and terminerInitialisation is called last, after the
		// click listener is on.
		super.initialiserObjet();
		super.setFenetre(window.getWDFenetreThis());
		super.setQuid(3239695627683181912L);
		super.setChecksum("1768354426");
		super.setNom("Button3");
		super.setType(4);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		// The first two language labels differ from each other here, unlike Button2's label.
		super.setLibelle(
				WDChaineMultilangue.getString("Enviar Consulta", "Enviar comentari", "Send Comment"));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		// At x 126 with width 86, the button ends at x 212 on the same row and height as Button2.
		super.setPositionInitiale(126, 446);
		super.setTailleInitiale(86, 48);
		super.setPlan(0);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(8);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		// The tab number is 9, one after Button2's 8, so focus reaches this button right after
		// Button2.
		super.setNumTab(9);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0, 0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage(WDChaineMultilangue.getString("", "", ""), 0, 2, 1, null,
				null, null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0,
				8023658);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0,
				8023658);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0d, 0), 0,
				8023658);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696,
				15395562, 2.0d, 2.0d, 1, 1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696,
				15395562, 2.0d, 2.0d, 1, 1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696,
				15395562, 2.0d, 2.0d, 1, 1));
		super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10,
				10, 8, 8);
		super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"),
				1, 0, 1, 6);
		// The listener is enabled before initialisation finishes, so clicks are handled once
		// terminerInitialisation returns.
		activerEcoute();
		super.terminerInitialisation();
	}
}
