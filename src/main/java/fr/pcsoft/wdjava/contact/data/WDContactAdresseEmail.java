/*
 * An e-mail record starts with one empty value or reads the Email.ADDRESS column into rank 1,
 * which EmailAddressPropertyMap exposes as Adresse.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

/** Adresse e-mail d'un contact (propriété Adresse). */
public class WDContactAdresseEmail extends ContactValuesRecord {
	public WDContactAdresseEmail() {
		super(EmailAddressPropertyMap.propertyIndexes, 1);
	}

	public WDContactAdresseEmail(Cursor cursor) {
		super(EmailAddressPropertyMap.propertyIndexes, cursor, CommonDataKinds.Email.ADDRESS);
	}
}
