/*
 * Schedules background procedures through WDBackgroundTaskScheduler and returns the scheduler's
 * int result wrapped in a WDEntier4. Each entry point enters a runtime context named by a
 * lookupKeys entry, with the BACKGROUND flag, and leaves it in a finally block, so the context is
 * closed even when scheduling throws. The lookupKeys entries are built once at class load by
 * passing each literal through toXorChars and then decodeString.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.BackgroundProcedure;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.runtime.flags.ContextFlags;
import fr.pcsoft.wdjava.core.types.TypeConstants;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.WDBackgroundTaskScheduler;

public class BackgroundTaskFunctions {

    // Variables de classe
    private static final String[] lookupKeys = { decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")) };

    public static final WDObjet startTask(final BackgroundProcedure p_procedureBackground) {
        final WDContexte ctx = ContextManager
                .enter(lookupKeys[0], ContextFlags.BACKGROUND);
        try {
            return new WDEntier4(WDBackgroundTaskScheduler.schedule(p_procedureBackground));

        } finally {
            ctx.leave();
        }
    }

    /**
     * Unlike startTask, the parameter is first converted with ValueUtils.convert to
     * TypeConstants.GENERIC before scheduling. The result is returned only after finally has left
     * the context.
     */
    public static final WDObjet startTaskWithParam(final BackgroundProcedure p_procedureBackground,
            final WDObjet p_paramBackground) {
        WDObjet result;
        final WDContexte ctx = ContextManager
                .enter(lookupKeys[1], ContextFlags.BACKGROUND);
        try {
            result = new WDEntier4(WDBackgroundTaskScheduler.schedule(p_procedureBackground,
                    ValueUtils.convert(p_paramBackground, TypeConstants.GENERIC)));
        } finally {
            ctx.leave();
        }
        return result;
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] chars) {
        // Each char is XORed with the key chosen by its index modulo 5, so index 7 falls in slot 2
        // and gets 67. Interning the result lets equal decoded keys share one String instance.
        final int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char key;
            switch (i % 5) {
            case 0:
                key = 64;
                break;
            case 1:
                key = 25;
                break;
            case 2:
                key = 67;
                break;
            case 3:
                key = 45;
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
        // Only a one-char input is altered here, XORed with 81. decodeString then applies 64 at
        // index 0, so that char carries both masks.
        final char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = ((char) (chars[0] ^ 81));
        }
        return chars;
    }
}
