/*
 * Defines a second label control on the main window. It is built like Static8 but has its own
 * text, its own positions and a different final argument to setStyleLibelle. The constructor keeps
 * the owning window. initialiserObjet configures the control, applies the window's current layout
 * through appliquerAgencement and closes with activerEcoute and terminerInitialisation. Across the
 * 17 layouts this label sits to the right of Static8, on the same row or within a few units of it.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Like Static8, overrides only the listener, layout and initialisation hooks of WDLibelle.
 */
class GWDFwin_Principal$GWDStatic9 extends WDLibelle
{
    /**
     * The owning window, given at construction; initialiserObjet dereferences it for both the
     * framework window and the layout index.
     */
    final GWDFwin_Principal parentWindow;

    GWDFwin_Principal$GWDStatic9(final GWDFwin_Principal parentWindow) {
        this.parentWindow = parentWindow;
    }

    /**
     * Empty and without a super call, so this label attaches no listeners.
     */
    @Override
    public void activerEcoute() {
    }

    @Override
    public void appliquerAgencement(final int layoutIndex) {
        // The base class processes the index before the switch replaces geometry and style for
        // indexes 0 to 16.
        super.appliquerAgencement(layoutIndex);
        // The font split matches Static8: -9.0 for indexes 2, 3 and 12 to 15, and -7.0 elsewhere.
        // Widths range from 49 (layout 16) to 67, except layout 3, which needs 126.
        switch (layoutIndex) {
            case 0:
                // In layout 0 this label starts at x 199, just right of Static8, which ends at x
                // 185.
                super.setPositionInitiale(199, 451);
                super.setTailleInitiale(50, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);//gris plomito
                break;
            case 1:
                super.setPositionInitiale(309, 292);
                super.setTailleInitiale(56, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 2:
                super.setPositionInitiale(425, 970);
                super.setTailleInitiale(62, 27);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8421504);
                break;
            // Case 4 is listed before case 3; Java matches cases by value, so their order changes
            // nothing.
            case 4:
                super.setPositionInitiale(206, 504);
                super.setTailleInitiale(51, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 3:
                super.setPositionInitiale(369, 541);
                super.setTailleInitiale(126, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8421504);
                break;
            case 5:
                super.setPositionInitiale(356, 295);
                super.setTailleInitiale(52, 19);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 6:
                super.setPositionInitiale(218, 565);
                super.setTailleInitiale(52, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 7:
                // Layouts 7 and 9 start at y 331 and 309, a few units above Static8's 334 and 311;
                // every other layout uses exactly Static8's row.
                super.setPositionInitiale(432, 331);
                super.setTailleInitiale(52, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 8:
                super.setPositionInitiale(241, 561);
                super.setTailleInitiale(53, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 9:
                super.setPositionInitiale(435, 309);
                super.setTailleInitiale(64, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 10:
                super.setPositionInitiale(254, 619);
                super.setTailleInitiale(52, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 11:
                super.setPositionInitiale(499, 324);
                super.setTailleInitiale(60, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);
                break;
            case 12:
                super.setPositionInitiale(454, 975);
                super.setTailleInitiale(63, 30);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8421504);
                break;
            case 13:
                // The gap to Static8 varies by layout: here Static8 ends at x 572 (515 + 57) and
                // this label starts at x 755.
                super.setPositionInitiale(755, 559);
                super.setTailleInitiale(59, 29);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8421504);
                break;
            case 14:
                super.setPositionInitiale(547, 1128);
                super.setTailleInitiale(67, 26);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8421504);
                break;
            case 15:
                super.setPositionInitiale(362, 647);
                super.setTailleInitiale(64, 27);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8421504);
                break;
            case 16:
                super.setPositionInitiale(212, 537);
                super.setTailleInitiale(49, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8421504);//gris plomito
                break;
            default:
                break;
        }
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // Links the control to the owner's framework window before any geometry is applied.
        super.setFenetre(this.parentWindow.getWDFenetreThis());
        // Distinct from Static8's identifier, checksum and name, so each control keeps its own
        // identity.
        super.setQuid(3239694703816732032L);
        super.setChecksum("1319872515");
        super.setNom("Static9");
        super.setType(3);
        super.setBulle(WDChaineMultilangue.getString("", "", ""));
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
        // All three language slots hold the same text, so the label reads the same whichever
        // language is active.
        super.setLibelle(WDChaineMultilangue.getString("Config", "Config", "Config"));
        super.setNote("", WDChaineMultilangue.getString("", "", ""));
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        // Geometry comes from the window's current layout index, set after initial state and
        // before alignment, size limits and frame.
        this.appliquerAgencement(this.parentWindow.getIndexAgencement());
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(0);
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        // Altitude 18, one above Static8's 17.
        super.setAltitude(18);
        super.setEllipse(0);
        super.setTauxParallaxe(0, 0);
        super.setPresenceLibelle(true);
        // Uses the same frame arguments as Static8, so the two labels share one frame look.
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        // Has no effect because activerEcoute is empty; terminerInitialisation follows directly.
        this.activerEcoute();
        super.terminerInitialisation();
    }
}
