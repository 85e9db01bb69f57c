/*
 * Defines a label control (a WDLibelle subclass) on the main window that shows a fixed text in
 * three language variants and is placed according to whichever of 17 layouts the window uses. The
 * constructor only stores the owning window. initialiserObjet sets the control's identity, text
 * and look, asks that window for its current layout index and passes it to appliquerAgencement,
 * then ends with activerEcoute and terminerInitialisation. appliquerAgencement can also be called
 * later with another index. Each case from 0 to 16 sets position, size, anchoring and label style
 * together, so switching between those layouts leaves no values from the previous one.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Overrides only three WDLibelle hooks: listener setup, layout application and object
 * initialisation.
 */
class GWDFwin_Principal$GWDStatic8 extends WDLibelle
{
    /**
     * Set once in the constructor and read twice by initialiserObjet, for the framework window and
     * for the layout index, so it must be non-null before initialisation runs.
     */
    final GWDFwin_Principal parentWindow;

    GWDFwin_Principal$GWDStatic8(final GWDFwin_Principal parentWindow) {
        this.parentWindow = parentWindow;
    }

    /**
     * Overrides without calling super, so this label registers no listeners even though
     * initialiserObjet calls it before terminerInitialisation.
     */
    @Override
    public void activerEcoute() {
    }

    @Override
    public void appliquerAgencement(final int layoutIndex) {
        // The base class handles the index first; the switch below then overrides position, size,
        // anchoring and style for the known layouts.
        super.appliquerAgencement(layoutIndex);
        // Indexes 2, 3 and 12 to 15 use the -9.0 font and every other index uses -7.0; anchoring
        // and the other style arguments are the same in all cases. An index outside 0 to 16
        // reaches default and keeps only what the base call set.
        switch (layoutIndex) {
            case 0:
                // In layout 0 the label spans x 149 to 185 (149 + 36), which leaves a 14-unit gap
                // before Static9 starts at x 199 on the same row 451.
                super.setPositionInitiale(149, 451);
                super.setTailleInitiale(36, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 1:
                super.setPositionInitiale(217, 292);
                super.setTailleInitiale(47, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 2:
                super.setPositionInitiale(298, 970);
                super.setTailleInitiale(47, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8023658);
                break;
            case 3:
                super.setPositionInitiale(270, 541);
                super.setTailleInitiale(42, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8023658);
                break;
            case 4:
                super.setPositionInitiale(151, 504);
                super.setTailleInitiale(35, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 5:
                super.setPositionInitiale(248, 295);
                super.setTailleInitiale(39, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 6:
                super.setPositionInitiale(159, 565);
                super.setTailleInitiale(47, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 7:
                // Layouts 7 and 9 are the only ones whose height is below 21 (18 and 19).
                super.setPositionInitiale(303, 334);
                super.setTailleInitiale(37, 18);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 8:
                super.setPositionInitiale(174, 561);
                super.setTailleInitiale(41, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 9:
                super.setPositionInitiale(303, 311);
                super.setTailleInitiale(39, 19);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 10:
                super.setPositionInitiale(184, 619);
                super.setTailleInitiale(37, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 11:
                super.setPositionInitiale(340, 324);
                super.setTailleInitiale(39, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            case 12:
                // Layout 12 (57 by 24) and layout 15 (56 by 27) are the tallest variants, and both
                // pair that height with the larger -9.0 font.
                super.setPositionInitiale(310, 975);
                super.setTailleInitiale(57, 24);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8023658);
                break;
            case 13:
                super.setPositionInitiale(515, 559);
                super.setTailleInitiale(57, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8023658);
                break;
            case 14:
                super.setPositionInitiale(388, 1128);
                super.setTailleInitiale(57, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8023658);
                break;
            case 15:
                super.setPositionInitiale(257, 647);
                super.setTailleInitiale(56, 27);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -9.0, 0), 3, 0, 8023658);
                break;
            case 16:
                super.setPositionInitiale(152, 537);
                super.setTailleInitiale(40, 21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setStyleLibelle(-209715200, -1, super.creerPolice_GEN("Verdana", -7.0, 0), 3, 0, 8023658);
                break;
            default:
                break;
        }
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // Attaches the control to the owner's framework window; the same owner supplies the layout
        // index a few steps later.
        super.setFenetre(this.parentWindow.getWDFenetreThis());
        // Identifier, checksum and name are specific to this control, and Static9 uses different
        // values for all three.
        super.setQuid(3239694703816666496L);
        super.setChecksum("1319806979");
        super.setNom("Static8");
        super.setType(3);
        super.setBulle(WDChaineMultilangue.getString("", "", ""));
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0")));
        // WDChaineMultilangue.getString receives the three language variants in a fixed order and
        // returns the one for the active language.
        super.setLibelle(WDChaineMultilangue.getString("Ver", "Veure", "Look"));
        super.setNote("", WDChaineMultilangue.getString("", "", ""));
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        // Applies the layout after the text and initial state and before plane, alignment, size
        // limits and frame, using the index the window reports at this moment.
        this.appliquerAgencement(this.parentWindow.getIndexAgencement());
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(0);
        super.setTailleMin(0, 0);
        // The size has a lower bound of zero and no practical upper bound, with Integer.MAX_VALUE
        // in both directions.
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(17);
        super.setEllipse(0);
        super.setTauxParallaxe(0, 0);
        super.setPresenceLibelle(true);
        // Static9 builds its outer frame with identical WDCadreFactory arguments, so both labels
        // get the same frame.
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        // Does nothing here because activerEcoute is empty, but the call keeps the same sequence
        // as in controls that do listen.
        this.activerEcoute();
        // Runs last, after every property, including the layout, has been set.
        super.terminerInitialisation();
    }
}
