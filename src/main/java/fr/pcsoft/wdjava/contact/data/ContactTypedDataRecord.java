/*
 * Adds a numeric type and a free-text label to a contact data record, read from two cursor columns
 * when built from a row. Property access goes through EtiquetteTypePropertyIndex, where key 1 is
 * the label and key 2 is the type; every other property falls through to the superclass. Setters
 * change a field only when the value differs, and they then set modified to true only for records
 * that already have a stored id (id >= 0).
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

public abstract class ContactTypedDataRecord extends ContactDataRecord {
    /**
     * Holds the value after mapType, not the raw column value.
     */
    protected int type;
    /**
     * Starts empty rather than null; release sets it to null.
     */
    protected String label = "";
    private static final String[] strings;

    static {
        strings = new String[]{ContactTypedDataRecord.decode(ContactTypedDataRecord.toChars("")), ContactTypedDataRecord.decode(ContactTypedDataRecord.toChars(""))};
    }

    public ContactTypedDataRecord() {
        this.type = 0;
    }

    public ContactTypedDataRecord(Cursor cursor) {
        super(cursor);
        // The raw int column goes through the subclass's mapType before it is stored; the label
        // column is read as it is.
        this.type = this.mapType(CursorHelper.getIntColumn(cursor, ContactTypedDataRecord.strings[0]));
        this.label = CursorHelper.getStringColumn(cursor, ContactTypedDataRecord.strings[1]);
    }

    // Reverses the XOR obfuscation of a string constant.
    private static String decode(char[] chars) {
        int length = chars.length;
        int i = 0;
        while (length > i) {
            char ch = chars[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = 50;
                    break;
                }
                case 1: {
                    key = 80;
                    break;
                }
                case 2: {
                    key = 81;
                    break;
                }
                case 3: {
                    key = 43;
                    break;
                }
                default: {
                    key = 27;
                }
            }
            chars[i] = (char)(ch ^ key);
            ++i;
        }
        return new String(chars).intern();
    }

    /**
     * Equal values leave the modified flag alone; a new record (negative id) gets modified set to
     * false even when its label changes.
     */
    private final void setLabel(String label) {
        if (!this.label.equals(label)) {
            this.label = label;
            this.modified = this.id >= 0L;
        }
    }

    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            char c = chars[0];
            chars[0] = (char)(c ^ 27);
        }
        return chars;
    }

    /**
     * Subclasses turn a type code into the value kept in type; both the cursor constructor and
     * copyFrom call it.
     */
    protected abstract int mapType(int type);

    /**
     * reset runs first, then the other record's type goes through this record's mapType, and the
     * label String is shared, not duplicated.
     */
    protected final void copyFrom(ContactTypedDataRecord other) {
        super.reset();
        this.type = this.mapType(other.type);
        this.label = other.label;
    }

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        // Key 1 returns the label and key 2 returns getType() wrapped in a WDChaine; key 0 and any
        // other key fall through to the superclass.
        switch (EtiquetteTypePropertyIndex.propertyIndexes[propriete.ordinal()]) {
            case 1: {
                return new WDChaine(this.label);
            }
            case 2: {
                return new WDChaine(this.getType());
            }
        }
        return super.getProp(propriete);
    }

    @Override
    public WDObjet getType() {
        return new WDEntier4(this.type);
    }

    @Override
    public void razVariable() {
        // Restores the same defaults as the no-argument constructor, after the superclass has
        // cleared its own state.
        super.razVariable();
        this.type = 0;
        this.label = "";
    }

    @Override
    public void release() {
        // Only the label is cleared, and the superclass release is not called.
        this.label = null;
    }

    @Override
    public void setProp(EWDPropriete propriete, int value) {
        // Only key 2 (type) is handled by the int setter; the label cannot be set from an int
        // here.
        if (EtiquetteTypePropertyIndex.propertyIndexes[propriete.ordinal()] != 2) {
            super.setProp(propriete, value);
            return;
        }
        this.setType(value);
    }

    @Override
    public void setProp(EWDPropriete propriete, WDObjet objet) {
        // A WDObjet is read as a string for the label and as an int for the type.
        switch (EtiquetteTypePropertyIndex.propertyIndexes[propriete.ordinal()]) {
            case 1: {
                this.setLabel(objet.getString());
                return;
            }
            case 2: {
                this.setType(objet.getInt());
                return;
            }
        }
        super.setProp(propriete, objet);
    }

    @Override
    public void setProp(EWDPropriete propriete, String string) {
        // Only key 1 (label) is handled by the String setter; any other property goes to the
        // superclass.
        if (EtiquetteTypePropertyIndex.propertyIndexes[propriete.ordinal()] != 1) {
            super.setProp(propriete, string);
            return;
        }
        this.setLabel(string);
    }

    @Override
    public void setType(int type) {
        // Same rule as setLabel: a real change marks the record modified only if it has a stored
        // id.
        if (this.type != type) {
            this.type = type;
            this.modified = this.id >= 0L;
        }
    }
}
