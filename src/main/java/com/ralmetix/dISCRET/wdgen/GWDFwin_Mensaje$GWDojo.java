/*
 * A clickable image on the message window that, on each left click, finds the next stored message,
 * shows it and starts its countdown. The click handler hides and shows sibling controls of the
 * owner window and refreshes globals held in GWDPTelegrama. It then either reports that there are
 * no messages, or moves the owner's message index to the next existing per-index file and loads
 * that message. A message is loaded in one of two ways: a file is downloaded over a session and
 * decoded, or a locally stored body is decrypted. State is shared through the owner's fields
 * (vWD_nMensa, vWD_nMenIni, vWD_nMenTot) and the GWDCPGlobalProcedures globals. initialiserObjet
 * must run activerEcoute so that clicks reach the handler.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.CacheDirectory;
import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.CryptoFunctions;
import fr.pcsoft.wdjava.api.ScheduleFunctions;
import fr.pcsoft.wdjava.api.SessionFunctions;
import fr.pcsoft.wdjava.api.SystemFunctions;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.ToastFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class GWDFwin_Mensaje$GWDojo extends WDChampImage
{
	/**
	 * The window whose controls and counters the click handler reads and writes; it is set once by
	 * the constructor.
	 */
	final GWDFwin_Mensaje owner;
	GWDFwin_Mensaje$GWDojo(GWDFwin_Mensaje owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute() {
		super.activerEcouteurClic();
	}

	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// vWD_nVerID holds a session id in the download path and a file id in the text path;
		// vWD_nTiempo holds the countdown read from a per-index file; vWD_bMensajeBuf holds the
		// raw bytes to decrypt.
		WDObjet vWD_nVerID = new WDEntier4();
		WDObjet vWD_nTiempo = new WDEntier4();
		WDObjet vWD_bMensajeBuf = new WDBuffer();
		owner.mWD_IMG_Fuego.setProp(EWDPropriete.PROP_VISIBLE, false);
		owner.mWD_Static1.setValeur("");
		owner.mWD_TextEnvia.setProp(EWDPropriete.PROP_VISIBLE, false);
		owner.mWD_Static1.setProp(EWDPropriete.PROP_VISIBLE, true);
		// This image is hidden and the wait image shown while loading; the early-exit paths below
		// reverse both settings.
		this.setProp(EWDPropriete.PROP_VISIBLE, false);
		owner.mWD_IMG_Tiempo.setProp(EWDPropriete.PROP_VISIBLE, true);
		// The same procedure is called again at the end to build the message-count label.
		GWDCPGlobalProcedures.fWD_totMensa();
		// The refresh and pause pair runs three times and ends with a refresh. As a result,
		// vWD_nExt is read from globals refreshed after the last pause.
		GWDPTelegrama.refreshGlobals();
		SystemFunctions.waitFor(GWDPTelegrama.vWD_n2);
		GWDPTelegrama.refreshGlobals();
		SystemFunctions.waitFor(GWDPTelegrama.vWD_n2);
		GWDPTelegrama.refreshGlobals();
		SystemFunctions.waitFor(GWDPTelegrama.vWD_n2);
		GWDPTelegrama.refreshGlobals();
		// With vWD_nExt equal to 0, fixed texts are shown, the controls are restored and both
		// vWD_nMenIni and vWD_nMensaRec are reset to 0, and the method returns before the final
		// label update.
		if (GWDPTelegrama.vWD_nExt.opEgal(0))		{
			owner.mWD_txtNumMes.setValeur(WDContexte.compact("55A665539AF8C4F12D07805BF337DFB50C40C9BC0B65F2DE4B5557A89308955A"));
			owner.mWD_txtMensajes.setValeur(WDChaineMultilangue.getString(WDContexte.compact("2D69A18895E1EAD666A45596E8F88EF5BFB96B423DA3100D602B19155F2CE6566296B6F9CE7EE94448BAB3611099EA3B"), WDContexte.compact("EEF6BC50186212774AA59A066F169BEBF78D3C5584694B893A3D6DE6BB9FEB0EB4B08A2FA9EE33C65B6CC39CDBF61DF3"), WDContexte.compact("72A37746684B4FEFE5DAEAA064FFF70E1DD9D4345628901DD04689BF32BF8BA18861A35E985250A26AE2988B35488FB3")));
			ToastFunctions.show(WDChaineMultilangue.getString(WDContexte.compact("6A5C59737612F8F06785FDF558A8D8BA6F684B27A2F275C0A7DB0F7661514BCD876ECE38686A33D22A255C5F930DFF48"), WDContexte.compact("E0B7C7C15EC35662E9742D6681926569577573FC88D22D246D25D7B3B9E2117DAD22FEC809980E1B27E5DD19789B5A77"), WDContexte.compact("CB2A62658A762BA44D1FB0AE949BA04203838ADA0089DFFF0218CA290DF639B2434CC8A81C5B33B7752B6560E3364C67")));
			this.setProp(EWDPropriete.PROP_VISIBLE, true);
			owner.mWD_IMG_Tiempo.setProp(EWDPropriete.PROP_VISIBLE, false);
			owner.vWD_nMenIni.setValeur(0);
			GWDCPGlobalProcedures.vWD_nMensaRec.setValeur(0);
			return ;
		}		else		{
			// Incrementing first makes the search start after the message shown last. If files for
			// 4 is missing and 5 exists, a counter at 3 ends at 5.
			owner.vWD_nMensa.opInc();
			// The loop stops at the first existing file or when the counter reaches 200. From 199
			// with no file, it increments to 200, and 200 < 200 fails, so it stops there.
			while (!TextFunctions.exists(new WDChaineA(WDContexte.compact("E04079511180AC642ED177E88A68DCB33DCC66915FBDE84980ACFA5139056E75")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("03BA79ABCB7E00B226D47B1898A19BD67C844FF2350DBC38599125DB5815BCAE")).getString()).getBoolean() && owner.vWD_nMensa.opInf(200))			{
				owner.vWD_nMensa.opInc();
			}
			// The counter shows the index the search stopped at. For example, start 3 with total 7
			// shows "5/7" when the loop moves on to 5.
			owner.vWD_nMenIni.setValeur(owner.vWD_nMensa);
			owner.mWD_txtNumMes.setValeur(owner.vWD_nMenIni.opPlus("/").opPlus(owner.vWD_nMenTot));
			// The chosen index is checked again with another path built from it; without a file
			// the else branch resets the search.
			if (TextFunctions.exists(new WDChaineA(WDContexte.compact("6A715DAEFDF74FEDDB88B345532A9A252EC346438F0F626AA18BFE83636098E8")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("2DCD250BF4DC47FC2AA4715CC60EC15FF264CAC7FB2B071C09028AC6879D18B2")).getString()).getBoolean())			{
				// Three per-index files give the origin text (with a fixed prefix), the identity
				// and the countdown value.
				owner.mWD_Origen.setValeur(new WDChaineA(WDContexte.compact("761FAB83E817EFE760B158093FF07723D53BD0B0093F36E45A726F358A9D2EF0")).opPlus(TextFunctions.loadText(new WDChaineA(WDContexte.compact("4A2A99A83690FA84737D493A2025540EE6A10A1884397A32C56D1FEA3036C71B")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("0EC42F4697637D14CB15B5DB1671716C85C130B452EDF94E15C358F41BB787D4")).getString())));
				owner.vWD_tIden.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("17A267D52E771C7C443A3F766E22B48B67133C264744CF1D7FBA152745C18FAE")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("3523A5C00989B3947B19902350FDC7604EAC923B7DB2401FA5FBCED898AC9F47")).getString()));
				vWD_nTiempo.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("41CFD1E162FF0B9ADE3686742D18261C1ECBDA64B66B44848367370A89F3C0C5")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("7D17AAFD0ACB5F972D30B8D2971276B450DBC77EEF2D660B005A928E18EE0831")).getString()));
				vWD_nTiempo.setValeur(vWD_nTiempo.opPlus(0));
				// The global records which index is now displayed, for use outside this handler.
				GWDCPGlobalProcedures.vWD_nMensaActual.setValeur(owner.vWD_nMensa);
				// A countdown below 1, for example "0", ends the click with the controls restored
				// and no timer started.
				if (ConversionFunctions.toNumeriqueDefaut(vWD_nTiempo).opInf(1))				{
					this.setProp(EWDPropriete.PROP_VISIBLE, true);
					owner.mWD_IMG_Tiempo.setProp(EWDPropriete.PROP_VISIBLE, false);
					return ;
				}
				// The non-short-circuit & evaluates both loads. A non-empty, non-null value
				// selects the download path; otherwise the body is decrypted locally.
				if (TextFunctions.loadText(new WDChaineA(WDContexte.compact("0BA64CF0C7FB29CF88B94A2B342685AEDEA2A26DDAC6C437F28FA76250A3E2FF")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("0D6606855B8B784D8691FA1B6620EEA4B0C27B6CB8CFE8FF1D0A932B02C2CC4E")).getString()).opDiff("") & TextFunctions.loadText(new WDChaineA(WDContexte.compact("3A73E3DD3EA9CBE50F5B047811035D48D29E0BC0B6F8D1D3046EFAFA007E7CCE")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("5C5266FF695929ED53380F72C6B62FA727544F37F5D9B9F3D65514F6435A37BC")).getString()).isNotNull())				{
					ToastFunctions.show(WDChaineMultilangue.getString(WDContexte.compact("2AAF120B29825E9370E4CC88DF72A0A983D00A07D6D49D6F2188C1100E78576F2677C28AE9D3CE05D3D841A2CF8B8EB7"), WDContexte.compact("288CC86C3F3B4F0AC562B1DB519C66E0EFB27DF4067474B4384880697C5E3E4E6D48205F776B6C5DBE63878BBA62CC82"), WDContexte.compact("A665D3F0FF7CB628276BE27C88384D5E700252A84BB83B6DA4845BB1A08D3DC4")));
					// Two files are removed from the cache directory before a new download is
					// made.
					TextFunctions.deleteFile(CacheDirectory.getCacheDirectory().opPlus(WDContexte.compact("A7EF708677AD65D2DA33E7F82CCD4011D5E62A12FA7F9DAAD5C1F545EA8E8B326ECF0A1C45CEA53B9DC32BE846C5D1BD")).getString());
					TextFunctions.deleteFile(CacheDirectory.getCacheDirectory().opPlus(WDContexte.compact("063950A79CBE95A558ABEEDF12C359B612C2F8FD374F0DA2BC037A1A64C0B24CE4E99E87BC9918A3D493CBC0CABA0FA6")).getString());
					this.setProp(EWDPropriete.PROP_VISIBLE, false);
					owner.mWD_IMG_Tiempo.setProp(EWDPropriete.PROP_VISIBLE, true);
					ToastFunctions.show(WDChaineMultilangue.getString(WDContexte.compact("2451116954E67842E944F6A3FCD4E6C99A1DC3378CD97B95374FA1F6DA4F9ABD"), WDContexte.compact("C317F907A1289D85ACB71D30AD853B22C86B69A3F6CD69B0EC84D7BC4DC473D2"), WDContexte.compact("4DDAEB2E2AA8BD1D7C177EF8F0E692AAA92E94B82199CF45108885BAAF5857C4796F3B478B8796DC70C8A35579733845")));
					// The id returned here is used by every following FTP call in this branch.
					vWD_nVerID.setValeur(SessionFunctions.openSession(new WDChaineA(WDContexte.compact("AEC6E5BB6230497D580EDD41D61F6B6FD500699703B999A94F2293F85369B08674FB03C334F5E472DE8D4459E4A35A65")).getString(), new WDChaineA(WDContexte.compact("437A328580AB1CF286B906595404C4E75E8769E6CCB182AD721A319309DEB484FC8FA3DBA5658BA94DA5CB3715D50481")).getString(), new WDChaineA(WDContexte.compact("C14B32D92D0A438F591E73D661BD32DE204302A641AF69E7B13542D88AFC887A")).getString(), 21, 1, 70));
					SessionFunctions.download(vWD_nVerID.getInt(), TextFunctions.loadText(new WDChaineA(WDContexte.compact("24A6445C6D9359095B055943FC27C8D290C34D0CB79C77863C2A2724ADA7FA9D")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("2E38AE78D4F49A1397445A55F83664E660D5708A9328A3A4A2359E19039BB653")).getString()).getString(), CacheDirectory.getCacheDirectory().opPlus(WDContexte.compact("A515532F24C27A2DFC103F3E04190409D5709FC85CE0C2A27F85275A0EA946904E33452E3995719E2C41068E97D35FF1")).getString());
					// When a fixed local path is absent, a command read from a per-index file is
					// sent over the same session.
					if (!TextFunctions.exists(new WDChaineA(WDContexte.compact("716BADCCD706DE60AC1EC8336C2E4595B4E6C1709B6A72DBD100329EF1B1F884")).getString()).getBoolean())					{
						SessionFunctions.sendCommand(vWD_nVerID.getInt(), TextFunctions.loadText(new WDChaineA(WDContexte.compact("DC335F53BDE1DE0280B560962EF5135AD6826FEE0C0B5B55434DD72E28C9A88A")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("BC837229D6CEDDA2C0824A7B3CC96A79EEF77B4593BE56D026DC3328D52A7632")).getString()).getString());
					}					if (TextFunctions.exists(CacheDirectory.getCacheDirectory().opPlus(WDContexte.compact("CB0961FEC7AE7E53B567A7E217C402EEE6A362E12D4EDECAD066C7B9B81B5FEC83D03F597352451ECDACCF99B04DE8B9")).getString()).getBoolean())					{
						SessionFunctions.close(vWD_nVerID.getInt());
						owner.mWD_imaFoto.setProp(EWDPropriete.PROP_VISIBLE, true);
						CryptoFunctions.decodeFile(new WDChaineA(WDContexte.compact("495C6AF19402410A72A576117D63A894519FB97677FEABAF8C20FA341E6931BD9FEE599E7FC0CC70DE2A9BE3E88AEF24")).getString(), new WDChaineA(WDContexte.compact("87E6A9931AEF8E77D860736BFE4F3159AAE1E591DB73D560E20AEAD2B74F8CDCA1381726FC3ECB59306C194E97D80020")).getString(), new WDChaineA(WDContexte.compact("730C1A780769040B1D0D43BE5906EA22BDF7B9C558B06C0C88EC766FD952983F")).getString());
						owner.mWD_imaFoto.setValeur(WDContexte.compact("733A05E47C5F696FA97F3C2DD11FC621B1D94340856358671A070E00A9D69FFEB566E9700013504A0507555679486129"));
						owner.mWD_txtTieBom.setValeur(30);
					}					else					{
						SessionFunctions.close(vWD_nVerID.getInt());
						owner.mWD_txtTieBom.setValeur(0);
					}
				}				else				{
					// In this branch vWD_nVerID is reused for the id of the file opened.
					WDObjet vWD_rdat1 = new WDChaineA();
					// vWD_rdat1 is the text from which the decryption key is derived below.
					vWD_rdat1.setValeur(TextFunctions.loadText(new WDChaineA(WDContexte.compact("B9F2009EE70439387F4491DB6DA7584AF6A404F1486C74CAD0EBE8195E672B42")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("6FFD66704A79F4A6755AE096A28B75247B627D45BDAFD2D96FCA3C7BED6C64D5")).getString()));
					// Mode 1 is passed to open; at most 1800 bytes are read, so a longer body is
					// cut to its first 1800 bytes.
					vWD_nVerID.setValeur(TextFunctions.open(new WDChaineA(WDContexte.compact("02A3FA6738B23F977AC261592D36F1384A676BC7888BF0CA7F3D00A78DD2CDF6")).opPlus(owner.vWD_nMensa).opPlus(WDContexte.compact("1DF747B097016C951EFB6D973FABBEE425CCDD44B17112E7315BDD94068EE1A6")).getString(), 1));
					// The buffer is taken before the file with that id is closed below.
					vWD_bMensajeBuf.setValeur(TextFunctions.read(vWD_nVerID.getInt(), 1800).getDonneeBinaire());
					TextFunctions.close(vWD_nVerID.getInt());
					WDObjet vWD_rdatCT = new WDBuffer();
					// The key is a hash, algorithm 0, of the loaded text joined with a fixed
					// string, so the same per-index text always yields the same key.
					vWD_rdatCT.setValeur(CryptoFunctions.hashBuffer(0, vWD_rdat1.opPlus(WDContexte.compact("E46524215D9DE477F34BDA4676FA7D789864152836F5B91D95C8378D7A4C8AA1"))));
					WDObjet vWD_rdatDT = new WDBuffer();
					// The decoded result is written straight into the message display, and the
					// countdown read earlier is shown beside it.
					vWD_rdatDT.setValeur(CryptoFunctions.decodeBuffer(vWD_bMensajeBuf, vWD_rdatCT, 1));
					owner.mWD_Static1.setValeur(vWD_rdatDT);
					owner.mWD_txtTieBom.setValeur(vWD_nTiempo);
				}				owner.mWD_txtTieBom.setProp(EWDPropriete.PROP_VISIBLE, true);
				SystemFunctions.startTimer(2);
				ScheduleFunctions.schedule(new WDChaineA(WDContexte.compact("5577C7007953B6BD891E44285F28AEE9C732CE4DD2D7C5A2EFC087FEBA3C2E26")), new WDEntier4(100), 21L);
				owner.mWD_IMG_Fuego.setProp(EWDPropriete.PROP_VISIBLE, false);
				owner.mWD_txtTieBom1.setProp(EWDPropriete.PROP_VISIBLE, true);
			}			else			{
				// Resetting the index to 0 makes the next click search again from 1.
				owner.mWD_txtNumMes.setValeur(WDContexte.compact("3BBFA471CBB650E780BFAE36264322FED92A1250F1FDDC0D430C881C5E0FE713"));
				owner.vWD_nMensa.setValeur(0);
				this.setProp(EWDPropriete.PROP_VISIBLE, true);
				owner.mWD_IMG_Tiempo.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
		}
		// Runs after every path that does not return early, rewriting the count label around the
		// total from fWD_totMensa.
		owner.mWD_txtMensajes.setValeur(new WDChaineA(WDContexte.compact("79479DF4D8884B89F4B9AB0CF5E5E39FAFAEF1CE4B854B18E750157A8071C660")).opPlus(GWDCPGlobalProcedures.fWD_totMensa()).opPlus(WDContexte.compact("85C80C0F949AD887266B0BFFE9B60FC6879B1CD2335912DF6E87908C256058F09A062828163AD352E6C8EB521ACFD320")));
	} // fin clicSurBoutonGauche

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		super.setQuid(3239694948764732831L);
		super.setChecksum("1454739779");
		super.setNom("ojo");
		super.setType(30001);
		super.setBulle(WDChaineMultilangue.getString("", "", ""));
		super.setLibelle(WDChaineMultilangue.getString("", "", ""));
		super.setMenuContextuelSysteme();
		super.setNote("", WDChaineMultilangue.getString("", "", ""));
		super.setCurseurSouris(0);
		super.setNavigable(false);
		super.setEtatInitial(0);
		// Placed at 21,521 with a size of 56 by 64; the initial value is the image file to
		// display.
		super.setPositionInitiale(21, 521);
		super.setTailleInitiale(56, 64);
		super.setValeurInitiale(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01500.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01500.png", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\ANL01500.png"));
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(18);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setTransparence(1);
		super.setParamImage(0x00200006, 0, true, 100);
		super.setSymetrie(0);
		// A clickable zone is enabled so that the left-click handler receives taps on the image.
		super.setZoneClicage(true);
		super.setPCodeMultitouch(false);
		super.setChargementEnTacheDeFond(false);
		super.setOrientationExif(false);
		super.setParamAnimation(1, 1, false, 300, true, false);
		super.setAnimationInitiale(false);
		super.setTauxParallaxe(0, 0);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(0x7A6E6A, creerPolice_GEN("Verdana", -8.0000, 0), 0xFFFFFFFF, 0, 0x7A6E6A);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xFFFFFFFF, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
