/*
 * Works as the send button of the principal window: an image field that, when tapped, checks the
 * window's state and sends the typed text through GWDCPGlobalProcedures.fWD_enviarMSG.
 * initialiserObjet sets up the field and places it with appliquerAgencement using the window's
 * current layout index, and only then turns on click listening, so clicks reach
 * clicSurBoutonGauche after setup. The click handler reads and writes shared global state
 * (vWD_cadL, fWD_actUser) and the window's vWD_diahoy. It also swaps this field's visibility with
 * mWD_IMG_Tiempo around a retry loop that runs inside the same call.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ContainerRefresh;
import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.DateFunctions;
import fr.pcsoft.wdjava.api.DialogFunctions;
import fr.pcsoft.wdjava.api.FieldActions;
import fr.pcsoft.wdjava.api.ToastFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class GWDFwin_Principal$GWDenviar extends
		WDChampImage
{
	/**
	 * Owning window, set in the constructor; initialiserObjet and the click handler reach
	 * vWD_diahoy, mWD_TextEnvia, mWD_IMG_Tiempo and the other window fields through it.
	 */
	final GWDFwin_Principal principalWindow;

	GWDFwin_Principal$GWDenviar(GWDFwin_Principal principal)
	{
		super();
		this.principalWindow = principal;
	}

	@Override
	public void activerEcoute()
	{
		// Only the click listener is turned on, and that listener is what routes taps to
		// clicSurBoutonGauche.
		super.activerEcouteurClic();
	}

	/**
	 * Places the field for one of the window's layouts: indexes 0 to 16 each set their own
	 * position but keep the same 52x46 size and anchoring, and any other index gets only the base
	 * class layout.
	 */
	@Override
	public void appliquerAgencement(int layoutIndex)
	{
		super.appliquerAgencement(layoutIndex);
		switch (layoutIndex) {
		case 0: {
			super.setPositionInitiale(78, 402);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 1: {
			super.setPositionInitiale(115, 243);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 2: {
			super.setPositionInitiale(160, 914);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 3: {
			super.setPositionInitiale(146, 485);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 4: {
			super.setPositionInitiale(71, 454);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 5: {
			super.setPositionInitiale(117, 251);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 6: {
			super.setPositionInitiale(85, 515);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 7: {
			super.setPositionInitiale(160, 280);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 8: {
			super.setPositionInitiale(92, 505);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 9: {
			super.setPositionInitiale(171, 262);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 10: {
			super.setPositionInitiale(97, 650);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 11: {
			super.setPositionInitiale(170, 356);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 12: {
			super.setPositionInitiale(154, 1016);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 13: {
			super.setPositionInitiale(251, 602);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 14: {
			super.setPositionInitiale(206, 1162);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 15: {
			super.setPositionInitiale(143, 684);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		case 16: {
			super.setPositionInitiale(77, 567);
			super.setTailleInitiale(52, 46);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			break;
		}

		}
	}

	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Both values are local to one click: sendId identifies the message and attempt counts
		// tries, and both are passed to each fWD_enviarMSG call.
		WDObjet sendId = new WDEntier4();
		WDObjet attempt = new WDEntier4();
		// The whole sequence needs fWD_isInternet to be true. Otherwise only the last alert
		// is shown.
		if (GWDCPGlobalProcedures.fWD_isInternet().getBoolean()) {
			// When vWD_cadL is not 1, the user is refreshed first and vWD_diahoy is stamped with
			// today, so the day check further down does not refresh the user again on the same
			// click.
			if (GWDCPGlobalProcedures.vWD_cadL.opDiff(1)) {
				GWDCPGlobalProcedures.fWD_actUser();
				this.principalWindow.vWD_diahoy
						.setValeur(DateFunctions.getDayOfWeek(DateFunctions.getSystemDate()));
			}
			// still not set after refreshing the user
			if (GWDCPGlobalProcedures.vWD_cadL.opDiff(1))
				DialogFunctions.showMessage(
						WDChaineMultilangue.getString(
								WDContexte.compact("D3B7F5D1DD1F151752A5AE41E03275D9B753660109C36FB329F80558388DF4CA675117F8FBD988DC038645A1BBA8206F"),
								WDContexte.compact("04EE4A64525A0F8FBF86949177943CC8F55D70C9DA924AE83998B23A5364BC832246C971B38C802279507E57E4BC9184"),
								WDContexte.compact("83BBBF1361904B8E9FD4FB20DE92E49B8BD840B66CCC3543D2FF3C3B51303A15F2E34C732F54EA6E6A6A453B92D83170")));
			else if (this.principalWindow.mWD_Static1.getValeur()
					.opEgal(""))
				ToastFunctions.show(
						WDChaineMultilangue.getString(
								WDContexte.compact("4D3F1F97060136A5DE463AF510DBD24765CCC1F92D5EDD8706C78FFEB132C4F5CD67B943AAD0636E8FDF3327CAC95FEA"),
								WDContexte.compact("E9D690E6E1B510B28FA8B3B206DA5E7856B4FC8DD0F8567F8D6C7DFB298D5E19AC2D4874AB0CD8A9D78C844EC5DD3266"),
								WDContexte.compact("87978BD96DF6A6C2455169FFEE2840AAEDEE2C4A2CA5475366F1E1CBBC4406F7DD35B6F0AA24F47F0759ABC93F537E02")));
			else if (this.principalWindow.mWD_StGrup.getValeur()
					.opEgal(""))
				DialogFunctions.showMessage(
						WDChaineMultilangue.getString(
								WDContexte.compact("8DBA9D982DEDB9F2E9FE3106B7D0E589FC8E4F393151F54FCEE642C32B0E20EB6622F51DF9EDB32A55EA9927C9D0DCE9534D24FEC66307598B03861C4C7C55D5"),
								WDContexte.compact("559193D67AAEFC1B6D8C47C9FF54CBA51A69D3C75119532CF04ECCF8D5AF91C9DF73DF2DE90BAD9326D445579A1543E5C18C25603B2D44BACF54A5C63D530DEC"),
								WDContexte.compact("C22038548AA9B267107A25B72CC26518C545314DABD1E9C004B51A8387978E3F3D010AD9BFB3DA176A72D23A37B06BB5461B4B34387632289CD22155A9BB4924")));
			else {
				// Checks run in a fixed order: vWD_cadL, then mWD_Static1, then mWD_StGrup. Only
				// the first one that fails shows its message. The user is refreshed again only
				// when vWD_diahoy differs from the current day of the week.
				if (this.principalWindow.vWD_diahoy
						.opDiff(DateFunctions.getDayOfWeek(DateFunctions.getSystemDate()))) {
					// Stores today's day before calling fWD_actUser, so a later click on the same
					// day skips this refresh.
					this.principalWindow.vWD_diahoy
							.setValeur(DateFunctions.getDayOfWeek(DateFunctions.getSystemDate()));
					GWDCPGlobalProcedures.fWD_actUser();
				}
				// The non-short-circuit | evaluates both getValeur calls. Text that is empty or
				// null stops here with the alert.
				if (this.principalWindow.mWD_TextEnvia.getValeur().opEgal("")
						| this.principalWindow.mWD_TextEnvia.getValeur()
								.isNull())
					DialogFunctions.showAlert(
							WDChaineMultilangue.getString(
									WDContexte.compact("C454FCF0347DB1597EDA826095B6D71586ECB451C2A50178B156106837E8CF2FDA984746EDC3FF7E228AFDB889CDC8B4"),
									WDContexte.compact("D8CAC270879AE02AB3EADC7E36AC46C51C9CCF0AEAF7AAF3A7F2915AD85B15B367326F669534FC75E38834C61A16E94D"),
									WDContexte.compact("E4FE9F0B0AC338AF66EECB0C0BDC47015AC2E8EF9BE07BDBD26C91B6E7458D93BEFEE993D9E9F021788CDCAAF2FE03E7")));
				else {
					// Hides this button and shows mWD_IMG_Tiempo while sending; the loop runs
					// within this call, so the swap is undone only after the loop ends.
					this.setProp(EWDPropriete.PROP_VISIBLE, false);
					this.principalWindow.mWD_IMG_Tiempo
							.setProp(EWDPropriete.PROP_VISIBLE, true);
					// Refreshes the window held by the GWDPTelegrama instance, so the swapped
					// visibility is applied before the send loop starts.
					ContainerRefresh.refreshContainer(GWDPTelegrama.getInstance().mWD_win_Principal);
					// The id is built once, from the system date as a number plus the system time,
					// so every retry in the loop passes the same sendId.
					sendId.setValeur(ConversionFunctions
							.toNumerique(DateFunctions.getSystemDate(), 2)
							.opPlus(DateFunctions.getSystemTime()));
					// Trace: attempt starts at 1, and each failed call made while attempt is below
					// 7 and the connection is up increments it, so calls use 1 through 7 and a
					// failure at 7 ends the loop. A success, or fWD_isInternet returning false,
					// ends it early; the connection is checked only after a failed call.
					attempt
							.setValeur(1);
					// retry sending while it fails, up to 7 attempts, as long as the connection is up
					while ((!GWDCPGlobalProcedures.fWD_enviarMSG(
							sendId,
							attempt)
							.getBoolean()
							&& attempt
									.opInf(7) && GWDCPGlobalProcedures
							.fWD_isInternet().getBoolean()))
						attempt
								.opInc();
					// Runs whether the loop ended on success, after 7 failures or on a lost
					// connection; this handler reports none of these results.
					this.principalWindow.mWD_IMG_Tiempo.setProp(EWDPropriete.PROP_VISIBLE,
							false);
					this.setProp(EWDPropriete.PROP_VISIBLE, true);
					ContainerRefresh.refreshContainer(GWDPTelegrama.getInstance().mWD_win_Principal);
					// After the visibility swap is undone, focus moves to mWD_Button2.
					FieldActions.setFocus(this.principalWindow.mWD_Button2);
				}
			}
		} else
			DialogFunctions.showAlert(
					WDChaineMultilangue.getString(
							WDContexte.compact("303DEC66FE1A19B7C096E2AA9B599085B2243D93F197408A073BE00404F2EBCA52F782FC8EB49D70DB9D29D9E1D580A9"),
							WDContexte.compact("80FF9C67BF29E722CE0E1B6334BB5C079AEA9F0663D72B238DFFB59B268CBD8CB4F52CADCE323F0CFD5C248E860E6058"),
							WDContexte.compact("92C8FE1F381E3B36719B53353963FFA26474AAAD4084D2950434822FDD4CF58F2D39C3BA67B67F902A8C460019DDAD85")));
	}

	/**
	 * Sets up the field: the window is attached first, then appliquerAgencement reads the window's
	 * layout index, and listening and terminerInitialisation come last.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(this.principalWindow.getWDFenetreThis());
		super.setQuid(3239694703815748992L);
		super.setChecksum("1318891755");
		super.setNom("enviar");
		super.setType(30001);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(false);
		super.setEtatInitial(0);
		// Applies the layout that matches the window's current layout index.
		this.appliquerAgencement(this.principalWindow.getIndexAgencement());
		super.setValeurInitiale(WDChaineMultilangue.getString(
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01375c.png",
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01375c.png",
				"D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01375c.png"));
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(4);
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
		super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -8.0, 0), -1, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1,
				2.0, 2.0, 0, 1), 0, 0, 0, 0);
		// Click listening is turned on only once every property is set, then
		// terminerInitialisation closes the setup.
		this.activerEcoute();
		super.terminerInitialisation();
	}
}
