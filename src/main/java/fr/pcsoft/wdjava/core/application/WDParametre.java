/*
 * Hands a received parameter to a procedure as the value the argument carries (getValeur), so
 * changes made by the procedure apply to the caller's value.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

/** Passage des paramètres aux procédures 4GL. */
public final class WDParametre
{
    private WDParametre()
    {
    }

    /**
     * La valeur du paramètre numéro nParam reçu par une procédure ; un objet (un champ) est vu par sa valeur.
     * Le paramètre est passé par référence : la procédure travaille sur la valeur de l'appelant.
     */
    public static WDObjet traiterParametre(WDObjet parametre, int nParam, boolean bLocal, int nType)
    {
        return parametre.getValeur();
    }
}
