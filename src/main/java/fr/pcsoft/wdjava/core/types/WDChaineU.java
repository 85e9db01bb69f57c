/*
 * Unicode string: inherits everything from WDChaine, including UTF-8 bytes and type code
 * WDTypes.CHAINE_UNICODE.
 */
package fr.pcsoft.wdjava.core.types;

/** Chaîne 4GL Unicode. */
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
