/*
 * A note record keeps its text as the record's own value rather than as a property; the text is
 * blank for a new record or read from Note.NOTE.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

/** Note d'un contact : sa valeur est le texte de la note. */
public class WDContactNote extends ContactDataRecord {
	private String note = "";

	public WDContactNote() {
	}

	public WDContactNote(Cursor cursor) {
		super(cursor);
		this.note = CursorHelper.getStringColumn(cursor, CommonDataKinds.Note.NOTE);
	}

	@Override
	public WDObjet getValeur() {
		return new WDChaine(this.note);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		final String texte = valeur.getString();
		// Setting the same text changes nothing; a different text marks the record modified only
		// when id is non-negative.
		if (!this.note.equals(texte)) {
			this.note = texte;
			this.modified = this.id >= 0L;
		}
	}
}
