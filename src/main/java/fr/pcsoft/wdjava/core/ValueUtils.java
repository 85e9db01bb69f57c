/*
 * Static helpers that 4GL runtime functions use to move values between Java and 4GL forms. They
 * cover text to bytes and back, 1-based to 0-based indexes, file names to resource names,
 * durations in a given unit, number parsing and typed copies. convert is the central step, reused
 * by toInt here and by Converter.
 */
package fr.pcsoft.wdjava.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.TypeConstants;
import fr.pcsoft.wdjava.core.types.ValueUnit;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDTypes;
import fr.pcsoft.wdjava.file.WDStorageException;

/** Conversions de valeurs utilisées par les fonctions 4GL. */
public final class ValueUtils
{
    private ValueUtils()
    {
    }

    /** Octets d'un texte dans le jeu de caractères de l'application (UTF-8). */
    public static byte[] toBytes(String s)
    {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeBytes(byte[] octets, String charset)
    {
        try
        {
            return new String(octets, Charset.forName(charset));
        }
        catch (IllegalArgumentException e)
        {
            // jeu de caractères inconnu (ou nom vide) : erreur du fichier, que l'appelant rapporte
            throw new WDStorageException(e.toString());
        }
    }

    /** Indice 4GL (base 1) vers indice Java (base 0). */
    public static int resolveIndex(int indice)
    {
        // There is no range check: 4GL index 0 gives -1, which callers must reject.
        return indice - 1;
    }

    /** Indice Java (base 0) vers le numéro montré à l'utilisateur (base 1). */
    public static int toDisplayIndex(int indice)
    {
        return indice + 1;
    }

    /** Nom de ressource Android d'un nom de fichier : minuscules, sans extension, [a-z0-9_] seulement. */
    public static String toResourceName(String nom, String type)
    {
        String s = nom;
        // Both slash kinds count as separators. Example: "img\\Logo-2.PNG" becomes "Logo-2.PNG",
        // then "Logo-2", then "logo_2".
        int slash = Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\'));
        s = s.substring(slash + 1);
        int point = s.lastIndexOf('.');
        // point > 0 keeps a leading dot, so ".cfg" is not stripped and becomes "_cfg".
        if (point > 0)
        {
            s = s.substring(0, point);
        }
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }

    /** Valeur vue comme un entier du type 4GL demandé. */
    public static int toInt(WDObjet valeur, int type)
    {
        // The cast keeps the low 32 bits of the long, so out-of-range values wrap around.
        return (int) convert(valeur, type).getLong();
    }

    /** Durée (ou nombre déjà exprimé dans l'unité) rendue dans l'unité demandée. */
    public static long getDuration(WDObjet valeur, DurationUnit unite)
    {
        return enUnite(valeur, unite.millis);
    }

    /** Délai (une durée, ou un nombre dans l'unité par défaut) rendu dans cette unité. */
    public static int resolve(WDObjet valeur, ValueUnit unite)
    {
        // The long result is cast to int, so oversized delays wrap around.
        return (int) enUnite(valeur, unite.millis);
    }

    private static long enUnite(WDObjet valeur, long millisParUnite)
    {
        WDDuree duree = valeur.checkType(WDDuree.class);
        // A WDDuree has getDuree divided by the unit's millis with truncation, so 90 000 against a
        // 60 000 ms unit gives 1; any other value is read as a count already in that unit.
        return duree != null ? duree.getDuree() / millisParUnite : valeur.getLong();
    }

    public static double parseDouble(String s)
    {
        return WDObjet.parseNumerique(s);
    }

    /** Entier écrit dans la base donnée (préfixe et espaces ignorés), 0 s'il est illisible. */
    public static long parseLong(String s, int base)
    {
        String t = s.trim().toLowerCase(Locale.ROOT);
        // Example: " 0x1F " in base 16 becomes "1f" and yields 31; a sign before 0x is not
        // stripped, so "-0x1f" yields 0.
        if (base == 16 && t.startsWith("0x"))
        {
            t = t.substring(2);
        }
        try
        {
            return Long.parseLong(t, base);
        }
        catch (NumberFormatException e)
        {
            // Unreadable text and values beyond the long range both throw NumberFormatException
            // and end as 0.
            return 0;
        }
    }

    /** Copie de la valeur dans le type 4GL donné (TypeConstants.GENERIC : dans son propre type). */
    public static WDObjet convert(WDObjet valeur, int type)
    {
        // The value is taken through getValeur before its type is read, and GENERIC picks that
        // value's own type code.
        WDObjet v = valeur.getValeur();
        if (type == TypeConstants.GENERIC)
        {
            type = v.getTypeVar();
        }
        switch (type)
        {
            case WDTypes.BOOLEEN:
                return new WDBooleen(v.getBoolean());
            case WDTypes.ENTIER:
                return new WDEntier4(v.getInt());
            case WDTypes.ENTIER_8:
                return new WDEntier8(v.getLong());
            case WDTypes.REEL:
                return new WDReel(v.getDouble());
            case WDTypes.DUREE:
                return new WDDuree(v.getLong());
            case WDTypes.BUFFER:
                return new WDBuffer(v.getDonneeBinaire());
            case WDTypes.CHAINE_ANSI:
                return new WDChaineA(v.getString());
            // Any other type code yields a WDChaine built from the text.
            default:
                return new WDChaine(v.getString());
        }
    }
}
