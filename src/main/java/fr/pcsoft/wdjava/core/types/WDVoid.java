/*
 * Marks the absence of a value: isValeurNull always answers true.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Absence de valeur (procédure sans résultat). */
public class WDVoid extends WDObjet
{
    @Override
    public boolean isValeurNull()
    {
        return true;
    }
}
