/*
 * An event record keeps one raw text value, blank or read from Event.START_DATE without any
 * parsing, and exposes it through DateBrutePropertyIndex.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

/** Événement d'un contact (anniversaire ...) : sa date telle qu'elle est écrite (propriété DateBrute). */
public class WDContactEvenement extends ContactValuesRecord {
	public WDContactEvenement() {
		super(DateBrutePropertyIndex.propertyIndexes, 1);
	}

	public WDContactEvenement(Cursor cursor) {
		super(DateBrutePropertyIndex.propertyIndexes, cursor, CommonDataKinds.Event.START_DATE);
	}
}
