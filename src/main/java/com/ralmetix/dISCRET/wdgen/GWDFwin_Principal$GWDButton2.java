/*
 * A button on the principal window that picks and opens one of several windows when tapped.
 * initialiserObjet places the button through appliquerAgencement, using the window's current
 * layout index, and then sets its style and click listening. clicSurBoutonGauche shows a toast and
 * then branches on two things: whether a file exists, and a numeric device value from
 * DeviceInfo.getInfoByIndex(1). When the file exists, it also branches on the value returned by
 * opening win_Clave. Depending on these, the click opens Contactos, opens DB_Error or opens
 * nothing.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ConversionFunctions;
import fr.pcsoft.wdjava.api.DeviceInfo;
import fr.pcsoft.wdjava.api.TextFunctions;
import fr.pcsoft.wdjava.api.ToastFunctions;
import fr.pcsoft.wdjava.api.WindowFunctions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

class GWDFwin_Principal$GWDButton2
        extends WDBouton {
    /**
     * Enclosing window; supplies both the host window for setFenetre and the layout index used in
     * initialiserObjet.
     */
    final GWDFwin_Principal window;

    GWDFwin_Principal$GWDButton2(GWDFwin_Principal window) {
        this.window = window;

    }

    @Override
    public void activerEcoute() {
        // Only clicks are listened for, which routes taps to clicSurBoutonGauche.
        super.activerEcouteurClic();
    }

    @Override
    public void appliquerAgencement(int layoutIndex) {
        // The base layout is applied first and the per-index values then override position and
        // size. For example, index 2 gives position (25, 915) and size 56x60. Every index from 0
        // to 16 gives width 56 and height 60, except index 16, which gives height 62.
        super.appliquerAgencement(layoutIndex);
        switch (layoutIndex) {
            case 0:
                super.setPositionInitiale(14, 404);
                super.setTailleInitiale(56, 60);
                break;
            case 1:
                super.setPositionInitiale(21, 245);
                super.setTailleInitiale(56, 60);
                break;
            case 2:
                super.setPositionInitiale(25, 915);
                super.setTailleInitiale(56, 60);
                break;
            case 3:
                super.setPositionInitiale(23, 490);
                super.setTailleInitiale(56, 60);
                break;
            case 4:
                super.setPositionInitiale(8, 453);
                super.setTailleInitiale(56, 60);
                break;
            case 5:
                super.setPositionInitiale(22, 248);
                super.setTailleInitiale(56, 60);
                break;
            case 6:
                super.setPositionInitiale(17, 512);
                super.setTailleInitiale(56, 60);
                break;
            case 7:
                super.setPositionInitiale(18, 280);
                super.setTailleInitiale(56, 60);
                break;
            case 8:
                super.setPositionInitiale(17, 505);
                super.setTailleInitiale(56, 60);
                break;
            case 9:
                super.setPositionInitiale(28, 260);
                super.setTailleInitiale(56, 60);
                break;
            case 10:
                super.setPositionInitiale(16, 647);
                super.setTailleInitiale(56, 60);
                break;
            case 11:
                super.setPositionInitiale(18, 349);
                super.setTailleInitiale(56, 60);
                break;
            case 12:
                super.setPositionInitiale(32, 1009);
                super.setTailleInitiale(56, 60);
                break;
            case 13:
                super.setPositionInitiale(28, 595);
                super.setTailleInitiale(56, 60);
                break;
            case 14:
                super.setPositionInitiale(27, 1159);
                super.setTailleInitiale(56, 60);
                break;
            case 15:
                super.setPositionInitiale(28, 683);
                super.setTailleInitiale(56, 60);
                break;
            case 16:
                super.setPositionInitiale(9, 561);
                super.setTailleInitiale(56, 62);
                break;
            default:
                return;
        }
        // Reached only for indexes 0 to 16. The default branch returns before this line, so an
        // unknown index leaves the anchoring untouched here.
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
    }

    @Override
    public void clicSurBoutonGauche() {
        // Base click handling runs before the toast and the window routing.
        super.clicSurBoutonGauche();
        // The toast is shown before any check, so it appears even on the paths that open no
        // window.
        ToastFunctions.show(WDChaineMultilangue.getString(WDContexte.compact("EB60AE17327C2A64463C681B409C5700DC8887B953412EE45C58803046274732534FCB4769166B41FC4A344C3A137D29"), WDContexte.compact("7E3FE760117FB4F009A6B932DEB095C8B9177CEDFF731D399531EADA63D3D2D6E529F8F81EE6E612AB728EDC7FFCA72E"), WDContexte.compact("6993DB358CA92BDCDBD45355ADE4B49136303422F2E62B7DBAFF68E6D991FA448DC9B8BCE2747631943EEAB77587E2E2")));
        // Every path that reaches the final showWindowDefault assigns this first, so the initial null is
        // never passed there.
        WDFenetre toOpen = null;
        // When the file is missing, the Android version alone decides: below 6 opens DB_Error, and
        // 6 or more opens Contactos.
        if (!TextFunctions.exists(new WDChaineA(WDContexte.compact("96C3D5710C741BAF385A971436ABB1CBB3A97D14B745269E2D391B484205F9DB")).getString()).getBoolean()) {
            // opInf(6) is a strict less-than test. A value of 6 is not below 6 and opens
            // Contactos, while 5.5 opens DB_Error.
            if (!ConversionFunctions.toNumeriqueDefaut(DeviceInfo.getInfoByIndex(1)).opInf(6)) {
                toOpen = GWDPTelegrama.getInstance().mWD_win_Contactos;
            } else {
                toOpen = GWDPTelegrama.getInstance().mWD_win_DB_Error;
            }
        } else {
            // When the file exists, the result of openWindow on win_Clave is held as a 4-byte integer and
            // compared with 2.
            WDObjet keyAnswer = new WDEntier4();
            // Whatever openWindow returns for win_Clave is stored through setValeur, so the
            // opEgal(2) tests below compare that stored value.
            keyAnswer.setValeur(WindowFunctions.openWindow(GWDPTelegrama.getInstance().mWD_win_Clave));
            // Only the value 2 together with an Android version below 6 falls through to open DB_Error
            // at the end.
            if (!keyAnswer.opEgal(2) || !ConversionFunctions.toNumeriqueDefaut(DeviceInfo.getInfoByIndex(1)).opInf(6)) {
                // The value 2 together with an Android version above 5 opens Contactos here. Any value
                // other than 2 returns without opening a window.
                if (keyAnswer.opEgal(2) && ConversionFunctions.toNumeriqueDefaut(DeviceInfo.getInfoByIndex(1)).opSup(5)) {
                    // The outer test lets an answer of 2 in only when the value is 6 or more, so
                    // opSup(5) is always true here. For example, answer 2 with value 7 opens
                    // Contactos, while answer 2 with value 5.5 took the DB_Error path instead.
                    WindowFunctions.showWindowDefault(GWDPTelegrama.getInstance().mWD_win_Contactos);
                }
                // Returning here skips the shared showWindowDefault at the end, so this branch can
                // never fall through to DB_Error.
                return;
            }
            // Reached only with an answer of 2 and a value below 6, such as 4.
            toOpen = GWDPTelegrama.getInstance().mWD_win_DB_Error;
        }
        // Shared opening for both missing-file outcomes and for the single DB_Error case of the
        // file-present branch.
        WindowFunctions.showWindowDefault(toOpen);
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // Attach to the host window before the layout is applied, since both come from the same
        // window object.
        super.setFenetre(this.window.getWDFenetreThis());
        super.setQuid(3239694703816994176L);
        super.setChecksum("1320135115");
        super.setNom("Button2");
        super.setType(4);
        super.setBulle(WDChaineMultilangue.getString("", "", ""));
        super.setLibelle(WDChaineMultilangue.getString("", "", ""));
        super.setMenuContextuelSysteme();
        super.setNote("", WDChaineMultilangue.getString("", "", ""));
        super.setCurseurSouris(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // Position and size come from the layout table for the window's current index rather than
        // from fixed values.
        appliquerAgencement(this.window.getIndexAgencement());
        super.setPlan(0);
        super.setImageEtat(5);
        super.setImageFondEtat(5);
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(21);
        super.setNumTab(7);
        super.setLettreAppel(65535);
        super.setTypeBouton(0);
        super.setTypeActionPredefinie(0);
        super.setBoutonOnOff(false);
        super.setTauxParallaxe(0, 0);
        super.setLibelleVAlign(1);
        super.setLibelleHAlign(5);
        super.setPresenceLibelle(true);
        super.setImage(WDChaineMultilangue.getString("", "", ""), 0, 2, 5, null, null, null);
        super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0D, 0), 0, 8023658);
        super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0D, 0), 0, 8023658);
        super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0D, 0), 0, 8023658);
        super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0D, 2.0D, 1, 1));
        super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0D, 2.0D, 1, 1));
        super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0D, 2.0D, 1, 1));
        super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
        // The same background image is given for all three language slots, so it does not change
        // with language.
        super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\FLS01021.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\FLS01021.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\FLS01021.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
        activerEcoute();
        // Called last, after listening is active and every property is set.
        super.terminerInitialisation();
    }
}
