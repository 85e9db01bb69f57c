/*
 * Operates on repeated zones (ZoneRepeteeBase) and their attributes: sorting by one or more
 * attribute names, adding an element, clearing, and showing a row. Every public method except
 * showTable is synchronized on the class and runs inside a context named by a lookupKeys entry,
 * which is left in finally. Targets are turned into components by resolveAs, which wraps
 * ComponentUtils.convertTo, reports failures to WDErreurManager and returns null. When an
 * attribute is wanted, resolveAs can also fall back to a field's first attribute.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exceptions.WDLimitException;
import fr.pcsoft.wdjava.core.exception.WDCoreException;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ResettableField;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.ZoneRepeteeBase;
import fr.pcsoft.wdjava.ui.utils.ComponentUtils;

public class ZoneRepeteeFunctions {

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
            decodeString(toXorChars("")),
            decodeString(toXorChars("")) };

    /**
     * p_sChamps is split into names, each optionally prefixed by '+' or '-' for direction. An
     * empty list returns false without sorting.
     */
    public static synchronized WDBooleen sortByAttributes(final String p_sChamps) {
        final WDBooleen result;
        final WDContexte ctx = ContextManager.enter(lookupKeys[9], 4);
        try {
            boolean bOrdreCroissant = true;
            ZoneRepeteeBase zoneRepetee = null;
            final String[] aChamps = StringUtils.split(p_sChamps);
            if (aChamps.length == 0) {
                result = new WDBooleen(false);
            } else {
                // A lone name is first tried as the zone itself. If WDIndirection finds a repeated
                // zone, it is sorted whole with a null attribute array, and finally still leaves
                // the context on that early return.
                if (aChamps.length == 1) {
                    String sChamp = aChamps[0];

                    // Recherche de l'ordre de tri
                    if (sChamp.length() > 0) {
                        char firstChar = sChamp.charAt(0);
                        if (firstChar == '+' || firstChar == '-') {
                            sChamp = sChamp.substring(1, sChamp.length());
                        }
                        // Any first char other than '-' keeps ascending order; an empty name
                        // leaves the current direction unchanged.
                        bOrdreCroissant = firstChar != '-';
                    }

                    WDObjet obj = WDIndirection.get(sChamp, 4);
                    // Il a fourni le nom de la zone répétée (et pas node attribut) c'est tout
                    // simple
                    if (obj != null && obj.isZoneRepetee())
                        return new WDBooleen(
                                ((ZoneRepeteeBase) obj).trierZR(null, bOrdreCroissant, true));
                }

                // One signed code per name, filled in the order the names were given.
                final int[] aAttributs = new int[aChamps.length];

                for (int i = 0; i < aAttributs.length; i++) {
                    String sChamp = aChamps[i];

                    if (sChamp.length() > 0) {
                        char firstChar = sChamp.charAt(0);
                        if (firstChar == '+' || firstChar == '-') {
                            sChamp = sChamp.substring(1, sChamp.length());
                        }
                        // Set per field, so after the loop it holds the last field's direction,
                        // which trierZR receives alongside the codes.
                        bOrdreCroissant = firstChar != '-';
                    }

                    WDAttributZR attribut;
                    // Only the first name is resolved globally. Later names are looked up inside
                    // the zone that owns the first attribute, and a name missing there is reported
                    // with that zone's name.
                    if (zoneRepetee != null) {
                        attribut = zoneRepetee.getAttributByName(sChamp);
                        if (attribut == null) {
                            WDErreurManager
                                    .reportError(MessageFormatter.format(lookupKeys[31], sChamp, zoneRepetee.getName()));
                        }
                    } else {
                        attribut = resolveAs(new WDChaine(sChamp), WDAttributZR.class);
                    }

                    if (zoneRepetee == null) {
                        zoneRepetee = attribut.getZoneRepetee();
                    }
                    // The index is shifted by one so that index 0 still gives a nonzero code whose
                    // sign can mark descending order; a numeric sort adds 4096. Example: index 2,
                    // numeric, prefix '-' gives 3, then 4099, then -4099.
                    aAttributs[i] = attribut.getIndiceAttribut() + 1;

                    if (attribut.isTriNumerique()) {
                        aAttributs[i] += 4096;
                    }
                    if (bOrdreCroissant == false) {
                        aAttributs[i] *= -1;
                    }
                }
                result = new WDBooleen(zoneRepetee.trierZR(aAttributs, bOrdreCroissant, true));
            }
        } finally {
            ctx.leave();
        }
        return result;
    }

    /**
     * Resolves the zone and returns, as a WDEntier4, the int that ajouterElement gives for the
     * supplied values.
     */
    public static synchronized WDEntier4 addElement(final WDObjet p_wdZoneRepetee,
            final WDObjet[] p_wdAData) {
        final WDContexte ctx = ContextManager.enter(lookupKeys[26], 4);
        try {
            final ZoneRepeteeBase zoneRepetee = resolveAs(p_wdZoneRepetee, ZoneRepeteeBase.class);
            return new WDEntier4(zoneRepetee.ajouterElement(p_wdAData));
        } finally {
            ctx.leave();
        }
    }

    /**
     * Returns the source converted to p_class, or null after reporting an error.
     */
    private static <T extends ChampBase> T resolveAs(final WDObjet p_source,
            final Class<T> p_class) {
        try {
            return ComponentUtils.convertTo(p_source, p_class);
        } catch (final WDCoreException e) {
            // A WDCoreException is reported with an empty parameter array.
            WDErreurManager.reportError(new String[] {});
        } catch (final WDLimitException ex) {
            String[] stParamAErreur;
            // When a zone attribute is wanted and the source is a ResettableField, that field's
            // first attribute is returned if it is a WDAttributZR. Otherwise the error uses code
            // 1015; other target classes use code 1014.
            if (p_class == WDAttributZR.class) {
                final ResettableField champ;
                if ((champ = p_source.checkType(ResettableField.class)) != null) {
                    final fr.pcsoft.wdjava.ui.champs.AttributChamp attribut = champ
                            .getPremierAttribut();
                    if (attribut instanceof WDAttributZR) {
                        return (T) attribut;
                    }
                }
                stParamAErreur = new String[] {
                        MessageFormatter.format(lookupKeys[17], ""),
                        ex.formatMessage(1015) };
            } else {
                stParamAErreur = new String[] {
                        MessageFormatter.format(lookupKeys[17], ""),
                        ex.formatMessage(1014) };
            }
            WDErreurManager.reportError(stParamAErreur);
        }
        return null;
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] chars) {
        // Same XOR scheme as the other classes, with keys 99, 117, 62, 56 and 100 chosen by index
        // modulo 5.
        final int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char key;
            switch (i % 5) {
            case 0:
                key = 99;
                break;
            case 1:
                key = 117;
                break;
            case 2:
                key = 62;
                break;
            case 3:
                key = 56;
                break;
            default:
                key = 100;
                break;
            }
            chars[i] = ((char) (chars[i] ^ key));
        }
        return new String(chars).intern();
    }

    /**
     * Resolves the zone and calls _tableSupprimeTout on it inside the context.
     */
    public static synchronized void clearTable(final WDObjet p_WDZoneRepetee) {
        final WDContexte ctx = ContextManager.enter(lookupKeys[33], 4);
        try {
            resolveAs(p_WDZoneRepetee, ZoneRepeteeBase.class)._tableSupprimeTout();
        } finally {
            ctx.leave();
        }
    }

    public static synchronized void showTableRow(final WDObjet p_WDZoneRepetee,
            final WDObjet p_WDIndice) {
        final WDContexte ctx = ContextManager.enter(lookupKeys[24], 4);
        try {

            final ZoneRepeteeBase zoneRepetee = resolveAs(p_WDZoneRepetee, ZoneRepeteeBase.class);
            // A numeric index selects the int overload of _tableAffiche; anything else, such as a
            // name, goes to the String overload.
            if (p_WDIndice.isNumerique()) {
                zoneRepetee._tableAffiche(p_WDIndice.getInt());
            } else {
                zoneRepetee._tableAffiche(p_WDIndice.getString());
            }
        } finally {
            ctx.leave();
        }
    }

    /**
     * Not synchronized itself, but showTableRow is, and it receives an empty WDChaine as the
     * index.
     */
    public static void showTable(final WDObjet p_WDZoneRepetee) {
        showTableRow(p_WDZoneRepetee, new WDChaine(""));
    }

    // Short strings get their first character pre-masked
    private static char[] toXorChars(String s) {
        // A one-char input is XORed with 100 here and again with 99 at index 0 in decodeString.
        final char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = ((char) (chars[0] ^ 100));
        }
        return chars;
    }
}
