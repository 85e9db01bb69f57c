/*
 * One option of CheckBox1, labelled in three languages with option height 0, and drawn in colour
 * 16711680 with a font that the parent checkbox creates. The parent is given at construction and
 * must exist when initialiserObjet runs.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocherNatif;

class GWDFwin_Principal$GWDCheckBox1$GWDCheckBox1_Option_0
        extends WDCaseACocherNatif {
    final GWDFwin_Principal$GWDCheckBox1 checkBox;

    GWDFwin_Principal$GWDCheckBox1$GWDCheckBox1_Option_0(GWDFwin_Principal$GWDCheckBox1 checkBox) {
        this.checkBox = checkBox;

    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        super.setLibelle(WDChaineMultilangue.getString("Confirmar Recepción", "Confirmar Lliurament", "Received Confirmation"));
        super.setHauteurOption(0);
        // The font is made through the parent's creerPolice_GEN rather than this option's own.
        super.setStyleLibelleOption(16711680, this.checkBox.creerPolice_GEN("MS Shell Dlg", -8.0D, 0));
        super.terminerInitialisation();
    }
}
