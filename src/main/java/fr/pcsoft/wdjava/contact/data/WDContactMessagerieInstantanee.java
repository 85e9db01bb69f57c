/*
 * An instant messaging record keeps two values, blank or read from Im.DATA and then Im.PROTOCOL,
 * so rank 1 holds the address and rank 2 the protocol.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

/** Messagerie instantanée d'un contact (propriétés Adresse et Protocole). */
public class WDContactMessagerieInstantanee extends ContactValuesRecord {
	public WDContactMessagerieInstantanee() {
		super(AddressProtocolPropertyMap.propertyIndexes, 2);
	}

	public WDContactMessagerieInstantanee(Cursor cursor) {
		super(AddressProtocolPropertyMap.propertyIndexes, cursor, CommonDataKinds.Im.DATA, CommonDataKinds.Im.PROTOCOL);
	}
}
