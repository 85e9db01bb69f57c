/*
 * Array created filled with empty strings, as many as the product of its dimensions.
 */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.types.WDChaine;

/** Tableau 4GL simple, créé avec ses dimensions (ex. {0} : vide). */
public class WDTableauSimple extends TableauIndexe
{
    private final int[] dimensions;

    public WDTableauSimple(int[] dimensions)
    {
        this.dimensions = dimensions;
        // No dimensions gives 0 elements; otherwise the product is used: {2, 3} gives 6, {0} gives
        // 0.
        int n = dimensions.length == 0 ? 0 : 1;
        for (int d : dimensions)
        {
            n *= d;
        }
        for (int i = 0; i < n; i++)
        {
            elements.add(new WDChaine());
        }
    }

    @Override
    public int getDimensionCount()
    {
        // Number of dimensions given at creation.
        return dimensions.length;
    }
}
