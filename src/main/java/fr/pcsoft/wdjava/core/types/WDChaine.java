/*
 * Text value of the 4GL runtime, never null: every constructor turns null into an empty string.
 * Numbers and booleans are parsed from the text on each call, and getDonneeBinaire encodes it with
 * getCharset, which subclasses override to change the byte encoding.
 */
package fr.pcsoft.wdjava.core.types;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;

/** Chaîne 4GL. */
public class WDChaine extends WDObjet
{
    protected String valeur;

    public WDChaine()
    {
        this("");
    }

    public WDChaine(String valeur)
    {
        this.valeur = valeur == null ? "" : valeur;
    }

    public WDChaine(byte[] valeur)
    {
        // Bytes are decoded as UTF-8 here whatever getCharset returns.
        this.valeur = valeur == null ? "" : new String(valeur, StandardCharsets.UTF_8);
    }

    public WDChaine(long valeur)
    {
        this(String.valueOf(valeur));
    }

    public WDChaine(WDObjet valeur)
    {
        this(valeur.getString());
    }

    /** Jeu de caractères des octets de la chaîne. */
    protected Charset getCharset()
    {
        // Used only when encoding to bytes: "é" gives two bytes here.
        return StandardCharsets.UTF_8;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        valeur = v.getString();
    }

    @Override
    public String getString()
    {
        return valeur;
    }

    @Override
    public long getLong()
    {
        return (long) parseNumerique(valeur);
    }

    @Override
    public double getDouble()
    {
        return parseNumerique(valeur);
    }

    @Override
    public boolean getBoolean()
    {
        String s = valeur.trim();
        // Surrounding spaces are ignored: " TRUE " and " 1 " both give true, through the text test
        // or the numeric test.
        return s.equalsIgnoreCase("true") || parseNumerique(s) != 0;
    }

    @Override
    public byte[] getDonneeBinaire()
    {
        return valeur.getBytes(getCharset());
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.CHAINE_UNICODE;
    }
}
