/*
 * Array that inserts strings either at a given 1-based position or at the end.
 */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.types.WDChaine;

/** Tableau 4GL où un élément peut être ajouté à une position donnée. */
public class TableauIndexe extends AbstractTableau
{
    /**
     * Ajoute valeur à la position indice (base 1) si c'est un nombre dans le tableau, sinon à la fin.
     * critere : critère de l'ajout tel que reçu de la fonction 4GL.
     */
    public void ajoute(String valeur, String critere, String indice)
    {
        int i = (int) parseNumerique(indice);
        // With 3 elements, indice "2" inserts before the current second element, shifting the
        // rest; "0", "4" or anything outside 1..3 appends. "3" inserts before the last element,
        // not after it.
        if (i >= 1 && i <= elements.size())
        {
            elements.add(i - 1, new WDChaine(valeur));
        }
        else
        {
            elements.add(new WDChaine(valeur));
        }
    }
}
