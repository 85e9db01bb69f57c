/*
 * A button on the principal window whose click runs GWDCPGlobalProcedures.goHome and then shows a
 * toast. Its properties are set in initialiserObjet in a fixed order: base setup, attachment to
 * the window, identity, look and geometry, then click listening, and terminerInitialisation last.
 * The button uses one fixed position and size, because this class does not override
 * appliquerAgencement.
 */
package com.ralmetix.dISCRET.wdgen;

import fr.pcsoft.wdjava.api.ToastFunctions;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFwin_Principal$GWDBoton2
        extends WDBouton {
    /**
     * Enclosing window, set once by the constructor and read in initialiserObjet to attach the
     * control through getWDFenetreThis.
     */
    final GWDFwin_Principal window;

    GWDFwin_Principal$GWDBoton2(GWDFwin_Principal window) {
        this.window = window;

    }

    @Override
    public void activerEcoute() {
        // Registers only the click listener, which is how a tap reaches clicSurBoutonGauche;
        // initialiserObjet calls this before terminerInitialisation.
        super.activerEcouteurClic();
    }

    @Override
    public void clicSurBoutonGauche() {
        // Base click handling runs first, then goHome, and the toast is shown only after goHome
        // returns.
        super.clicSurBoutonGauche();
        GWDCPGlobalProcedures.goHome();
        // The three language variants are each built with WDContexte.compact and passed to
        // WDChaineMultilangue.getString. The trailing 0 is a second argument to show that the
        // click toast of Button2 does not pass.
        ToastFunctions.show(WDChaineMultilangue.getString(WDContexte.compact("0172490E773E88777F05EF3C3944F7E0F8B0FFF26F19934D17A175136A34100F"), WDContexte.compact("9CCFB3AB3CEEF41F09AADF7748834D5301B503AAF2F2BBEEE1F3228AE76863BF"), WDContexte.compact("1B9CCB340EE50EAD146DD4A884769ED39C7085ABA47CE2C5A110E3761D23CBA3")), 0);
    }

    @Override
    public void initialiserObjet() {
        // The base initialisation must run before any setter so that the following properties land
        // on an initialised control.
        super.initialiserObjet();
        super.setFenetre(this.window.getWDFenetreThis());
        super.setQuid(3245822853520760759L);
        super.setChecksum("1493082503");
        super.setNom("Botón2");
        super.setType(4);
        super.setBulle(WDChaineMultilangue.getString("", "", ""));
        super.setLibelle(WDChaineMultilangue.getString("", "Button", ""));
        super.setMenuContextuelSysteme();
        super.setNote("", WDChaineMultilangue.getString("", "", ""));
        super.setCurseurSouris(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // There is no layout switch, so these values are the same for every layout.
        super.setPositionInitiale(-104, -1);
        super.setTailleInitiale(8, 10);
        super.setPlan(0);
        super.setImageEtat(1);
        super.setImageFondEtat(5);
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(27);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNumTab(1);
        super.setLettreAppel(27);
        super.setTypeBouton(0);
        super.setTypeActionPredefinie(0);
        super.setBoutonOnOff(false);
        super.setTauxParallaxe(0, 0);
        super.setLibelleVAlign(1);
        super.setLibelleHAlign(5);
        super.setPresenceLibelle(true);
        super.setImage(WDChaineMultilangue.getString("", "", ""), 0, 2, 1, null, null, null);
        // The label style is the same for the rest, hover and pressed states, and the three frames
        // below match in the same way, so the button looks the same whether it is idle, hovered or
        // pressed.
        super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -8.0D, 0), 0, 8023658);
        super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -8.0D, 0), 0, 8023658);
        super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -8.0D, 0), 0, 8023658);
        super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0D, 2.0D, 1, 1));
        super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0D, 2.0D, 1, 1));
        super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 2.0D, 2.0D, 1, 1));
        super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
        super.setImageFond(WDChaineMultilangue.getString("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
        // Listening is switched on before terminerInitialisation so that the control is complete
        // and clickable when initialisation ends.
        activerEcoute();
        super.terminerInitialisation();
    }
}
