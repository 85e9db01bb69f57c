/*
 * Holds the text values of one typed contact data row and exposes them as 4GL properties. Each
 * subclass passes a table indexed by EWDPropriete ordinal whose entries are 1-based ranks into
 * values, where 0 means the property is not one of its own. Properties without a rank fall through
 * to the parent record. The values start either blank from a count or from named cursor columns.
 */
package fr.pcsoft.wdjava.contact.data;

import java.util.Arrays;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

/**
 * Élément de contact typé dont les valeurs sont des textes, chacune lue dans une colonne et rendue
 * par une propriété : la table de la classe donne pour chaque propriété le rang (base 1) de sa valeur.
 */
abstract class ContactValuesRecord extends ContactTypedDataRecord {
	private final int[] propertyIndexes;
	private final String[] values;

	ContactValuesRecord(int[] propertyIndexes, int count) {
		this.propertyIndexes = propertyIndexes;
		this.values = new String[count];
		Arrays.fill(this.values, "");
	}

	/**
	 * Column order fixes the ranks: columns[0] is rank 1, so the subclass table must follow the
	 * same order.
	 */
	ContactValuesRecord(int[] propertyIndexes, Cursor cursor, String... columns) {
		super(cursor);
		this.propertyIndexes = propertyIndexes;
		this.values = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			this.values[i] = CursorHelper.getStringColumn(cursor, columns[i]);
		}
	}

	// Le type Android de la ligne est gardé tel quel.
	@Override
	protected int mapType(int type) {
		return type;
	}

	private int rank(EWDPropriete propriete) {
		final int index = this.propertyIndexes[propriete.ordinal()];
		// Example: entry 3 with five values gives slot 2. Entry 0 gives -1, and so does any entry
		// above values.length, which sends the property to the parent.
		return index <= this.values.length ? index - 1 : -1;
	}

	private void setValue(int rank, String value) {
		if (!this.values[rank].equals(value)) {
			this.values[rank] = value;
			// Only a real change touches modified; it becomes true when id is non-negative and
			// false otherwise.
			this.modified = this.id >= 0L;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		final int rank = this.rank(propriete);
		return rank >= 0 ? new WDChaine(this.values[rank]) : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet objet) {
		final int rank = this.rank(propriete);
		if (rank >= 0) {
			this.setValue(rank, objet.getString());
			return;
		}
		super.setProp(propriete, objet);
	}

	@Override
	public void setProp(EWDPropriete propriete, String string) {
		final int rank = this.rank(propriete);
		if (rank >= 0) {
			this.setValue(rank, string);
			return;
		}
		super.setProp(propriete, string);
	}

	@Override
	public void razVariable() {
		super.razVariable();
		// The parent clears its own state first, then every value is reset to an empty string.
		Arrays.fill(this.values, "");
	}
}
