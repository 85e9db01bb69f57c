/*
 * Bracketed list of values, kept as the array passed in, which AbstractTableau.setValeur reads to
 * fill an array.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** Suite de valeurs entre crochets ([a, b, c]), affectée à un tableau pour le remplir. */
public class WDSerie extends WDObjet
{
    private final WDObjet[] valeurs;

    public WDSerie(WDObjet[] valeurs)
    {
        // Keeps the reference, not a copy.
        this.valeurs = valeurs;
    }

    public WDObjet[] getValeurs()
    {
        return valeurs;
    }
}
