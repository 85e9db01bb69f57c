/*
 * A SIP record keeps one value, blank or taken from SipAddress.SIP_ADDRESS, and exposes it as
 * Adresse through rank 1 of SipAddressPropertyMap.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

/** Adresse SIP d'un contact (propriété Adresse). */
public class WDContactAdresseSIP extends ContactValuesRecord {
	public WDContactAdresseSIP() {
		super(SipAddressPropertyMap.propertyIndexes, 1);
	}

	public WDContactAdresseSIP(Cursor cursor) {
		super(SipAddressPropertyMap.propertyIndexes, cursor, CommonDataKinds.SipAddress.SIP_ADDRESS);
	}
}
