/*
 * A web address record holds one value, blank or read from Website.URL, and exposes it through
 * rank 1 of WebAddressPropertyMap.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

/** Adresse web d'un contact (propriété Adresse). */
public class WDContactAdresseWeb extends ContactValuesRecord {
	public WDContactAdresseWeb() {
		super(WebAddressPropertyMap.propertyIndexes, 1);
	}

	public WDContactAdresseWeb(Cursor cursor) {
		super(WebAddressPropertyMap.propertyIndexes, cursor, CommonDataKinds.Website.URL);
	}
}
