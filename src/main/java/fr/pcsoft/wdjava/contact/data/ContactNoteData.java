/*
 * Supplies a contact's notes as a data collection. Three column names are built once at class load
 * through prepareChars and decode, and queryCursor passes them to WDContact.queryData for the
 * owning contact. Each cursor row becomes a WDContactNote through createItem. Unlike the other
 * contact collections, this one overrides traversal and insertion: insertElement wraps a raw value
 * in a new note before delegating, and createTraversal returns a plain DataCollectionParcours over
 * this collection.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.data.DataCollectionParcours;
import fr.pcsoft.wdjava.core.poo.data.DataCollection;
import fr.pcsoft.wdjava.core.poo.data.DataItem;
import fr.pcsoft.wdjava.core.poo.data.DataOwner;

public final class ContactNoteData extends DataCollection {

	/**
	 * Filled in static initialisation; queryCursor reads the entries by index, so their positions
	 * matter.
	 */
	private static final String [] columnNames = new String[] {
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
	};

	public ContactNoteData(WDContact p_host) {
		super(p_host);
	}

	// XOR with a repeating five-value key
	private static String decode(final char[] p_chars) {
		final int t_length = p_chars.length;
		// The loop rewrites the array in place; for example, index 3 gives 3 % 5 = 3 and uses key
		// 113.
		for (int t_i = 0; t_length > t_i; t_i++) {
			final char t_char = p_chars[t_i];
			int t_key;
			switch (t_i % 5) {
				case 0: t_key = 100; break;
				case 1: t_key = 13; break;
				case 2: t_key = 84; break;
				case 3: t_key = 113; break;
				default: t_key = 87; break;
			}
			p_chars[t_i] = (char)(t_char ^ t_key);
		}
		return new String(p_chars).intern();
	}

	private static char[] prepareChars(final String p_str) {
		final char[] t_chars = p_str.toCharArray();
		// For a one-character input, XOR with 87, the key decode applies at positions 4, 9 and so
		// on, is applied first; with the index-0 key 100, the character's net change is 87 ^ 100 =
		// 51.
		if (t_chars.length == 1) {
			t_chars[0] ^= 0x57;
		}
		return t_chars;
	}

	@Override
	public final int getItemType() {
		return 2021;
	}

	@Override
	protected final Cursor queryCursor(final DataOwner p_source) {
		// The order is 1, 2, 0, not array order, so the query receives the names rotated by one
		// position.
		return WDContact.queryData((WDContact)p_source, columnNames[1],columnNames[2],columnNames[0]);
	}

	@Override
	public final IWDParcours createTraversal(final WDObjet p_clef,final WDObjet p_deb,final WDObjet p_fin,final boolean p_dansSens,final boolean p_bModeConstant) {
		// Every argument (key, start, end, direction flag and constant-mode flag) is passed
		// unchanged, and this collection is the traversal's source.
		return new DataCollectionParcours(this, p_clef, p_deb, p_fin, p_dansSens, p_bModeConstant);
	}

	@Override
	protected final DataItem createItem(final Cursor p_cursor) {
		return new WDContactNote(p_cursor);
	}

	// Wraps the raw value in a note before handing it to the collection
	@Override
	public final void insertElement(final WDObjet p_note, final WDObjet p_langue, final int p_texteProvenance) {
		// A fresh note is made for each call, so the collection receives a new note object rather
		// than the caller's value object.
		final WDContactNote t_note = new WDContactNote();
		t_note.setValeur(p_note);
		// The language and text-origin arguments are forwarded untouched; only the element changes
		// from the raw value to the wrapping note.
		super.insertElement(t_note, p_langue, p_texteProvenance);
	}

	@Override
	public final Class<WDContactNote> getItemClass() {
		return WDContactNote.class;
	}

	@Override
	public final WDObjet createObject() {
		return new WDContactNote();
	}
}
