/*
 * Wraps Converter operations as runtime functions: conversion between types, conversion to text,
 * text to type, default values, numeric parsing and comparison. Most wrappers enter a context
 * named by a lookupKeys entry, call Converter, and leave the context in finally. The three compare
 * overloads and toNumerique call straight through without a context. Where a ConversionException
 * is caught, it is reported to WDErreurManager and a fallback is returned: null for convertir, and
 * a WDChaine of Constants.DEFAULT_STRING for the text functions. absDefaut and absType catch
 * nothing, so their exceptions reach the caller after the context is left.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.conversion.ConversionException;
import fr.pcsoft.wdjava.conversion.Converter;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

public class ConversionFunctions {

    // Variables de classe
    private static final String[] lookupKeys = { decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")) };

    /**
     * Type 10 makes toNumerique parse a double into a WDReel rather than a long.
     */
    public static WDObjet toNumeriqueDefaut(WDObjet p_wdObj) {
        return toNumerique(p_wdObj, 10);
    }

    /**
     * Delegates with convDateAuto set to 0.
     */
    public static WDObjet convertir(WDObjet value,
            int typeConv,
            WDObjet valUtilisateur) {
        return convertir(value, typeConv, valUtilisateur, 0);
    }

    public static WDObjet convertir(WDObjet value,
            int typeConv,
            WDObjet valUtilisateur,
            int convDateAuto) {
        WDObjet result;
        WDContexte ctx = ContextManager
                .enter(lookupKeys[5], false);
        try {
            // The user value is unwrapped with getValeur before the call, so valUtilisateur must
            // not be null.
            result = Converter.convert(value, typeConv, valUtilisateur.getValeur(), convDateAuto);
        } catch (ConversionException e) {
            // This path reports the message with the exception's detail and without the context,
            // whereas the text functions pass ctx and the error code.
            WDErreurManager.reportError(e.getMessage(), e.getDetail());
            result = null;
        } finally {
            ctx.leave();
        }
        return result;
    }

    public static WDChaine toTexte(WDObjet p_WDObjet, int p_nType) {
        WDChaine result;
        WDContexte ctx = ContextManager
                .enter(lookupKeys[0], false);
        try {
            result = Converter.toText(p_WDObjet, p_nType);
        } catch (ConversionException e) {
            WDErreurManager.reportError(ctx, e.getMessage(), e.getCode());
            // On failure the caller still gets a WDChaine, built from Constants.DEFAULT_STRING,
            // instead of null.
            result = new WDChaine(fr.pcsoft.wdjava.core.Constants.DEFAULT_STRING);
        } finally {
            ctx.leave();
        }
        return result;
    }

    /**
     * Same as the two-argument toTexte, but it passes nCasse on to Converter.toText and uses a
     * different context name.
     */
    public static WDChaine toTexte(WDObjet p_WDObjet,
            int p_nType,
            int nCasse) {
        WDChaine result;
        WDContexte ctx = ContextManager
                .enter(lookupKeys[19], false);
        try {
            result = Converter.toText(p_WDObjet, p_nType, nCasse);
        } catch (ConversionException e) {
            WDErreurManager.reportError(ctx, e.getMessage(), e.getCode());
            result = new WDChaine(fr.pcsoft.wdjava.core.Constants.DEFAULT_STRING);
        } finally {
            ctx.leave();
        }
        return result;
    }

    /**
     * Passes the raw objects and both ints to Converter.compare without entering a context, and
     * boxes its int result.
     */
    public static WDEntier4 compare(WDObjet val1,
            WDObjet val2,
            int nParam,
            int flag) {
        WDEntier4 result;
        result = new WDEntier4(
                Converter.compare(val1, val2, nParam, flag));
        return result;
    }

    public static WDEntier4 compare(WDObjet val1,
            WDObjet val2) {
        // Uses nParam 1 and flag 0 of the four-argument form, not the bit-flag form that
        // compareDefaut uses.
        return compare(val1, val2, 1, 0);
    }

    public static WDEntier4 compare(WDObjet val1,
            WDObjet val2,
            int param) {
        // param is a bit set read into three booleans: bit 1 sets bCaseSensitive, bit 2 sets
        // bTriLocale and bit 4 sets bDecomposerJavaChar. For example, 5 sets bCaseSensitive and
        // bDecomposerJavaChar and leaves bTriLocale false.
        boolean bDecomposerJavaChar = (4 & param) == 4;
        boolean bCaseSensitive = (param & 1) == 1;
        boolean bTriLocale = (param & 2) == 2;
        // The flags reach Converter.compare in the order case, decomposition, locale, which
        // differs from their bit order.
        WDEntier4 result = new WDEntier4(
                Converter.compare(val1.getValeur(), val2.getValeur(), bCaseSensitive, bDecomposerJavaChar, bTriLocale));
        return result;
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] chars) {
        // Same scheme as the other function classes but with this class's five keys; for example,
        // index 12 falls in slot 2 and is XORed with 42.
        final int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char key;
            switch (i % 5) {
            case 0:
                key = 27;
                break;
            case 1:
                key = 23;
                break;
            case 2:
                key = 42;
                break;
            case 3:
                key = 71;
                break;
            default:
                key = 81;
                break;
            }
            chars[i] = ((char) (chars[i] ^ key));
        }
        return new String(chars).intern();
    }

    // Short strings get their first character pre-masked
    private static char[] toXorChars(String s) {
        // A one-char input is XORed with 81 here and again with 27 at index 0 in decodeString;
        // other lengths pass through unchanged.
        final char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = ((char) (chars[0] ^ 81));
        }
        return chars;
    }

    /**
     * Fixes the type to 255 and returns absDefaut's result.
     */
    public static final WDObjet valDefaut(WDObjet p_wdObjet) {
        return absDefaut(p_wdObjet, 255);
    }

    /**
     * Converts the object toward p_nType through Converter.textToType, using the same failure
     * handling as toTexte.
     */
    public static WDChaine texteEnType(WDObjet p_wdObjet,
            int p_nType) {
        WDChaine result;
        WDContexte ctx = ContextManager
                .enter(lookupKeys[23], false);
        try {
            result = Converter.textToType(p_wdObjet, p_nType);
        } catch (ConversionException e) {
            WDErreurManager.reportError(ctx, e.getMessage(), e.getCode());
            result = new WDChaine(fr.pcsoft.wdjava.core.Constants.DEFAULT_STRING);
        } finally {
            ctx.leave();
        }
        return result;
    }

    public static WDEntier4 compareDefaut(WDObjet p_wdObjet1,
            WDObjet p_wdObjet2) {
        // Passes 0, so bCaseSensitive, bTriLocale and bDecomposerJavaChar are all false.
        return compare(p_wdObjet1, p_wdObjet2, 0);
    }

    public static WDObjet toNumerique(WDObjet p_wdObjet,
            int p_TypeConversion) {
        // 10 chooses a floating-point parse. Any other value, for example 16, is handed to
        // ValueUtils.parseLong as its second argument, and the long is wrapped in a WDEntier8.
        // Both paths read the input through getString.
        if (p_TypeConversion == 10) {
            return new WDReel(ValueUtils.parseDouble(p_wdObjet.getString()));
        } else {
            return new WDEntier8(ValueUtils.parseLong(p_wdObjet.getString(), p_TypeConversion));
        }
    }

    public static WDChaine absTexteDefaut(WDObjet p_wdObjet) {
        // Fixes the type to 255 for absType.
        return absType(p_wdObjet, 255);
    }

    /**
     * Returns Converter.getDefault for the type; the context is left in finally whether or not the
     * call throws.
     */
    public static final WDObjet absDefaut(WDObjet p_wdObjet,
            int p_nType) {
        WDObjet result;
        WDContexte ctx = ContextManager
                .enter(lookupKeys[22], false);
        try {
            result = Converter.getDefault(p_wdObjet, p_nType);
        } finally {
            ctx.leave();
        }
        return result;
    }

    /**
     * Text counterpart of absDefaut, returning Converter.getDefaultText under its own context
     * name.
     */
    public static WDChaine absType(WDObjet p_wdObjet,
            int p_nType) {
        WDChaine result;
        WDContexte ctx = ContextManager
                .enter(lookupKeys[16], false);
        try {
            result = Converter.getDefaultText(p_wdObjet, p_nType);
        } finally {
            ctx.leave();
        }
        return result;
    }
}
