/*
 * Supplies a contact's event entries as a data collection. At class load, the column names are
 * built once by running each literal through prepareChars and then decode. queryCursor passes
 * these names to WDContact.queryData for the owning contact, and createItem turns each cursor row
 * into a WDContactEvenement. createObject gives an empty item of the same class for new entries.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.data.DataCollection;
import fr.pcsoft.wdjava.core.poo.data.DataItem;
import fr.pcsoft.wdjava.core.poo.data.DataOwner;

public final class ContactEventData extends DataCollection {

	/**
	 * Filled during static initialisation, which runs decode and prepareChars before any instance
	 * exists; the array positions are fixed, because queryCursor reads them by index.
	 */
	private static final String [] columnNames = new String[] {
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
	};

	public ContactEventData(WDContact p_host) {
		super(p_host);
	}

	// XOR with a repeating five-value key
	private static String decode(final char[] p_chars) {
		final int t_length = p_chars.length;
		// The chars are changed in place, so the array passed in is consumed; for example, index 7
		// gives 7 % 5 = 2 and uses key 111.
		for (int t_i = 0; t_length > t_i; t_i++) {
			final char t_char = p_chars[t_i];
			int t_key;
			switch (t_i % 5) {
				case 0: t_key = 72; break;
				case 1: t_key = 100; break;
				case 2: t_key = 111; break;
				case 3: t_key = 49; break;
				default: t_key = 60; break;
			}
			p_chars[t_i] = (char)(t_char ^ t_key);
		}
		// Interning returns the same canonical String instance for equal names.
		return new String(p_chars).intern();
	}

	private static char[] prepareChars(final String p_str) {
		final char[] t_chars = p_str.toCharArray();
		// Only one-character input gets this extra XOR with 60, the key decode uses at positions
		// 4, 9 and so on; with decode's key 72 at index 0, the net change to that character is 60
		// ^ 72 = 116.
		if (t_chars.length == 1) {
			t_chars[0] ^= 0x3c;
		}
		return t_chars;
	}

	@Override
	public final int getItemType() {
		return 2019;
	}

	@Override
	protected final Cursor queryCursor(final DataOwner p_source) {
		// The names are passed in the order 0, 1, 3, 4, 2 rather than array order, so reordering
		// the array or this call changes what the query receives.
		return WDContact.queryData((WDContact)p_source, columnNames[0],columnNames[1],columnNames[3],columnNames[4],columnNames[2]);
	}

	@Override
	protected final DataItem createItem(final Cursor p_cursor) {
		return new WDContactEvenement(p_cursor);
	}

	@Override
	public final Class<WDContactEvenement> getItemClass() {
		return WDContactEvenement.class;
	}

	@Override
	public final WDObjet createObject() {
		return new WDContactEvenement();
	}
}
