/*
 * Base of every 4GL value and object, built on delegation. getValeur() returns the value an object
 * carries, and almost every accessor, test and operator asks that value. Each one falls back to a
 * default only when the object is its own value. A typed value overrides the accessors it
 * supports, while a field-like object overrides getValeur()/setValeur(WDObjet) and inherits the
 * rest. Conversions chain in one direction (getInt from getLong, getDouble from getLong,
 * getBoolean from getDouble), so a subclass that overrides getLong gets the others. Static helpers
 * provide the shared comparison, the formatting of reals and the parsing of a leading number.
 */
package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Racine de toutes les valeurs 4GL (variables, champs, fenêtres).
 * Une valeur typée redéfinit les accesseurs ; un objet qui n'est pas lui-même une valeur
 * (un champ par exemple) redéfinit getValeur()/setValeur(WDObjet) et le reste passe par sa valeur.
 */
public class WDObjet implements Callback, BackgroundProcedure
{
    // ------------------------------------------------------------------ valeur

    /** La valeur portée par l'objet : l'objet lui-même pour une variable. */
    public WDObjet getValeur()
    {
        return this;
    }

    /** Affectation : la valeur est convertie dans le type de l'objet. */
    public void setValeur(WDObjet valeur)
    {
        // An object whose getValeur() returns itself has nowhere to delegate to, so unless a
        // subclass overrides this method the assignment is a fatal error named after the class; a
        // field passes it on to its value.
        WDObjet v = getValeur();
        if (v != this)
        {
            v.setValeur(valeur);
        }
        else
        {
            WDErreurManager.reportError(getNomType());
        }
    }

    /**
     * The primitive overloads wrap the argument in a 4GL value and go through setValeur(WDObjet),
     * so a subclass only needs to override that one.
     */
    public void setValeur(String valeur)
    {
        setValeur(new WDChaine(valeur));
    }

    public void setValeur(int valeur)
    {
        setValeur(new WDEntier4(valeur));
    }

    public void setValeur(boolean valeur)
    {
        setValeur(new WDBooleen(valeur));
    }

    public void setValeur(byte[] valeur)
    {
        setValeur(new WDBuffer(valeur));
    }

    /** Propriété 4GL (..Visible, ..Plan ...) : un objet sans propriétés signale l'erreur. */
    public WDObjet getProp(EWDPropriete propriete)
    {
        // Fatal error named after the property, so a class that does not override getProp/setProp
        // rejects every property; the typed setProp overloads below wrap their argument and end
        // here too.
        WDErreurManager.reportError(propriete.name());
        return null;
    }

    public void setProp(EWDPropriete propriete, WDObjet valeur)
    {
        WDErreurManager.reportError(propriete.name());
    }

    public void setProp(EWDPropriete propriete, int valeur)
    {
        setProp(propriete, new WDEntier4(valeur));
    }

    public void setProp(EWDPropriete propriete, boolean valeur)
    {
        setProp(propriete, new WDBooleen(valeur));
    }

    public void setProp(EWDPropriete propriete, String valeur)
    {
        setProp(propriete, new WDChaine(valeur));
    }

    /** ..Visible */
    public WDObjet getVisible()
    {
        // ..Visible goes through the generic property path, so a class supports it just by
        // overriding getProp/setProp.
        return getProp(EWDPropriete.PROP_VISIBLE);
    }

    public void setVisible(boolean visible)
    {
        setProp(EWDPropriete.PROP_VISIBLE, visible);
    }

    /** ..Etat d'un champ (actif, grisé ...) : un objet qui n'est pas un champ signale l'erreur. */
    public WDEntier4 getEtat()
    {
        // Fatal error named after the class; field classes override getEtat and setEtat.
        WDErreurManager.reportError(getNomType());
        return null;
    }

    public void setEtat(int etat)
    {
        WDErreurManager.reportError(getNomType());
    }

    // ------------------------------------------------------------------ conversions en sortie

    public String getString()
    {
        WDObjet v = getValeur();
        // A self-valued object with no override reads as the empty string; likewise getLong below
        // gives 0.
        return v != this ? v.getString() : "";
    }

    public int getInt()
    {
        // The narrowing cast keeps the low 32 bits, so 4294967297L becomes 1.
        return (int) getLong();
    }

    public long getLong()
    {
        WDObjet v = getValeur();
        return v != this ? v.getLong() : 0L;
    }

    public double getDouble()
    {
        WDObjet v = getValeur();
        // Falling back to getLong lets an integer type that overrides only getLong also answer
        // getDouble: 7L gives 7.0.
        return v != this ? v.getDouble() : getLong();
    }

    public boolean getBoolean()
    {
        WDObjet v = getValeur();
        // Fallback is true for any non-zero number, so 0 gives false and -2 gives true; NaN also
        // gives true because NaN != 0.
        return v != this ? v.getBoolean() : getDouble() != 0;
    }

    public byte[] getDonneeBinaire()
    {
        WDObjet v = getValeur();
        // Fallback encodes the text in UTF-8, so "é" gives two bytes.
        return v != this ? v.getDonneeBinaire() : getString().getBytes(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ type

    /** Code de type 4GL (voir WDTypes). */
    public int getTypeVar()
    {
        WDObjet v = getValeur();
        // 0 is the code left for an object that carries no typed value.
        return v != this ? v.getTypeVar() : 0;
    }

    public String getNomType()
    {
        // Simple class name, used as the text of the fatal errors raised by the base accessors.
        return getClass().getSimpleName();
    }

    public boolean isNumerique()
    {
        WDObjet v = getValeur();
        // The type tests are false for a self-valued object unless overridden, which sends
        // comparer and opPlus to their text branch.
        return v != this && v.isNumerique();
    }

    public boolean isEntier()
    {
        WDObjet v = getValeur();
        return v != this && v.isEntier();
    }

    public boolean isBooleen()
    {
        WDObjet v = getValeur();
        return v != this && v.isBooleen();
    }

    public boolean isFenetre()
    {
        return false;
    }

    public boolean isZoneRepetee()
    {
        return false;
    }

    /** Vrai quand l'objet ne porte aucune valeur (variable non allouée, valeur Null). */
    public boolean isValeurNull()
    {
        WDObjet v = getValeur();
        // A null value counts as Null; an object that is its own value is not Null unless it
        // overrides this, as WDVarNonAllouee does.
        return v == null || (v != this && v.isValeurNull());
    }

    public boolean isNull()
    {
        return isValeurNull();
    }

    public boolean isNotNull()
    {
        return !isNull();
    }

    /** L'objet (ou la valeur qu'il porte) vu comme un T, ou null s'il n'en est pas un. */
    public <T> T checkType(Class<T> classe)
    {
        // The object itself is tried first, then the chain of carried values, stopping at null or
        // at a self-valued object; a field holding a WDChaine answers checkType(WDChaine.class)
        // with that string.
        if (classe.isInstance(this))
        {
            return classe.cast(this);
        }
        WDObjet v = getValeur();
        return (v != this && v != null) ? v.checkType(classe) : null;
    }

    // ------------------------------------------------------------------ éléments

    /** Élément d'indice (base 1) d'un tableau. */
    public WDObjet get(int indice)
    {
        WDObjet v = getValeur();
        if (v != this)
        {
            return v.get(indice);
        }
        // A self-valued object that does not override get is not an array, so indexing it is a
        // fatal error.
        WDErreurManager.reportError(getNomType());
        return null;
    }

    public WDObjet get(WDObjet indice)
    {
        // The index object is converted through getInt, then handled as an integer index.
        return get(indice.getInt());
    }

    // ------------------------------------------------------------------ opérateurs

    public boolean opEgal(WDObjet o)
    {
        // Every comparison operator goes through comparer, so equality follows its rules: the
        // integer 10 equals the real 10.0.
        return comparer(this, o) == 0;
    }

    public boolean opEgal(String o)
    {
        return opEgal(new WDChaine(o));
    }

    public boolean opEgal(int o)
    {
        return opEgal(new WDEntier4(o));
    }

    public boolean opEgal(boolean o)
    {
        return opEgal(new WDBooleen(o));
    }

    public boolean opDiff(WDObjet o)
    {
        // opDiff is the exact negation of opEgal for each argument type.
        return !opEgal(o);
    }

    public boolean opDiff(String o)
    {
        return !opEgal(o);
    }

    public boolean opDiff(int o)
    {
        return !opEgal(o);
    }

    public boolean opInf(WDObjet o)
    {
        return comparer(this, o) < 0;
    }

    public boolean opInf(int o)
    {
        return opInf(new WDEntier4(o));
    }

    public boolean opInfEgal(WDObjet o)
    {
        return comparer(this, o) <= 0;
    }

    public boolean opInfEgal(int o)
    {
        return opInfEgal(new WDEntier4(o));
    }

    public boolean opSup(WDObjet o)
    {
        return comparer(this, o) > 0;
    }

    public boolean opSup(int o)
    {
        return opSup(new WDEntier4(o));
    }

    /** Addition entre nombres, concaténation dès qu'un côté est une chaîne. */
    public WDObjet opPlus(WDObjet o)
    {
        WDObjet a = getValeur();
        WDObjet b = o.getValeur();
        // Concatenation wins as soon as either side is not numeric, using the text of each side.
        if (!a.isNumerique() || !b.isNumerique())
        {
            return new WDChaine(a.getString() + b.getString());
        }
        if (a.isEntier() && b.isEntier())
        {
            long r = a.getLong() + b.getLong();
            // The integer sum is computed as a long and stays a WDEntier4 only when it fits in 32
            // bits: 2147483647 + 1 gives a WDEntier8 2147483648.
            return (r == (int) r) ? new WDEntier4((int) r) : new WDEntier8(r);
        }
        // A single real operand makes the result real: 1.5 + 2 gives 3.5.
        return new WDReel(a.getDouble() + b.getDouble());
    }

    public WDObjet opPlus(String o)
    {
        return opPlus(new WDChaine(o));
    }

    public WDObjet opPlus(int o)
    {
        return opPlus(new WDEntier4(o));
    }

    /** ++ : ajoute 1 à la valeur numérique, le résultat reprend le type de la variable. */
    public void opInc()
    {
        // Computed as a double whatever the type. A whole, finite result is passed as a WDEntier8
        // (4 gives 5), otherwise as a WDReel (2.5 gives 3.5), and setValeur of the variable
        // decides the stored type.
        double d = getDouble() + 1;
        if (d == Math.rint(d) && !Double.isInfinite(d))
        {
            setValeur(new WDEntier8((long) d));
        }
        else
        {
            setValeur(new WDReel(d));
        }
    }

    // ------------------------------------------------------------------ outils

    @Override
    public String toString()
    {
        // The text of the value, so Java string concatenation and logging show the 4GL text.
        return getString();
    }

    /**
     * Comparaison 4GL : nombres entre eux numériquement, booléens entre eux, sinon par le texte
     * (un nombre face à une chaîne est comparé par son texte).
     */
    public static int comparer(WDObjet a, WDObjet b)
    {
        // Both sides are replaced by the values they carry before the type tests.
        a = a.getValeur();
        b = b.getValeur();
        if (a.isNumerique() && b.isNumerique())
        {
            if (a.isEntier() && b.isEntier())
            {
                // Two integers compare exactly as longs, which avoids double rounding for large
                // values.
                return Long.compare(a.getLong(), b.getLong());
            }
            return Double.compare(a.getDouble(), b.getDouble());
        }
        // Reached only when the two sides are not both numeric. One boolean side is enough for
        // both sides to be compared as booleans, with false before true.
        if (a.isBooleen() || b.isBooleen())
        {
            return Boolean.compare(a.getBoolean(), b.getBoolean());
        }
        // Java's case-sensitive char-by-char order, so "10" sorts before "9" and "B" before "a".
        return a.getString().compareTo(b.getString());
    }

    /** Texte d'un réel sans exposant ni zéros inutiles ("10" pour 10.0). */
    public static String formatReel(double d)
    {
        if (Double.isNaN(d) || Double.isInfinite(d))
        {
            // NaN and the infinities keep Java's text ("NaN", "Infinity", "-Infinity"), since a
            // BigDecimal cannot hold them.
            return Double.toString(d);
        }
        // BigDecimal.valueOf starts from the shortest decimal text of the double, then trailing
        // zeros are dropped and no exponent is written: 2.50 gives "2.5" and 1e20 gives
        // "100000000000000000000".
        String s = BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    /** Partie numérique en tête d'un texte ("12", " 3.5 ", "-1"), 0 s'il n'y en a pas. */
    public static double parseNumerique(String s)
    {
        if (s == null)
        {
            return 0;
        }
        // The scan reads an optional sign, then digits, then at most one '.' or ',' followed by
        // more digits. Only the prefix scanned so far is parsed and the rest is ignored, so "
        // -3,5kg " gives -3.5 and "1e3" gives 1.
        s = s.trim();
        int i = 0;
        int n = s.length();
        if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+'))
        {
            i++;
        }
        while (i < n && Character.isDigit(s.charAt(i)))
        {
            i++;
        }
        if (i < n && (s.charAt(i) == '.' || s.charAt(i) == ','))
        {
            i++;
            while (i < n && Character.isDigit(s.charAt(i)))
            {
                i++;
            }
        }
        String t = s.substring(0, i).replace(',', '.');
        try
        {
            return Double.parseDouble(t);
        }
        catch (NumberFormatException e)
        {
            // Nothing number-like at the start, as in "abc" or a lone "-", leaves an unparsable
            // prefix and gives 0.
            return 0;
        }
    }
}
