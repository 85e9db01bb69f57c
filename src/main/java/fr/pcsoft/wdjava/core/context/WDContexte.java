/*
 * A 4GL function call frame that keeps the function name for error messages and a link to the
 * frame that was current before it, which leave() restores. Window and target lookups ask the
 * WindowManager singleton, so they give the same answer whichever frame is asked.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowHandle;
import fr.pcsoft.wdjava.ui.manager.WindowManager;

/**
 * Contexte d'un appel de fonction 4GL, ouvert par ContextManager.enter(...) et fermé par leave()
 * (dans un finally) : leave() rend le contexte précédent courant.
 */
public class WDContexte
{
    private final String nomFonction;
    final WDContexte precedent;

    WDContexte(String nomFonction, WDContexte precedent)
    {
        this.nomFonction = nomFonction;
        this.precedent = precedent;
    }

    /**
     * Les littéraux passés ici sont des chaînes cachées du code généré : ils sont rendus tels quels.
     */
    public static String compact(String s)
    {
        return s;
    }

    /** Nom de la fonction 4GL en cours (pour nommer la fonction dans les erreurs). */
    public String getCurrentFunctionName()
    {
        return nomFonction;
    }

    /** La fenêtre du code en cours (à défaut la fenêtre active), null si aucune n'est ouverte. */
    public WindowHandle getWindow()
    {
        return WindowManager.getInstance().getFenetreEnCours();
    }

    /** Le champ (ou la fenêtre) dont l'événement s'exécute : MoiMême. */
    public WDObjet getTarget()
    {
        return WindowManager.getInstance().getObjetEnCours();
    }

    /** Ferme ce contexte : le contexte qui était courant avant lui le redevient. */
    public void leave()
    {
        // Must run in a finally after ContextManager.enter; leaving a frame that is not current
        // has no effect.
        ContextManager.leave(this);
    }
}
