/*
 * Checks ContactFunctions.findContact against a Robolectric content provider registered under the
 * contacts authority. The provider answers every query with the same two rows, or throws a
 * SecurityException when its static refused flag is set. This lets one test switch between a
 * readable address book and a denied one without registering the provider again.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@RunWith(RobolectricTestRunner.class)
public class ContactFunctionsTest {

	/** The phone's address book: two contacts, or a refusal when READ_CONTACTS is not granted. */
	public static class AddressBook extends ContentProvider {
		/**
		 * Static so the test can flip it on the instance Robolectric created; every query reads
		 * it, and the test sets it explicitly before each call instead of relying on its default.
		 */
		static boolean refused;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (refused) {
				throw new SecurityException("READ_CONTACTS");
			}
			// The rows are built against whatever projection the caller passes, and
			// MatrixCursor.addRow throws if the column count differs, so the caller must ask for
			// exactly two columns, an id then a name.
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[]{7L, "Ana"});
			c.addRow(new Object[]{9L, "Bea"});
			return c;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	// garrContacts as win_Edicion reads it (get(index).getProp(PROP_NOMAFFICHE)); a refused
	// permission is reported and the call returns false.
	@Test
	public void contactsAreReadFromTheAddressBook() {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		AddressBook.refused = false;
		WDObjet contacts = ContactFunctions.findContact(null);
		// Index 2 returns the second row, Bea, so contacts are indexed from 1.
		assertEquals("Bea", contacts.get(new WDEntier4(2)).getProp(EWDPropriete.PROP_NOMAFFICHE).getString());

		AddressBook.refused = true;
		// With the permission refused, the call returns a false value instead of throwing, and the
		// SecurityException's message is what the error manager records.
		assertFalse(ContactFunctions.findContact(null).getBoolean());
		assertEquals("READ_CONTACTS", WDErreurManager.getLastMessage());
	}
}
