/*
 * ANSI string: same text as WDChaine, but encoded to bytes with windows-1252 and reported with
 * type code WDTypes.CHAINE_ANSI.
 */
package fr.pcsoft.wdjava.core.types;

import java.nio.charset.Charset;

import fr.pcsoft.wdjava.core.ValueUtils;

/** Chaîne 4GL ANSI : ses octets sont dans le jeu de caractères ANSI. */
public class WDChaineA extends WDChaine
{
    /**
     * Looked up once for all instances; "é" encodes to a single byte in it.
     */
    private static final Charset ANSI = Charset.forName("windows-1252");

    public WDChaineA()
    {
        super();
    }

    public WDChaineA(String valeur)
    {
        super(valeur);
    }

    /** Chaîne lue depuis des octets dans le jeu de caractères nommé. */
    public WDChaineA(byte[] octets, String charset)
    {
        // Decoding is done by ValueUtils.decodeBytes with the named charset, not with ANSI.
        super(ValueUtils.decodeBytes(octets, charset));
    }

    @Override
    protected Charset getCharset()
    {
        return ANSI;
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.CHAINE_ANSI;
    }
}
