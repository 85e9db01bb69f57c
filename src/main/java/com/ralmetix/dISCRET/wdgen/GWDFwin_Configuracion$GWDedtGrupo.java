/*
 * Builds the group entry of the configuration window, a captioned text field laid out like Edit3.
 * The window constructs it with itself as owner. initialiserObjet then attaches it, sets geometry,
 * tab stop, spell checking and styles, and closes with terminerInitialisation.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * The user's group, sent with the registration (required).
 */
class GWDFwin_Configuracion$GWDedtGrupo extends WDChampSaisieSimple
{
	/**
	 * Owning window; final, assigned once and read by setFenetre.
	 */
	final GWDFwin_Configuracion owner;
	GWDFwin_Configuracion$GWDedtGrupo(GWDFwin_Configuracion owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(owner.getWDFenetreThis());
		// Caption spans x 0 to 130 and entry x 130 to 319, so the two parts fill the 319 px width
		// set below without overlap.
		super.setRectLibelle(0, 2, 130, 40);
		super.setRectCompPrincipal(130, 2, 189, 40);
		super.setQuid(3239695627683509592L);
		super.setNom("edtGrupo");
		super.setType(20004);
		super.setLibelle(WDChaineMultilangue.getString("Grupo", "Grup", "Team"));
		super.setTaille(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		// y = 84 is Edit3's 34 + 44 + 6, the same 6 px spacing used between the two key fields.
		super.setPositionInitiale(16, 84);
		super.setTailleInitiale(319, 44);
		super.setValeurInitiale(WDChaineMultilangue.getString("", "", ""));
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setMotDePasse(false);
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
		super.setVisibleInitial(true);
		super.setAltitude(13);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
		super.setIndication(WDChaineMultilangue.getString("", "", ""));
		// Tab stop 2, between Edit3 (1) and Edt_Clave (4).
		super.setNumTab(2);
		super.setModeAscenseur(2, 2);
		super.setEffacementAutomatique(true);
		super.setFinSaisieAutomatique(false);
		super.setLettreAppel(65535);
		super.setSelectionEnAffichage(true);
		super.setPersistant(false);
		super.setClavierEnSaisie(true);
		super.setRetraitGauche(2);
		// Spell checking stays on here, as on Edit3, but is off on both key fields.
		super.setVerifieOrthographe(true);
		super.setBoutonSuppression(0);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -8.0, 0), -2, 0, 8023658);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
		super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Edt.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 16777215, 1, 5));
		super.setStyleSaisie(8023658, creerPolice_GEN("Verdana", -8.0, 0));
		super.setStyleTexteIndication(8023658, creerPolice_GEN("Verdana", -8.0, 0), 0);
		activerEcoute();
		super.terminerInitialisation();
	}
}
