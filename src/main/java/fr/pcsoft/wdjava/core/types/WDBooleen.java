package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Booléen WL. */
public class WDBooleen extends WDObjet
{
    private boolean valeur;

    public WDBooleen()
    {
        this(false);
    }

    public WDBooleen(boolean valeur)
    {
        this.valeur = valeur;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        valeur = v.getBoolean();
    }

    @Override
    public void setValeur(boolean v)
    {
        valeur = v;
    }

    @Override
    public String getString()
    {
        return String.valueOf(valeur);
    }

    @Override
    public long getLong()
    {
        return valeur ? 1 : 0;
    }

    @Override
    public double getDouble()
    {
        return getLong();
    }

    @Override
    public boolean getBoolean()
    {
        return valeur;
    }

    @Override
    public byte[] getDonneeBinaire()
    {
        return getString().getBytes();
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.BOOLEEN;
    }

    @Override
    public boolean isNumerique()
    {
        return false;
    }

    @Override
    public boolean isEntier()
    {
        return false;
    }

    @Override
    public boolean isBooleen()
    {
        return true;
    }

    @Override
    public boolean isValeurNull()
    {
        return false;
    }

    @Override
    public String toString()
    {
        return getString();
    }
}
