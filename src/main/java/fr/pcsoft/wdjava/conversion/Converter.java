/*
 * Front for 4GL conversions and comparisons that mostly delegates to ValueUtils.convert and
 * WDObjet.comparer. Text results are wrapped in fresh WDChaine objects. Every compare result is
 * squashed to -1, 0 or 1 with Integer.signum.
 */
package fr.pcsoft.wdjava.conversion;

import java.text.Collator;
import java.text.Normalizer;
import java.util.Locale;

import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.CharsetUtils;

/** Moteur de conversion et de comparaison des valeurs 4GL. */
public final class Converter
{
    private Converter()
    {
    }

    /** La valeur convertie dans le type 4GL convType ; une conversion impossible lève ConversionException. */
    public static WDObjet convert(WDObjet valeur, int convType, WDObjet valeurUtilisateur, int convDateAuto)
    {
        // The result comes from ValueUtils.convert(valeur, convType), which unwraps the value and
        // builds a new object of that type.
        return ValueUtils.convert(valeur, convType);
    }

    /** Texte d'une valeur convertie dans le type 4GL donné. */
    public static WDChaine toText(WDObjet valeur, int type)
    {
        return new WDChaine(ValueUtils.convert(valeur, type).getString());
    }

    /** Idem, casse appliquée : 1 majuscules, 2 minuscules. */
    public static WDChaine toText(WDObjet valeur, int type, int casse)
    {
        String s = toText(valeur, type).getString();
        // Any casse other than 1 or 2 keeps the text as is; case changes use the default locale.
        return new WDChaine(casse == 1 ? s.toUpperCase() : casse == 2 ? s.toLowerCase() : s);
    }

    /** Texte lu comme une valeur du type 4GL donné, rendu en texte. */
    public static WDChaine textToType(WDObjet valeur, int type)
    {
        return toText(new WDChaine(valeur.getString()), type);
    }

    /** Comparaison 4GL (-1, 0, 1) : nombres numériquement, sinon par le texte. */
    public static int compare(WDObjet a, WDObjet b, int param, int flag)
    {
        return Integer.signum(WDObjet.comparer(a, b));
    }

    /** Comparaison de textes (-1, 0, 1). */
    public static int compare(WDObjet a, WDObjet b, boolean sensibleCasse, boolean decomposer, boolean triLocale)
    {
        String s1 = a.getString();
        String s2 = b.getString();
        // NFD splits accented letters into a base letter plus a combining mark, so the composed
        // and decomposed forms of "é" compare equal.
        if (decomposer)
        {
            s1 = Normalizer.normalize(s1, Normalizer.Form.NFD);
            s2 = Normalizer.normalize(s2, Normalizer.Form.NFD);
        }
        if (triLocale)
        {
            Collator c = Collator.getInstance(Locale.getDefault());
            // SECONDARY strength ignores case but still tells accents apart; TERTIARY tells both
            // apart.
            c.setStrength(sensibleCasse ? Collator.TERTIARY : Collator.SECONDARY);
            return Integer.signum(c.compare(s1, s2));
        }
        // Without a collator, order follows UTF-16 code units: "a" against "B" gives 1 when case
        // counts (97 > 66) but -1 when case is ignored.
        return Integer.signum(sensibleCasse ? s1.compareTo(s2) : s1.compareToIgnoreCase(s2));
    }

    /** La valeur dans le type donné ; 255 : la valeur telle quelle. */
    public static WDObjet getDefault(WDObjet valeur, int type)
    {
        return type == 255 ? valeur.getValeur() : ValueUtils.convert(valeur, type);
    }

    /** Le texte de la valeur ; 255 : ses octets lus dans le jeu de caractères par défaut. */
    public static WDChaine getDefaultText(WDObjet valeur, int type)
    {
        // Type 255 decodes the raw bytes with the encoding CharsetUtils gives, and decodeBytes
        // raises WDStorageException for an unknown name.
        return new WDChaine(type == 255
                ? ValueUtils.decodeBytes(valeur.getDonneeBinaire(), CharsetUtils.getDefaultEncoding(type))
                : getDefault(valeur, type).getString());
    }
}
