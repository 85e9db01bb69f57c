/*
 * Ordered list of WDObjet exposed with 1-based indices over a 0-based ArrayList; find and get
 * convert between the two.
 */
package fr.pcsoft.wdjava.core.types.collection;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/** Collection 4GL : des éléments accessibles par indice (base 1). */
public class WDCollection extends WDObjet
{
    protected final List<WDObjet> elements = new ArrayList<>();

    /** Vrai quand la collection peut être utilisée. */
    public boolean isValide()
    {
        return true;
    }

    public void clear()
    {
        elements.clear();
    }

    public int getNbElements()
    {
        return elements.size();
    }

    /** Indice (base 1) du premier élément égal à valeur après l'indice debut, -1 s'il n'y en a pas. */
    public int find(WDObjet valeur, int debut)
    {
        // debut is a 0-based start, so passing a previous 1-based result resumes just after it:
        // with [a, b, a], find(a, 0) gives 1, find(a, 1) gives 3 and find(a, 3) gives -1. A
        // negative debut starts at the beginning.
        for (int i = Math.max(debut, 0); i < elements.size(); i++)
        {
            if (elements.get(i).opEgal(valeur))
            {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public WDObjet get(int indice)
    {
        if (indice < 1 || indice > elements.size())
        {
            // An index outside 1..size is reported with the index as the error text.
            WDErreurManager.reportError(String.valueOf(indice));
        }
        return elements.get(indice - 1);
    }
}
