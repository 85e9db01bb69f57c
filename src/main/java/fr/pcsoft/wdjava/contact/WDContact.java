/*
 * Wraps one phone contact as a 4GL object that holds only its provider id and display name.
 * NomAffiche is answered locally, and every other property goes to WDObjet. queryData uses the
 * stored id to fetch the contact's rows of one MIME type from ContactsContract.Data.
 */
package fr.pcsoft.wdjava.contact;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.data.DataOwner;
import fr.pcsoft.wdjava.core.types.WDChaine;

/** Contact 4GL : un contact du carnet d'adresses du téléphone (ContactsContract.Contacts). */
public class WDContact extends WDObjet implements DataOwner
{
	private final long id;
	private final String nomAffiche;

	WDContact(long id, String nomAffiche)
	{
		this.id = id;
		// A null display name is stored as an empty string, so NomAffiche never yields null.
		this.nomAffiche = nomAffiche == null ? "" : nomAffiche;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_NOMAFFICHE)
		{
			return new WDChaine(nomAffiche);
		}
		return super.getProp(propriete);
	}

	/**
	 * Les lignes de données (ContactsContract.Data) du contact qui sont du type MIME donné, avec ces
	 * colonnes ; null (et l'erreur signalée) si elles ne peuvent pas être lues.
	 */
	public static Cursor queryData(WDContact contact, String typeMime, String... colonnes)
	{
		// The caller owns the returned cursor and must close it; any runtime failure, a
		// SecurityException included, is reported and turned into null.
		try
		{
			return AppContext.getInstance().context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, colonnes,
					ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
					new String[]{String.valueOf(contact.id), typeMime}, null);
		}
		catch (RuntimeException e)
		{
			WDErreurManager.reportError(e);
			return null;
		}
	}
}
