/*
 * A switch control on the principal window that owns exactly one option, "Option_0", which is
 * created together with it and added during initialisation. initialiserObjet attaches the control
 * to the window, applies the geometry for the current layout index, and sets the initial value
 * "0", style, frames and animations. It then calls activerEcoute, which registers nothing here,
 * and initialiserSousObjets, which adds the option and positions it. Only after that does it call
 * terminerInitialisation. With no listeners registered, this class has no click or change handler
 * of its own.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;

class GWDFwin_Principal$GWDCheckBox1
        extends WDInterrupteur {
    /**
     * Enclosing window, used in initialiserObjet for setFenetre and for the layout index.
     */
    final GWDFwin_Principal window;
    /**
     * Created during field initialisation, before the constructor body sets window. The option
     * only stores this reference and uses it later, in its own initialiserObjet, to build its
     * font.
     */
    public GWDFwin_Principal$GWDCheckBox1$GWDCheckBox1_Option_0 mWD_CheckBox1_Option_0 = new GWDFwin_Principal$GWDCheckBox1$GWDCheckBox1_Option_0(this);

    GWDFwin_Principal$GWDCheckBox1(GWDFwin_Principal window) {
        this.window = window;

    }

    @Override
    public void activerEcoute() {
    }

    @Override
    public void appliquerAgencement(int layoutIndex) {
        // Each index from 0 to 16 overrides position and size, and the widths and heights vary by
        // layout. For example, index 1 gives (16, 208) with size 211x23, and index 12 gives (23,
        // 855) with size 285x37.
        super.appliquerAgencement(layoutIndex);
        switch (layoutIndex) {
            case 0:
                super.setPositionInitiale(8, 307);
                super.setTailleInitiale(244, 32);
                break;
            case 1:
                super.setPositionInitiale(16, 208);
                super.setTailleInitiale(211, 23);
                break;
            case 2:
                super.setPositionInitiale(38, 558);
                super.setTailleInitiale(285, 37);
                break;
            case 3:
                super.setPositionInitiale(18, 395);
                super.setTailleInitiale(285, 37);
                break;
            case 4:
                super.setPositionInitiale(4, 362);
                super.setTailleInitiale(248, 23);
                break;
            case 5:
                super.setPositionInitiale(9, 216);
                super.setTailleInitiale(255, 26);
                break;
            case 6:
                super.setPositionInitiale(8, 418);
                super.setTailleInitiale(265, 23);
                break;
            case 7:
                super.setPositionInitiale(13, 230);
                super.setTailleInitiale(211, 33);
                break;
            case 8:
                super.setPositionInitiale(8, 404);
                super.setTailleInitiale(239, 26);
                break;
            case 9:
                super.setPositionInitiale(17, 225);
                super.setTailleInitiale(222, 23);
                break;
            case 10:
                super.setPositionInitiale(19, 434);
                super.setTailleInitiale(285, 37);
                break;
            case 11:
                super.setPositionInitiale(18, 288);
                super.setTailleInitiale(242, 28);
                break;
            case 12:
                super.setPositionInitiale(23, 855);
                super.setTailleInitiale(285, 37);
                break;
            case 13:
                super.setPositionInitiale(18, 431);
                super.setTailleInitiale(285, 37);
                break;
            case 14:
                super.setPositionInitiale(24, 651);
                super.setTailleInitiale(245, 32);
                break;
            case 15:
                super.setPositionInitiale(23, 544);
                super.setTailleInitiale(285, 37);
                break;
            case 16:
                super.setPositionInitiale(8, 382);
                super.setTailleInitiale(247, 23);
                break;
            default:
                return;
        }
        // Only reached for known indexes; the default branch returns before anchoring is set.
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(this.window.getWDFenetreThis());
        // The main component rectangle is fixed at 244x32, which equals the layout 0 size. Layouts
        // with other sizes do not change this rectangle here.
        super.setRectCompPrincipal(0, 0, 244, 32);
        super.setQuid(3239694703816142208L);
        super.setChecksum("1319283603");
        super.setNom("CheckBox1");
        super.setType(5);
        super.setBulle(WDChaineMultilangue.getString("", "", ""));
        super.setLibelle(WDChaineMultilangue.getString("", "", ""));
        super.setMenuContextuelSysteme();
        super.setNote("", WDChaineMultilangue.getString("", "", ""));
        super.setCurseurSouris(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // The layout is applied after setFenetre, so the index is read from the window the control
        // is attached to.
        appliquerAgencement(this.window.getIndexAgencement());
        // The initial value is given as the string "0" and set after geometry but before the
        // option is added.
        super.setValeurInitiale("0");
        super.setPlan(0);
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(10);
        super.setNumTab(5);
        super.setLettreAppel(65535);
        super.setPersistant(false);
        super.setParamOptions(false, 1, true, true, false);
        super.setTauxParallaxe(0, 0);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -8.0D, 0), -1, 0, 8421504);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0D, 2.0D, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0D, 2.0D, 1, 1));
        super.setParamAnimationChamp(18, 19, 300);
        super.setParamAnimationChamp(19, 20, 300);
        super.setImageCoche("", 1);
        activerEcoute();
        // The option is added after the control's own properties and before
        // terminerInitialisation, so the switch is complete with its option when initialisation
        // ends.
        initialiserSousObjets();
        super.terminerInitialisation();
    }

    @Override
    public void initialiserSousObjets() {
        super.initialiserSousObjets();
        // The single option is added before positionnerOptions so that positioning includes it.
        super.ajouterOption(this.mWD_CheckBox1_Option_0);
        positionnerOptions();
    }
}
