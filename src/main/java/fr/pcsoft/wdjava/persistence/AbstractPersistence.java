/*
 * Base for the persistence back ends: a static factory hands out the store, and a helper builds a
 * key prefix by walking a field's chain of enclosing fields. The factory calls toString on the
 * project id, so a null id throws NullPointerException, and it returns a new
 * SharedPrefsPersistence whatever the id is. The static initializer fills defaultKey through
 * decode when the class loads.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.ui.champs.Champ;

public abstract class AbstractPersistence implements Persistence {
    private static final String defaultKey;

    protected AbstractPersistence() {
    }

    public static Persistence create(Object projectId) {
        projectId.toString();
        return new SharedPrefsPersistence();
    }

    // Prepends the names of all enclosing fields, each preceded by the separator
    public static String buildPrefix(String prefix, Champ node, String keyPlaceholder) {
        // Walks up until getSuperChamp returns null, so the outermost parent ends up leftmost and
        // the node's own name is not added; for a node inside B inside A the result is
        // placeholder+A+placeholder+B+prefix.
        Champ parent;
        while ((parent = node.getSuperChamp()) != null) {
            prefix = keyPlaceholder + parent.getNom() + prefix;
            node = parent;
        }
        return prefix;
    }

    // Reverses the XOR obfuscation applied to the string constants
    private static String decode(char[] cs) {
        int len = cs.length;
        int i = 0;
        while (len > i) {
            int mask;
            // The mask cycles with period five over the character index, so index 5 reuses the
            // mask of index 0.
            switch (i % 5) {
                case 0:
                    mask = 95;
                    break;
                case 1:
                    mask = 115;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 123;
                    break;
                default:
                    mask = 114;
                    break;
            }
            cs[i] = (char) (cs[i] ^ mask);
            ++i;
        }
        // Interning returns the canonical String instance for the decoded text.
        return new String(cs).intern();
    }

    static {
        char[] cs = "".toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 0x72;
        }
        defaultKey = decode(cs);
    }
}
