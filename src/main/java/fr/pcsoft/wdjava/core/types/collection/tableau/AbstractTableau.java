/*
 * Base of 4GL arrays: one dimension unless overridden, size equal to the number of elements, and
 * type code WDTypes.TABLEAU. Assignment replaces the contents from a WDSerie or from another
 * array.
 */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDTypes;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/** Tableau 4GL (base 1). */
public abstract class AbstractTableau extends WDCollection
{
    /** Nombre d'éléments du tableau. */
    public int getOccurrence()
    {
        return getNbElements();
    }

    public int getDimensionCount()
    {
        return 1;
    }

    /** Affectation : une suite de valeurs ou un autre tableau remplace le contenu. */
    @Override
    public void setValeur(WDObjet valeur)
    {
        // The value actually tested and used is valeur.getValeur().
        WDObjet v = valeur.getValeur();
        if (v instanceof WDSerie)
        {
            elements.clear();
            for (WDObjet e : ((WDSerie) v).getValeurs())
            {
                // The series' objects are added themselves, not copies.
                elements.add(e);
            }
        }
        else if (v instanceof AbstractTableau)
        {
            elements.clear();
            // The other array's element objects become shared by both arrays.
            elements.addAll(((AbstractTableau) v).elements);
        }
        else
        {
            // Any other value falls back to the WDObjet assignment.
            super.setValeur(valeur);
        }
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.TABLEAU;
    }
}
