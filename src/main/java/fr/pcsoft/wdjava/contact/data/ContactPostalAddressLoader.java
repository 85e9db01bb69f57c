/*
 * Loads a contact's postal address rows and converts addresses as they enter and leave the
 * collection. On insert, an object of the Marker type is copied into a new
 * WDContactAdressePostale; on get, a stored postal address is copied into an instance of a class
 * loaded by name. Both conversions copy the same seven properties: type, label, city, country,
 * region, postal code and street. If the class lookup fails, the error is logged and the stored
 * record is returned instead.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.marker.Marker;
import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.poo.data.DataOwner;
import fr.pcsoft.wdjava.core.poo.data.DataRecord;
import fr.pcsoft.wdjava.core.poo.data.DataCollection;

public final class ContactPostalAddressLoader extends DataCollection {
    private static final String[] strings;

    static {
        // Eleven constants: indexes 0 to 8 are passed to the query, 9 is the log message for a
        // failed conversion and 10 is the class name that get loads.
        strings = new String[]{ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars("")), ContactPostalAddressLoader.decode(ContactPostalAddressLoader.toChars(""))};
    }

    public ContactPostalAddressLoader(WDContact contact) {
        super(contact);
    }

    // Reverses the XOR obfuscation of a string constant.
    private static String decode(char[] chars) {
        // Each char is XORed in place with a key chosen by index mod 5 (84, 126, 40, 69, then 73);
        // the result is interned.
        int length = chars.length;
        int i = 0;
        while (length > i) {
            char ch = chars[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = 84;
                    break;
                }
                case 1: {
                    key = 126;
                    break;
                }
                case 2: {
                    key = 40;
                    break;
                }
                case 3: {
                    key = 69;
                    break;
                }
                default: {
                    key = 73;
                }
            }
            chars[i] = (char)(ch ^ key);
            ++i;
        }
        return new String(chars).intern();
    }

    /**
     * A one-character array is XORed with 73 before decode; other lengths pass through unchanged.
     */
    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            char c = chars[0];
            chars[0] = (char)(c ^ 73);
        }
        return chars;
    }

    @Override
    public final int getItemType() {
        // Fixed element type code for postal addresses; the e-mail loader uses 2015.
        return 2010;
    }

    @Override
    protected final Cursor queryCursor(DataOwner owner) {
        // Nine of the constants go to queryData in a fixed order; the owner must be a WDContact or
        // the cast fails.
        return WDContact.queryData((WDContact)owner, strings[1], strings[4], strings[8], strings[0], strings[5], strings[3], strings[7], strings[6], strings[2]);
    }

    @Override
    protected final DataRecord createItem(Cursor cursor) {
        return new WDContactAdressePostale(cursor);
    }

    @Override
    public final void insertElement(WDObjet objet, WDObjet clef, int index) {
        WDContactAdressePostale postale;
        // When checkType finds a Marker, a new postal address takes the place of the inserted
        // object; any other object goes to the superclass unchanged.
        Marker marker = objet.checkType(Marker.class);
        if (marker != null) {
            // Converts the other address type into a contact postal address.
            WDObjet source = (WDObjet)marker;
            objet = postale = new WDContactAdressePostale();
            postale.setProp(EWDPropriete.PROP_TYPE, source.getProp(EWDPropriete.PROP_TYPE));
            postale.setProp(EWDPropriete.PROP_ETIQUETTE, source.getProp(EWDPropriete.PROP_ETIQUETTE));
            postale.setProp(EWDPropriete.PROP_VILLE, source.getProp(EWDPropriete.PROP_VILLE));
            postale.setProp(EWDPropriete.PROP_PAYS, source.getProp(EWDPropriete.PROP_PAYS));
            postale.setProp(EWDPropriete.PROP_REGION, source.getProp(EWDPropriete.PROP_REGION));
            postale.setProp(EWDPropriete.PROP_CODEPOSTAL, source.getProp(EWDPropriete.PROP_CODEPOSTAL));
            postale.setProp(EWDPropriete.PROP_RUE, source.getProp(EWDPropriete.PROP_RUE));
        }
        // The element stored is either the converted copy or the caller's own object, at the same
        // key and index.
        super.insertElement(objet, clef, index);
    }

    @Override
    public final Class<WDContactAdressePostale> getItemClass() {
        return WDContactAdressePostale.class;
    }

    @Override
    public final WDObjet createObject() {
        return new WDContactAdressePostale();
    }

    @Override
    public final WDObjet get(int index) {
        // The stored element is returned as it is unless it is a WDContactAdressePostale.
        WDObjet objet = super.get(index);
        WDContactAdressePostale postale = objet.checkType(WDContactAdressePostale.class);
        if (postale != null) {
            try {
                // newInstance needs an accessible no-argument constructor; a missing class, a
                // failed construction, a failed cast or an exception from any setProp below ends
                // in the catch.
                WDObjet converted = (WDObjet)Class.forName(strings[10]).newInstance();
                converted.setProp(EWDPropriete.PROP_TYPE, postale.getProp(EWDPropriete.PROP_TYPE));
                converted.setProp(EWDPropriete.PROP_ETIQUETTE, postale.getProp(EWDPropriete.PROP_ETIQUETTE));
                converted.setProp(EWDPropriete.PROP_VILLE, postale.getProp(EWDPropriete.PROP_VILLE));
                converted.setProp(EWDPropriete.PROP_PAYS, postale.getProp(EWDPropriete.PROP_PAYS));
                converted.setProp(EWDPropriete.PROP_REGION, postale.getProp(EWDPropriete.PROP_REGION));
                converted.setProp(EWDPropriete.PROP_CODEPOSTAL, postale.getProp(EWDPropriete.PROP_CODEPOSTAL));
                converted.setProp(EWDPropriete.PROP_RUE, postale.getProp(EWDPropriete.PROP_RUE));
                return converted;
            }
            catch (Exception e) {
                // On any failure the error is logged and the caller still gets the stored record,
                // so get only returns null when the superclass does.
                Log.reportError(strings[9], e);
                return objet;
            }
        }
        return objet;
    }
}
