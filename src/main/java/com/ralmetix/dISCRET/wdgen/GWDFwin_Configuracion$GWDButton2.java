/*
 * Saves the settings typed into the configuration window when Button2 is clicked. The click
 * handler clears two files and stores mWD_Edit1 and mWD_Edit3, then checks the required fields.
 * When the check passes, it may clear the main window's vWD_lInstala flag and call fWD_actUser. If
 * the group or mWD_Edit3 differs from its stored text, it posts values through HttpBridge and
 * fills vWD_stlic. It then stores the group, handles the key fields with encryptText and
 * decryptText and toasts, writes or deletes a file according to mWD_CheckBox1, copies mWD_Edit1 to
 * the main window and closes. initialiserObjet builds the button's look and enables the click
 * listener before initialisation ends.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.CryptoFunctions;
import fr.pcsoft.wdjava.api.DialogFunctions;
import fr.pcsoft.wdjava.api.HttpBridge;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.ToastFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button of the configuration window. Its click handler acts only when the guard below passes. The
 * guarded path returns early, so the final alert runs only when the guard fails.
 */
class GWDFwin_Configuracion$GWDButton2 extends WDBouton {
	/**
	 * The owning configuration window, set once in the constructor; every field the click handler
	 * reads or writes is reached through it, and initialiserObjet attaches the button to its
	 * WDFenetre.
	 */
	final GWDFwin_Configuracion window;

	GWDFwin_Configuracion$GWDButton2(GWDFwin_Configuracion configuracion) {
		super();
		window = configuracion;
	}

	@Override
	public void activerEcoute() {
		// Registering the click listener is what makes clicSurBoutonGauche run; initialiserObjet
		// calls this before terminerInitialisation.
		super.activerEcouteurClic();
	}

	@Override
	public void clicSurBoutonGauche() {
		// The base click behaviour runs first, before any file or field is touched.
		super.clicSurBoutonGauche();
		// These two deletions run on every click, before the guard, so the files are gone even
		// when the click ends in the alert.
		TextFunctions.deleteFile(new WDChaineA(WDContexte
				.compact("4939BD68FE6AEA40991F18A59A3A969D230AD4DA684609C3DF86A025D1548B01"))
				.getString());
		TextFunctions.deleteFile(new WDChaineA(WDContexte
				.compact("2C2D63AE3932FAC4912E4A965F9B89EE71073D3664BDD5A7B93A5A634AB3A21C"))
				.getString());
		// The values of mWD_Edit1 and mWD_Edit3 are written before the guard, so they are passed
		// even when the guard later rejects the input.
		TextFunctions.writeFile(new WDChaineA(WDContexte
				.compact("99F3967E069B03B10E1F318BABDFCC5A292F7483B0B50A26A471908A6F3E15B2"))
				.getString(), window.mWD_Edit1.getValeur());
		TextFunctions.writeFile(new WDChaineA(WDContexte
				.compact("37753A6ED3F9B6E75E1AF458C377B1CCE70C2D7E5952FAC226C6E471B9D6541F"))
				.getString(), window.mWD_Edit3.getValeur());
		// The guard needs both mWD_Edit3 and mWD_edtGrupo to differ from the empty string;
		// otherwise control skips to the alert at the end.
		if (!window.mWD_Edit3.getValeur().opEgal("") && !window.mWD_edtGrupo.opEgal("")) {
			// The flag is cleared before fWD_actUser is called, so a later click in the same run
			// skips this call as long as the flag stays false.
			if ((GWDPTelegrama.getInstance().getWinPrincipal().vWD_lInstala.getBoolean())) {
				GWDPTelegrama.getInstance().getWinPrincipal().vWD_lInstala.setValeur(false);
				GWDCPGlobalProcedures.fWD_actUser();
			}
			// This block runs only when mWD_edtGrupo or mWD_Edit3 differs from what loadText returns
			// for the matching string.
			if (window.mWD_edtGrupo.getValeur().opDiff(TextFunctions
					.loadText(new WDChaineA(WDContexte
							.compact("4C5B090DC81A6D542F1C99E3A179175642FCBB416794676EFDC000B98A4873FD"))
							.getString()))
					|| window.mWD_Edit3.getValeur().opDiff(TextFunctions
							.loadText(new WDChaineA(WDContexte
									.compact("8A572D9696E044A4B20F9BCE2EEF738DE05754AC0CA900728AA1186AB41B2506"))
									.getString()))) {
				// configureHttp and clearRequest come before the five postData calls, so those
				// values are added to a request that starts out empty.
				HttpBridge.configureHttp(new WDChaineA(WDContexte
						.compact("662DD810195566B3FD78D327029EA3E09A24DAA00771FFE3CA7621139BA19E75"))
						.getString());
				HttpBridge.clearRequest(new WDChaineA(WDContexte
						.compact("8460F209EB92361D0733D2DA885A0F5AB28955146C074B60A9091CC30FA6AA5F"))
						.getString());
				// Each postData call passes one value as its third argument, in this
				// order: IMEI, mobile, "TT", mWD_Edit3, then mWD_edtGrupo.
				HttpBridge.postData(new WDChaineA(WDContexte
						.compact("DF4B69992E0196C08E12DCE59F8A8803AC7B07BA17B92ACF4140324C7E12792A"))
						.getString(), new WDChaineA(WDContexte
						.compact("D66E9AF723928646FB4C5FBB4E8995E9A888363AB1E1665F43CF4851FBF98272"))
						.getString(), GWDCPGlobalProcedures.vWD_tImei);
				// Joining the mobile value between two empty strings with opPlus yields it as a
				// WDChaineA text value.
				HttpBridge.postData(new WDChaineA(WDContexte
						.compact("55D7B32FE44EB8CA580CF6209C5ABED6C3590FD6814A9724D4EAE3B4EE367817"))
						.getString(), new WDChaineA(WDContexte
						.compact("DADC9597B2058A3E7B89A50A83738BC06C882684F76632ACC9D49C255CB55725"))
						.getString(), new WDChaineA("").opPlus(GWDCPGlobalProcedures.vWD_tMovil).opPlus(""));
				HttpBridge.postData(new WDChaineA(WDContexte
						.compact("7A2714DC698D739A2ACF5995718BE0A0329838DACBD92642EFC14217B36533D8"))
						.getString(), new WDChaineA(WDContexte
						.compact("3B47AC2804B677BDE6447C4FBC724533AE17936F61389D9FC85B4911BF6BBA4C"))
						.getString(), new WDChaineA("TT"));
				HttpBridge.postData(new WDChaineA(WDContexte
						.compact("064FFB0F4DBFFD3FF201174DBBA9009ED19F869B8CC5D8F51556D4061C40866A"))
						.getString(), new WDChaineA(WDContexte
						.compact("7B24E43336F53DB22CE4BFD8511C2C21A14869585CB1106DC3D5339291151575"))
						.getString(), window.mWD_Edit3.getValeur());
				HttpBridge.postData(new WDChaineA(WDContexte
						.compact("F66651BBC32E9B7832829CA903581FA34E1D0036D01E6867F63CEE2983378CAB"))
						.getString(), new WDChaineA(WDContexte
						.compact("37922DE3EB2EEDE2ED260519968A08F8B29F0C87F11C06C40B5A480A9D1591CF"))
						.getString(), window.mWD_edtGrupo.getValeur());
				// The second request runs only when this one returns false. Both pass 2 as their
				// last argument.
				if ((HttpBridge.sendHttpRequest(
						new WDChaineA(WDContexte
								.compact("15743A1B03F98F020A1AE4B6FCCA96246AC3E1AA5A1E0576D149D5E307C2E6C4"))
								.getString(),
						new WDChaineA(WDContexte
								.compact("B9B35ACFC0E47BFE9C602F63426954F99276D6AA31465867F690F044CBAC4DCA8D5D3BB585AD3F309B9261D2DAEB0E7088E000F33EEE78EFD5BE3D5327AA6DBB"))
								.getString(), 2).opEgal(false))) {
					HttpBridge
							.sendHttpRequest(
									new WDChaineA(WDContexte
											.compact("A070CB01C8F89B57150EE68AA2FFD8331226A4CBB63648C443B9431E131A7CD4"))
											.getString(),
									new WDChaineA(WDContexte
											.compact("3ABA321345632E6EA3DB0374E44D6B856C1C3EE7DA58ACDFECCC379D2ECBAD3BB80E47C916B97CF2359810AACFED548FB6E182EE03360A271ED6A4AB67E42E30"))
											.getString(), 2);
				}
				// vWD_stlic is set after the calls above, from absTexteDefaut applied to getInfo(2).
				window.vWD_stlic
						.setValeur(ConversionFunctions.absTexteDefaut(HttpBridge.getInfo(2)));
				// the comparison results are not used
				window.vWD_stlic
						.opDiff(WDContexte
								.compact("99DBB5FCED426730927D627A40D732BBA3A6159F82E01BF735FC10BAF0FAF51D206D82ECD148921280378FDD93C57E5B"));
				window.vWD_stlic
						.opDiff(WDContexte
								.compact("33FE82339968C31F0547DF3E7D7B65990DE9F1FC4BA4DEC6E50ECC7D7AC2388A"));
			}
			// mWD_edtGrupo is written to its file whether or not the block above ran.
			TextFunctions.writeFile(new WDChaineA(WDContexte
					.compact("2216054CA5A54942E79EF9783F49275E92BF1806A3A412EC13EB24C11A16604E"))
					.getString(), window.mWD_edtGrupo.getValeur());
			// Holds the three language texts for whichever toast is shown; at most one of the
			// three branches below fills it.
			String[] messages;
			// Taken when the file exists and mWD_Edt_Clave differs from the decryptText result.
			if (TextFunctions.exists(
					new WDChaineA(WDContexte
							.compact("F4E9BDD9F147320597385CA157916DB8911F0D92D75531C952C08AE1644BDE2A"))
							.getString()).getBoolean()
					&& window.mWD_Edt_Clave.getValeur().opDiff(CryptoFunctions
							.decryptText(
									TextFunctions.loadText(new WDChaineA(WDContexte
											.compact("B8BF27E393DC2FA1903902E34C679B3BEFBC2C8D95BB71B9504B5B854F6EB68F"))
											.getString()),
									new WDChaineA(WDContexte
											.compact("1D7A7FCE0ED7375260BECC0C41E2A62E689E7D42582222206C9C896C8F7C5B53"))
											.getString()))) {
				// mWD_Edt_Clave is written through encryptText only when mWD_Edt_Clave_old matches
				// the same kind of decryptText result.
				if ((window.mWD_Edt_Clave_old
						.getValeur()
						.opEgal(
								CryptoFunctions
										.decryptText(
												TextFunctions
														.loadText(new WDChaineA(
																WDContexte
																		.compact("12D3A94E8FF026FC20240ED404B5F32B396B33180A94150E665C08E5E5C6B1CF"))
																.getString()),
												new WDChaineA(
														WDContexte
																.compact("2A09A3795B3AED94E28560B48F217451F95BEC5E527A6A9DA50A70FCA67B1904"))
														.getString())))) {
					TextFunctions.writeFile(new WDChaineA(WDContexte
							.compact("5C136BF883EA136E8849B49258198D56F3D1BCA9D4E16839306710711B0F9D48"))
							.getString(), CryptoFunctions.encryptText(
							window.mWD_Edt_Clave.getValeur(),
							new WDChaineA(WDContexte
									.compact("1445EF066DCA4DBC40858E938825B78CD3F365A51DBDD93F88D71353CEB75AEA"))
									.getString()));
					// Example: if the stored text decrypts to k and the user typed k in
					// mWD_Edt_Clave_old, the new mWD_Edt_Clave is saved encrypted and this
					// confirmation toast is shown.
					messages = new String[] {
							WDContexte.compact("47094888FBA6CBC7FEB5089319143AB0633BB4A19A626BC66ACEE06552392D9D"),
					WDContexte.compact("05BB2D4F3AC309915A194DC3C1CF3E33CA12F4D37E1912C1C8A353CCA7D9726D"),
					WDContexte.compact("29A66BC9D014F2839D82666AD27D90C39567C8B4AD4CE9111A6B38943C16B5F868827B8F5E1086403647F63342966992")
					};
					ToastFunctions.show(WDChaineMultilangue.getString(messages));
				} else if (window.mWD_Edt_Clave_old.getValeur().opDiff("")
						&& window.mWD_Edt_Clave_old
								.getValeur()
								.opDiff(
										CryptoFunctions
												.decryptText(
														TextFunctions
																.loadText(new WDChaineA(
																		WDContexte
																				.compact("EEDB74712DB42AF64B404645DFCE869C15A3CE4B55E04B36CBFAE8D201B66104"))
																		.getString()),
														new WDChaineA(
																WDContexte
																		.compact("16D9E6BFEF4F4E6454527FB2A06CE33DF99315EEE431F60C2B366231B3477D95"))
																.getString()))) {
					// Reached when mWD_Edt_Clave_old is non-empty and differs from the decrypted
					// stored text; nothing is written, only this toast is shown. When
					// mWD_Edt_Clave_old is empty, neither branch runs, so the key file stays
					// unchanged and no toast appears.
					messages = new String[] {
							WDContexte.compact("F72AD9CD277165E551890DDD1058864616E6AAF38F814BBF00268CBD4A60AF012561E819A7DB15A620864C13B5C1E6A9"),
					WDContexte.compact("252940F16B301D3EBE7E9CBB24100A88E36D1F2A59AE5C92D0D147707B2D1D8B"),
					WDContexte.compact("65B0F29FE68C36804F9A8EFACDEA1359585980639207D647C76440A63F0F46FD5547A24003881E8773726CC57D0EE0A5")
					};
					ToastFunctions.show(WDChaineMultilangue.getString(messages));
				}
			} else if (!TextFunctions
					.exists(
							new WDChaineA(WDContexte
									.compact("3E3B5B4FBFF5FE70FF0D9001032B32FA1361AA0BDD754756A29F1205AB5245CC"))
									.getString()).getBoolean()
					& window.mWD_Edt_Clave.getValeur().opDiff("")) {
				// Taken only when the key file does not exist and mWD_Edt_Clave is non-empty, so
				// the first key is stored without asking for an old one. If the file exists and
				// mWD_Edt_Clave equals its decrypted text, none of the three branches runs.
				TextFunctions.writeFile(new WDChaineA(WDContexte
						.compact("0FA5A7995260F10DC6A38A98FEAD1885605C1F6D09CD6F63D927C1E7D6D42406"))
						.getString(),
						CryptoFunctions
								.encryptText(
										window.mWD_Edt_Clave.getValeur(),
										new WDChaineA(WDContexte
												.compact("F132B9D7204137EB86D581D29224C3838A260D154CEB4366C3AD8955090549F4"))
												.getString()));
				messages = new String[] {
						WDContexte.compact("728E55023B32BDB099078E0021387724A016875F4FD96600326BC54E57035F01"),
				WDContexte.compact("F50A5365207C374B7F12488A1113307B0437768036EB96A35DE7589D0B95B037"),
				WDContexte.compact("7973008C09ADBF34A96F21B0F61C0C07A34D7E0AFD21BB0D8B69C76BB6B1B17E")
				};
				ToastFunctions.show(WDChaineMultilangue.getString(messages));
			}
			// When checked, the file is written with the WDChaineA itself, not its getString value. When
			// unchecked, the file is deleted instead.
			if ((window.mWD_CheckBox1.getValeur().getBoolean())) {
				TextFunctions.writeFile(new WDChaineA(WDContexte
						.compact("BB9B0C83EA3C3E5EFC2AD680AE54E054BE05C9CCF26786151699AF9E77B85420"))
						.getString(), new WDChaineA(WDContexte
						.compact("D1C79F74226ACA5AFE6587EA2F3099BECB62958EFBE7AEDE6C8A37CF78229FC5")));
			} else {
				TextFunctions.deleteFile(new WDChaineA(WDContexte
						.compact("B87AE80032F1BAA92833C4A8F753F897653B0A3FFDFCFEC6EAE4666332B37305"))
						.getString());
			}
			// The main window's mWD_Edit2 receives mWD_Edit1's value before the window closes.
			GWDPTelegrama.getInstance().getWinPrincipal().mWD_Edit2.setValeur(window.mWD_Edit1.getValeur());
			// mWD_Edit2 on the main window already holds mWD_Edit1's value at this point, so
			// closing loses nothing that was typed in that field.
			WindowFunctions.closeCurrentWindow();
			return;
		}
		// a required field is empty
		DialogFunctions.showAlert(new WDChaineA(WDContexte
				.compact("84BFBA272924AE5BBA1DF8596ECA8D4F4D505FE07092A9A377AD628E4B911874C1FD1B14DF6733F6F81A22028912D254A533E47771CE2BFB8CF8DA58B68B510E"))
				.getString());
	}

	@Override
	public void initialiserObjet() {
		// The base initialisation runs first. The settings that follow set identity, label,
		// geometry and styles. activerEcoute and terminerInitialisation are called last.
		super.initialiserObjet();
		super.setFenetre(window.getWDFenetreThis());
		super.setQuid(3239695627683116376L);
		super.setChecksum("1768288890");
		super.setNom("Button2");
		super.setType(4);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		// The label is given in three languages, and the first two are the same text.
		super.setLibelle(WDChaineMultilangue.getString("Guardar", "Guardar", "Save"));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		// Position 16,446 and width 82 end at x 98; Button3 starts at x 126 on the same row with
		// the same height, leaving a 28-unit gap between the two buttons.
		super.setPositionInitiale(16, 446);
		super.setTailleInitiale(82, 48);
		super.setPlan(0);
		super.setImageEtat(1);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		// The minimum size is 0 and the maximum is Integer.MAX_VALUE on both axes, so the size is
		// not bounded here.
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(7);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		// The tab number is 8; Button3 uses 9, so in tab order Button3 comes right after this
		// button.
		super.setNumTab(8);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0, 0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage(WDChaineMultilangue.getString("", "", ""), 0, 2, 1,
				null, null, null);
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
		// The listener is enabled before terminerInitialisation, so the button takes clicks once
		// initialisation completes.
		activerEcoute();
		super.terminerInitialisation();
	}
}
