package fr.pcsoft.wdjava.core.types;

/** Chaîne WL Unicode. */
public class WDChaineU extends WDChaine
{
    public WDChaineU()
    {
        super();
    }

    public WDChaineU(String valeur)
    {
        super(valeur);
    }
}
