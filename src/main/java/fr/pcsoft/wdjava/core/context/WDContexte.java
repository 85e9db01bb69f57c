package fr.pcsoft.wdjava.core.context;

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

    /** Ferme ce contexte : le contexte qui était courant avant lui le redevient. */
    public void leave()
    {
        ContextManager.leave(this);
    }
}
