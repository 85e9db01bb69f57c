/*
 * A phone record keeps one value, blank or read from Phone.NUMBER, and exposes it through
 * NumeroPropertyIndex.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

/** Numéro de téléphone d'un contact (propriété Numero). */
public class WDContactTelephone extends ContactValuesRecord {
	public WDContactTelephone() {
		super(NumeroPropertyIndex.propertyIndexes, 1);
	}

	public WDContactTelephone(Cursor cursor) {
		super(NumeroPropertyIndex.propertyIndexes, cursor, CommonDataKinds.Phone.NUMBER);
	}
}
