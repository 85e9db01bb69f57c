/*
 * Base for records read from an Android content provider row, tracking the row identifier and a
 * modified flag that reset and razVariable keep consistent. A record built from a Cursor takes its
 * identifier from the BaseColumns._ID column, while a record built without one keeps -1, meaning
 * not yet stored. Subclasses supply the delete operation and may override type, release and the
 * two state changes.
 */
package fr.pcsoft.wdjava.core.poo.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

/**
 * Élément lu dans une ligne d'un fournisseur de contenu Android, pour un propriétaire T : son
 * identifiant de ligne (négatif tant qu'il n'est pas enregistré) et s'il a été modifié depuis.
 */
public abstract class DataRecord<T extends DataOwner> extends DataItem
{
	/**
	 * -1 marks a record with no provider row; any value of 0 or more is a stored row id.
	 */
	protected long id = -1L;
	protected boolean modified;

	public DataRecord()
	{
	}

	public DataRecord(Cursor cursor)
	{
		id = CursorHelper.getLongColumn(cursor, BaseColumns._ID);
	}

	/** Opération qui supprime la ligne de l'élément (null s'il n'est pas enregistré). */
	public abstract ContentProviderOperation.Builder getDeleteOperation();

	/** L'élément devient un nouvel élément, pas encore enregistré. */
	public void reset()
	{
		id = -1L;
		modified = false;
	}

	/** Remise à zéro des valeurs : un élément enregistré est alors modifié. */
	public void razVariable()
	{
		// A stored record (id 0 or more) is flagged modified, since its cleared values now differ
		// from its row; an unsaved record stays unmodified.
		modified = id >= 0L;
	}

	/** Libère ce que l'élément retient ; l'élément de base ne retient rien. */
	public void release()
	{
	}

	/** Type de l'élément (domicile, travail ...) : 0 pour un élément qui n'a pas de type. */
	public WDObjet getType()
	{
		// A new WDEntier4 is built on each call.
		return new WDEntier4(0);
	}

	/** Un élément qui n'a pas de type ne le change pas. */
	public void setType(int type)
	{
	}
}
