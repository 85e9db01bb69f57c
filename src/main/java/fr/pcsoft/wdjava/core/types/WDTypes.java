/*
 * Integer type codes returned by getTypeVar; the classes here use BOOLEEN, CHAINE_ANSI, ENTIER,
 * ENTIER_8, REEL, DATE, HEURE, CHAINE_UNICODE, BUFFER, DUREE and TABLEAU, and the codes are not
 * consecutive.
 */
package fr.pcsoft.wdjava.core.types;

/** Codes de type 4GL rendus par WDObjet.getTypeVar(). */
public final class WDTypes
{
    public static final int BOOLEEN = 1;
    public static final int CHAINE_ANSI = 2;
    public static final int ENTIER = 8;
    public static final int ENTIER_8 = 9;
    public static final int REEL = 12;
    public static final int DATE = 14;
    public static final int HEURE = 15;
    public static final int CHAINE_UNICODE = 16;
    public static final int BUFFER = 17;
    public static final int DUREE = 18;
    public static final int TABLEAU = 20;

    private WDTypes()
    {
    }
}
