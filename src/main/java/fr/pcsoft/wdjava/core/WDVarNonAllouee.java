/*
 * One shared instance stands for a not-yet-declared variable: it reports Null, and as its own
 * value it reads as "" or 0.
 */
package fr.pcsoft.wdjava.core;

/** Valeur tenue par une variable du code généré avant sa déclaration (partagée). */
public final class WDVarNonAllouee extends WDObjet
{
    public static final WDVarNonAllouee ref = new WDVarNonAllouee();

    private WDVarNonAllouee()
    {
    }

    @Override
    public boolean isValeurNull()
    {
        return true;
    }
}
