/*
 * Byte buffer kept as a raw array; its text, number and boolean views are all rebuilt from those
 * bytes rather than from the inherited string field, and numbers and booleans then follow the
 * WDChaine rules on that text.
 */
package fr.pcsoft.wdjava.core.types;

import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;

/** Buffer 4GL : une suite d'octets. */
public class WDBuffer extends WDChaine
{
    private byte[] octets;

    public WDBuffer()
    {
        this(new byte[0]);
    }

    public WDBuffer(byte[] octets)
    {
        super();
        // A null array becomes an empty buffer, so getString and getDonneeBinaire never see null.
        this.octets = octets == null ? new byte[0] : octets;
    }

    @Override
    public void setValeur(WDObjet v)
    {
        // Stores the array returned by the source as is, without copying.
        octets = v.getDonneeBinaire();
    }

    @Override
    public String getString()
    {
        // ISO-8859-1 maps each byte 0..255 to exactly one char, so the text has one char per byte.
        return new String(octets, StandardCharsets.ISO_8859_1);
    }

    @Override
    public long getLong()
    {
        return (long) parseNumerique(getString());
    }

    @Override
    public double getDouble()
    {
        return parseNumerique(getString());
    }

    @Override
    public boolean getBoolean()
    {
        return new WDChaine(getString()).getBoolean();
    }

    @Override
    public byte[] getDonneeBinaire()
    {
        // Returns the internal array itself; changes to it change the buffer.
        return octets;
    }

    @Override
    public int getTypeVar()
    {
        return WDTypes.BUFFER;
    }
}
