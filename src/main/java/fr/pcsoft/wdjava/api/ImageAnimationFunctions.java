/*
 * Applies animation parameters to an animated image component resolved from a runtime object.
 * setAnimationParam enters a context and resolves the target with getImageAnimation, which
 * converts it to AnimatedImage through ComponentUtils. It then passes the parameter name and the
 * value read as an int. Conversion failures are reported to WDErreurManager with a formatted
 * message array and yield null.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDCoreException;
import fr.pcsoft.wdjava.core.exceptions.WDLimitException;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.image.AnimatedImage;
import fr.pcsoft.wdjava.ui.utils.ComponentUtils;

public class ImageAnimationFunctions {

    // Variables de classe
    private static final String[] lookupKeys = { decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")) };

    // Méthode internes
    private static AnimatedImage getImageAnimation(
            final WDObjet p_objAnimation) {
        // Both catch branches build a two-entry array: lookupKeys[3] formatted with an empty
        // argument, then the failure text. That text is the exception message for WDCoreException
        // and formatMessage(1010) for WDLimitException. Only the error path reaches the report and
        // the null return.
        String[] stParamAErreur;
        try {
            return ComponentUtils.convertTo(p_objAnimation, AnimatedImage.class);
        } catch (final WDCoreException e) {
            stParamAErreur = new String[] { MessageFormatter.format(lookupKeys[3], ""),
                    e.getMessage() };
        } catch (final WDLimitException ex) {
            stParamAErreur = new String[] { MessageFormatter.format(lookupKeys[3], ""),
                    ex.formatMessage(1010) };
        }
        WDErreurManager.reportError(stParamAErreur);
        return null;
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] chars) {
        // Keys 29, 20, 94, 121 and 113 repeat by index modulo 5, so index 5 starts again at 29.
        final int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char key;
            switch (i % 5) {
            case 0:
                key = 29;
                break;
            case 1:
                key = 20;
                break;
            case 2:
                key = 94;
                break;
            case 3:
                key = 121;
                break;
            default:
                key = 113;
                break;
            }
            chars[i] = ((char) (chars[i] ^ key));
        }
        return new String(chars).intern();
    }

    /**
     * Synchronized on the class, so calls from several threads apply parameters one at a time. The
     * value is narrowed with getInt before it reaches setParamAnimationImage.
     */
    public static synchronized void setAnimationParam(final WDObjet p_WDImageAnimation,
            final String param,
            final WDObjet p_WDValeur) {
        final WDContexte ctx = ContextManager.enter(lookupKeys[0]);
        try {
            getImageAnimation(p_WDImageAnimation).setParamAnimationImage(param,
                    p_WDValeur.getInt());
        } finally {
            ctx.leave();
        }
    }

    // Short strings get their first character pre-masked
    private static char[] toXorChars(String s) {
        // Masks a single-char input with 113, the same value as this class's last decode key.
        final char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = ((char) (chars[0] ^ 113));
        }
        return chars;
    }
}
