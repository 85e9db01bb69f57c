/*
 * Double-precision real of the 4GL runtime; it is numeric but not flagged whole, and its text goes
 * through formatReel.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Réel 4GL. */
public class WDReel extends WDObjet implements NumericType
{
    private double valeur;

    public WDReel()
    {
        this(0);
    }

    public WDReel(double valeur)
    {
        this.valeur = valeur;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        // Takes the source's double view.
        valeur = v.getDouble();
    }

    @Override
    public String getString()
    {
        return formatReel(valeur);
    }

    @Override
    public long getLong()
    {
        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        return (long) valeur;
    }

    @Override
    public double getDouble()
    {
        return valeur;
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.REEL;
    }

    @Override
    public boolean isNumerique()
    {
        return true;
    }
}
