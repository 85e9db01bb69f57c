/*
 * Holds the process-wide Persistence store, created once in the static initializer from the
 * current project's name through AbstractPersistence.create. Loading the class therefore needs
 * WDProjet.getInstance() to be usable at that moment. initialize() has an empty body, so calling
 * it only forces the class to load. getStore returns that same instance on every call.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.application.WDProjet;

public final class PersistenceRegistry {
    private static final String[] keys = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
    private static int counter = 0;
    private static Persistence store = null;

    public static Persistence getStore() {
        return store;
    }

    // Reverses the XOR obfuscation applied to the string constants
    private static String decode(char[] cs) {
        int len = cs.length;
        for (int i = 0; len > i; ++i) {
            int mask;
            // As in AbstractPersistence, the mask repeats every five characters, but with its own
            // set of values.
            switch (i % 5) {
                case 0:
                    mask = 1;
                    break;
                case 1:
                    mask = 15;
                    break;
                case 2:
                    mask = 77;
                    break;
                case 3:
                    mask = 115;
                    break;
                default:
                    mask = 87;
                    break;
            }
            cs[i] = (char) (cs[i] ^ mask);
        }
        return new String(cs).intern();
    }

    private static char[] toChars(String s) {
        char[] data = s.toCharArray();
        // Only a one-character input is altered before decode; empty and longer arrays pass
        // through unchanged.
        if (data.length == 1) {
            data[0] ^= 0x57;
        }
        return data;
    }

    static {
        PersistenceRegistry.counter = 0;
        PersistenceRegistry.store = AbstractPersistence.create(WDProjet.getInstance().getNomProjet());
    }

    public static void initialize() {
    }

}
