/*
 * Queries the Android contacts provider for id and display name, optionally filtering one column
 * with a LIKE substring match. Each row becomes a WDContact, and the contacts are packed into a
 * 4GL array. A SecurityException from the provider, such as one raised for a missing contacts
 * permission, becomes a ContactException for the caller.
 */
package fr.pcsoft.wdjava.contact;

import java.util.ArrayList;
import java.util.List;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** Recherche des contacts du carnet d'adresses du téléphone. */
public final class ContactFinder
{
	private ContactFinder()
	{
	}

	/**
	 * Les contacts du carnet (la source par défaut ; mode 1 : la liste des contacts, le seul mode
	 * employé) dont la colonne nom contient valeur, tous si nom est null, dans l'ordre des noms
	 * affichés : un tableau 4GL de WDContact.
	 */
	public static WDObjet find(WDContactSource source, int mode, String nom, String valeur) throws ContactException
	{
		List<WDObjet> contacts = new ArrayList<>();
		// nom is pasted into the selection as a column name, while valeur is passed as a bound
		// argument wrapped in %, so valeur "an" matches "Jean"; try-with-resources closes the
		// cursor.
		try (Cursor c = AppContext.getInstance().context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
				new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
				nom == null ? null : nom + " LIKE ?", nom == null ? null : new String[]{"%" + valeur + "%"},
				ContactsContract.Contacts.DISPLAY_NAME))
		{
			// A null cursor yields an empty array rather than an error.
			while (c != null && c.moveToNext())
			{
				contacts.add(new WDContact(c.getLong(0), c.getString(1)));
			}
		}
		catch (SecurityException e)
		{
			throw new ContactException(e);
		}
		WDTableauSimple tableau = new WDTableauSimple(new int[]{0});
		tableau.setValeur(new WDSerie(contacts.toArray(new WDObjet[0])));
		return tableau;
	}
}
