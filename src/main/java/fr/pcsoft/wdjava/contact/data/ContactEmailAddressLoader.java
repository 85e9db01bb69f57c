/*
 * Loads a contact's e-mail address rows into a collection. queryCursor asks WDContact.queryData
 * for the owner's rows using five built-in strings, createItem wraps each cursor row as a
 * WDContactAdresseEmail, and createObject supplies an empty one when a new element is needed.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.data.DataOwner;
import fr.pcsoft.wdjava.core.poo.data.DataRecord;
import fr.pcsoft.wdjava.core.poo.data.DataCollection;

public final class ContactEmailAddressLoader extends DataCollection {
    private static final String[] strings;

    static {
        // Five constants are built at class load; queryCursor passes all of them, in the order 3,
        // 1, 2, 0, 4.
        strings = new String[]{ContactEmailAddressLoader.decode(ContactEmailAddressLoader.toChars("")), ContactEmailAddressLoader.decode(ContactEmailAddressLoader.toChars("")), ContactEmailAddressLoader.decode(ContactEmailAddressLoader.toChars("")), ContactEmailAddressLoader.decode(ContactEmailAddressLoader.toChars("")), ContactEmailAddressLoader.decode(ContactEmailAddressLoader.toChars(""))};
    }

    public ContactEmailAddressLoader(WDContact contact) {
        super(contact);
    }

    // Reverses the XOR obfuscation of a string constant.
    private static String decode(char[] chars) {
        // Each char is XORed in place with a key picked by index mod 5 (63, 107, 37, 59, then 3);
        // the result is interned.
        int length = chars.length;
        int i = 0;
        while (length > i) {
            char ch = chars[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = 63;
                    break;
                }
                case 1: {
                    key = 107;
                    break;
                }
                case 2: {
                    key = 37;
                    break;
                }
                case 3: {
                    key = 59;
                    break;
                }
                default: {
                    key = 3;
                }
            }
            chars[i] = (char)(ch ^ key);
            ++i;
        }
        return new String(chars).intern();
    }

    /**
     * Only a one-character array is changed here, XORed with 3 before decode runs; other lengths
     * are returned as they are.
     */
    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            char c = chars[0];
            chars[0] = (char)(c ^ 3);
        }
        return chars;
    }

    @Override
    public final int getItemType() {
        // Fixed type code for this collection's elements; the postal-address loader returns 2010
        // instead.
        return 2015;
    }

    @Override
    protected final Cursor queryCursor(DataOwner owner) {
        // The owner is cast to WDContact, so a DataOwner of another type fails with
        // ClassCastException here.
        return WDContact.queryData((WDContact)owner, strings[3], strings[1], strings[2], strings[0], strings[4]);
    }

    @Override
    protected final DataRecord createItem(Cursor cursor) {
        // Each cursor row becomes one record that reads its own columns from the cursor.
        return new WDContactAdresseEmail(cursor);
    }

    @Override
    public final Class<WDContactAdresseEmail> getItemClass() {
        return WDContactAdresseEmail.class;
    }

    @Override
    public final WDObjet createObject() {
        // Gives an empty address with no cursor behind it, for elements created before they are
        // stored.
        return new WDContactAdresseEmail();
    }
}
