/*
 * A postal address record holds five text values, either blank or read from the StructuredPostal
 * columns.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

/** Adresse postale d'un contact (propriétés Rue, Ville, CodePostal, Region, Pays ; la position géographique n'est pas connue). */
public class WDContactAdressePostale extends ContactValuesRecord {
	public WDContactAdressePostale() {
		super(AddressPropertyIndex.propertyIndexes, 5);
	}

	public WDContactAdressePostale(Cursor cursor) {
		// Street, city, postcode, region and country fill ranks 1 to 5 in this order, so
		// AddressPropertyIndex must follow the same order.
		super(AddressPropertyIndex.propertyIndexes, cursor, CommonDataKinds.StructuredPostal.STREET, CommonDataKinds.StructuredPostal.CITY, CommonDataKinds.StructuredPostal.POSTCODE, CommonDataKinds.StructuredPostal.REGION, CommonDataKinds.StructuredPostal.COUNTRY);
	}
}
