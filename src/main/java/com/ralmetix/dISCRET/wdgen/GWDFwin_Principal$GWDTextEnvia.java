/*
 * Defines a multi-line text entry control on the main window whose content is kept in the shared
 * global GWDCPGlobalProcedures.vWD_txtMensa. init loads the global into the field. sortieChamp
 * runs the base handling and then writes the field's value back, so the global holds the latest
 * text and the next init shows it again. initialiserObjet sets identity, input behaviour, frames
 * and fonts, applies the window's current layout, then registers focus listening through
 * activerEcoute before terminerInitialisation. Unlike the labels, only position, size and
 * anchoring change per layout.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

/**
 * Overrides listener setup, layout, init, object initialisation and field exit of
 * WDChampSaisieMultiLigne.
 */
class GWDFwin_Principal$GWDTextEnvia extends WDChampSaisieMultiLigne
{
    /**
     * The owning window, stored at construction and read by initialiserObjet for the framework
     * window and the layout index.
     */
    final GWDFwin_Principal parentWindow;

    GWDFwin_Principal$GWDTextEnvia(final GWDFwin_Principal parentWindow) {
        this.parentWindow = parentWindow;
    }

    @Override
    public void activerEcoute() {
        // Unlike the label controls, this override registers a focus listener instead of staying
        // empty.
        super.activerEcouteurFocus();
    }

    @Override
    public void appliquerAgencement(final int layoutIndex) {
        // There is no default case. An index outside 0 to 16 matches nothing and keeps what
        // super.appliquerAgencement(layoutIndex) set.
        super.appliquerAgencement(layoutIndex);
        // The setters are called through this rather than super; this class does not override
        // them, so the inherited versions run either way.
        switch (layoutIndex) {
            case 0: {
                // Layout 0 gives a 273 by 140 box at (18, 120); its width matches the 273 passed
                // to setRectCompPrincipal in initialiserObjet.
                this.setPositionInitiale(18, 120);
                this.setTailleInitiale(273, 140);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 1: {
                this.setPositionInitiale(18, 92);
                this.setTailleInitiale(444, 77);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 2: {
                this.setPositionInitiale(18, 111);
                this.setTailleInitiale(603, 372);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 3: {
                this.setPositionInitiale(18, 111);
                // Widths range from 273 (layout 0) to 1221 (layout 15). Every layout starts at x
                // 18 except layout 10, which starts at 19, and layout 16, which starts at 11.
                this.setTailleInitiale(1023, 223);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 4: {
                this.setPositionInitiale(18, 111);
                this.setTailleInitiale(282, 204);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 5: {
                this.setPositionInitiale(18, 106);
                this.setTailleInitiale(495, 72);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 6: {
                this.setPositionInitiale(18, 108);
                this.setTailleInitiale(312, 260);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 7: {
                this.setPositionInitiale(18, 93);
                this.setTailleInitiale(596, 99);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 8: {
                this.setPositionInitiale(18, 96);
                this.setTailleInitiale(337, 258);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 9: {
                this.setPositionInitiale(18, 97);
                this.setTailleInitiale(603, 94);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 10: {
                this.setPositionInitiale(19, 95);
                this.setTailleInitiale(372, 273);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 11: {
                this.setPositionInitiale(18, 103);
                this.setTailleInitiale(683, 136);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 12: {
                this.setPositionInitiale(18, 111);
                this.setTailleInitiale(624, 478);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 13: {
                this.setPositionInitiale(18, 111);
                this.setTailleInitiale(1035, 273);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 14: {
                this.setPositionInitiale(18, 111);
                this.setTailleInitiale(755, 273);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 15: {
                this.setPositionInitiale(18, 111);
                this.setTailleInitiale(1221, 273);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
            case 16: {
                this.setPositionInitiale(11, 107);
                this.setTailleInitiale(314, 219);
                this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                break;
            }
        }
    }

    @Override
    public void init() {
        // Base initialisation runs first so that the value assigned next is not replaced by it.
        super.init();
        // Copies the shared global into the field, so once init has run the empty value from
        // setValeurInitiale no longer decides what is shown.
        this.setValeur(GWDCPGlobalProcedures.vWD_txtMensa);
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(this.parentWindow.getWDFenetreThis());
        // Sets the main component rectangle with a fixed width of 273, the layout 0 width,
        // whatever layout is active.
        super.setRectCompPrincipal(0, 2, 273, 136);
        super.setQuid(3239694703815552384L);
        super.setChecksum("1318700269");
        super.setNom("TextEnvia");
        super.setType(20001);
        super.setBulle(WDChaineMultilangue.getString("", "", ""));
        super.setLibelle(WDChaineMultilangue.getString("", "", ""));
        super.setMenuContextuelSysteme();
        super.setNote("", WDChaineMultilangue.getString("", "", ""));
        super.setCurseurSouris(0);
        super.setTaille(500);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // Applies the layout after entry and state settings and before the initial value,
        // alignment and the rest of the input options.
        this.appliquerAgencement(this.parentWindow.getIndexAgencement());
        // The initial value is empty, but init later replaces it with the global's content.
        super.setValeurInitiale(WDChaineMultilangue.getString("", "", ""));
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("1", "1", "1")));
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setEllipse(0);
        super.setIndication(WDChaineMultilangue.getString("", "", ""));
        super.setNumTab(2);
        super.setModeAscenseur(2, 1);
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setLettreAppel('\uffff');
        super.setSelectionEnAffichage(true);
        super.setPersistant(false);
        super.setClavierEnSaisie(true);
        super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "", "")));
        super.setParamBtnActionClavier(0, WDChaineMultilangue.getString("", "", ""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(true);
        super.setVerifieOrthographe(true);
        super.setTauxParallaxe(0, 0);
        super.setBoutonSuppression(0);
        super.setPresenceLibelle(true);
        // The label style is set once here rather than per layout, using -9.0 with 1 as the third
        // creerPolice_GEN argument, where the labels use 0.
        super.setStyleLibelle(-209715200, this.creerPolice_GEN("Verdana", -9.0, 1), 4, 0, 8023658);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Edt.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 16777215, 1, 5));
        // Input text and hint text both use a -8.0 font, between the labels' two sizes.
        super.setStyleSaisie(8023658, this.creerPolice_GEN("Verdana", -8.0, 0));
        super.setStyleTexteIndication(8023658, this.creerPolice_GEN("Verdana", -8.0, 0), 0);
        super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4.0, 4.0, 1, 1), 8023658, "", 1);
        // Registers the focus listener before terminerInitialisation closes the setup.
        this.activerEcoute();
        super.terminerInitialisation();
    }

    @Override
    public void sortieChamp() {
        // The base exit handling runs before the value is stored.
        super.sortieChamp();
        // Pushes the current text into the shared global. Without this line the global would never
        // see edits, and init would keep reloading its old content.
        GWDCPGlobalProcedures.vWD_txtMensa.setValeur(this.getValeur());
    }
}
