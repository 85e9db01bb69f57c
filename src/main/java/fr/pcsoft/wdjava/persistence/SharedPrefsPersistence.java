/*
 * Persistence back end on Android SharedPreferences, using the preferences named by the project's
 * APK name. Field content is stored under a node name built from the window name, the enclosing
 * fields and the field's own name, normalized and lower-cased. Beside the content, save writes the
 * field's QUID and checksum, and load returns the content only when both still match the live
 * field. String keys are split into a path and a last token and stored under their concatenation.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.util.StringTokenizer;

public final class SharedPrefsPersistence extends AbstractPersistence {
    /**
     * Suffixes appended to a node name: index 0 for the checksum entry, 1 for the QUID and 2 for
     * the content; index 3 is a pattern removed from string keys before they are split.
     */
    private static final String[] nodeKeys = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

    /**
     * Looked up on each call rather than cached; callers check the result for null before use.
     */
    private static SharedPreferences getPreferences() {
        return AppContext.getInstance().getSharedPreferences(WDProjet.getInstance().getNomAPK());
    }

    /**
     * A window contributes only its own name; a non-column field contributes its window's name,
     * its enclosing fields and its own name; any other element yields an empty string before
     * normalization. The result is also stored back on the element as its persistence node name
     * with type 0.
     */
    private static String buildNodeName(UIElement field) {
        String name;
        StringBuffer buffer = new StringBuffer("");
        if (field.isFenetre()) {
            buffer.append(field.getName());
        } else if (!field.isColonne() && field.isChamp()) {
            buffer.append(field.getFenetreMere().getNomFenetre());
            buffer.append(AbstractPersistence.buildPrefix("", (Champ) field, ""));
            buffer.append("");
            buffer.append(field.getName());
        }
        name = StringUtils.normalize(buffer.toString()).toLowerCase();
        field.setNomNoeudPersistance(name, 0);
        return name;
    }

    // Reverses the XOR obfuscation applied to the string constants
    private static String decode(char[] cs) {
        int len = cs.length;
        int i = 0;
        while (len > i) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 96;
                    break;
                case 1:
                    mask = 118;
                    break;
                case 2:
                    mask = 101;
                    break;
                case 3:
                    mask = 37;
                    break;
                default:
                    mask = 126;
                    break;
            }
            cs[i] = (char) (cs[i] ^ mask);
            ++i;
        }
        return new String(cs).intern();
    }

    // Splits a key into its path part (all tokens but the last) and its last token
    private static String[] splitKey(String key) {
        // A null key is treated as empty; replaceAll treats nodeKeys[3] as a regular expression.
        String payload = (key == null ? "" : key).replaceAll(SharedPrefsPersistence.nodeKeys[3], "");
        StringTokenizer tokPayload = new StringTokenizer(payload, "");
        StringBuffer sb = new StringBuffer("");
        String field = "";
        while (tokPayload.hasMoreElements()) {
            String currentToken = tokPayload.nextToken();
            // countTokens reports the tokens still left, so zero means currentToken is the last
            // one and becomes the field part, while every earlier token goes to the path part.
            if (tokPayload.countTokens() == 0) {
                field = currentToken;
            } else {
                if (!sb.equals("")) {
                    sb.append("");
                }
                sb.append(currentToken);
            }
        }
        // Both parts are normalized and lower-cased, so keys differing only in case map to the
        // same entry.
        return new String[]{StringUtils.normalize(sb.toString()).toLowerCase(), StringUtils.normalize(field).toLowerCase()};
    }

    private static char[] toChars(String s) {
        char[] data = s.toCharArray();
        if (data.length == 1) {
            data[0] ^= 0x7e;
        }
        return data;
    }

    @Override
    public final String load(Champ widget) {
        // Returns null when preferences are missing, when the stored QUID differs from the
        // widget's, or when the stored checksum differs; only when both match is the stored
        // content returned, and that read is null too if no content was saved.
        String nodeKey = null;
        String fieldKey = SharedPrefsPersistence.nodeKeys[2];
        // Unlike save, load always rebuilds the node name, which also resets the widget's stored
        // node name.
        String nodeName = buildNodeName((UIElement) widget);
        String savedToken = null;
        String token = "";
        long savedId = 0;
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            // A missing QUID entry reads as 0.
            savedId = prefs.getLong(nodeName + "" + SharedPrefsPersistence.nodeKeys[1], 0);
            // A missing checksum falls back to token, which is non-null, so the equals call below
            // cannot meet null.
            savedToken = prefs.getString(nodeName + "" + SharedPrefsPersistence.nodeKeys[0], token);
            if (savedId == widget.getQUID()) {
                return savedToken.equals(widget.getChecksum()) ? prefs.getString(nodeName + "" + fieldKey, nodeKey) : nodeKey;
            }
        }
        return nodeKey;
    }

    @Override
    public final void save(Champ widget, String snapshot) {
        String fieldKey = SharedPrefsPersistence.nodeKeys[2];
        String nodeName = widget.getNomNoeudPersistance();
        // The cached node name is reused only when it is non-empty and the support type is 0;
        // otherwise it is rebuilt and cached again.
        if (nodeName.equals("") || (widget.getTypeSupportPersistance() != 0)) {
            nodeName = buildNodeName((UIElement) widget);
            widget.setNomNoeudPersistance(nodeName, 0);
        }
        // A null snapshot is stored as an empty string, so a later load returns empty text rather
        // than null.
        if (snapshot == null) {
            snapshot = "";
        }
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(nodeName + "" + fieldKey, snapshot);
            // QUID and checksum go in with the content so that load can reject content saved for a
            // field whose QUID or checksum has since changed.
            editor.putLong(nodeName + "" + SharedPrefsPersistence.nodeKeys[1], widget.getQUID());
            editor.putString(nodeName + "" + SharedPrefsPersistence.nodeKeys[0], widget.getChecksum());
            // commit writes the three entries together and synchronously.
            editor.commit();
        }
    }

    @Override
    public final String load(String sessionKey) {
        String[] parts = SharedPrefsPersistence.splitKey(sessionKey);
        String key = parts[0];
        String token = parts[1];
        SharedPreferences prefs = getPreferences();
        // Returns null when preferences are missing or nothing is stored under the combined key.
        return prefs != null ? prefs.getString(key + "" + token, null) : null;
    }

    @Override
    public final void save(String sessionKey, String value) {
        String[] parts = SharedPrefsPersistence.splitKey(sessionKey);
        String key = parts[0];
        String token = parts[1];
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Unlike save(Champ, String), a null value is passed on as is rather than replaced by
            // an empty string.
            editor.putString(key + "" + token, value);
            editor.commit();
        }
    }
}
