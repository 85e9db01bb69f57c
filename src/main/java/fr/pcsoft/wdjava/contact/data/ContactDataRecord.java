/*
 * Base record for one contact data row: it builds its string constants once at class load, and it
 * turns a stored row id into a ContentProviderOperation that deletes that row from
 * ContactsContract.Data.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.data.DataRecord;

public abstract class ContactDataRecord extends DataRecord<WDContact> {
    private static final String[] strings;

    static {
        // Built once at class load; getDeleteOperation reads index 2 as its selection, so the
        // order of entries matters.
        strings = new String[]{ContactDataRecord.decode(ContactDataRecord.toChars("")), ContactDataRecord.decode(ContactDataRecord.toChars("")), ContactDataRecord.decode(ContactDataRecord.toChars(""))};
    }

    public ContactDataRecord() {
    }

    public ContactDataRecord(Cursor cursor) {
        super(cursor);
    }

    // Reverses the XOR obfuscation of a string constant.
    private static String decode(char[] chars) {
        // Each char is XORed with a key chosen by its position mod 5 (123, 117, 12, 114, then 50),
        // and the array is changed in place. Interning makes equal constants share one String
        // instance.
        int length = chars.length;
        int i = 0;
        while (length > i) {
            char ch = chars[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = 123;
                    break;
                }
                case 1: {
                    key = 117;
                    break;
                }
                case 2: {
                    key = 12;
                    break;
                }
                case 3: {
                    key = 114;
                    break;
                }
                default: {
                    key = 50;
                }
            }
            chars[i] = (char)(ch ^ key);
            ++i;
        }
        return new String(chars).intern();
    }

    /**
     * A one-character array is XORed with 50 here, before decode applies its own index-0 key;
     * longer or empty arrays pass through unchanged.
     */
    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            char c = chars[0];
            chars[0] = (char)(c ^ 50);
        }
        return chars;
    }

    @Override
    public final ContentProviderOperation.Builder getDeleteOperation() {
        // A negative id marks a record never written to the provider, so there is no row to delete
        // and callers get null instead of a builder.
        if (this.id < 0L) {
            return null;
        }
        // The row id is the only selection argument, so the delete matches at most the rows with
        // that id.
        return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(ContactDataRecord.strings[2], new String[]{String.valueOf(this.id)});
    }
}
