/*
 * Array of a DataOwner's sub-items, loaded lazily. The first get or insert asks the subclass for a
 * cursor over the owner's rows, turns each row into an item with createItem and closes the cursor.
 * The loaded flag is set before the query, so a null cursor is never queried again and the list
 * then holds only inserted items.
 */
package fr.pcsoft.wdjava.core.poo.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.data.DataCollectionParcours;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

/**
 * Tableau 4GL (base 1) des sous-éléments d'un propriétaire (les numéros d'un contact ...) : les
 * éléments sont lus au premier accès, un par ligne du curseur que donne la classe fille.
 */
public abstract class DataCollection extends WDCollection
{
	private final DataOwner owner;
	private boolean lu;

	public DataCollection(DataOwner owner)
	{
		this.owner = owner;
	}

	/** Code du type 4GL des éléments. */
	public abstract int getItemType();

	/** Les lignes des éléments du propriétaire (null si elles ne peuvent pas être lues). */
	protected abstract Cursor queryCursor(DataOwner owner);

	protected abstract DataItem createItem(Cursor cursor);

	public abstract Class<? extends WDObjet> getItemClass();

	/** Un nouvel élément vide. */
	public abstract WDObjet createObject();

	public IWDParcours createTraversal(WDObjet clef, WDObjet debut, WDObjet fin, boolean dansSens, boolean modeConstant)
	{
		return new DataCollectionParcours(this, clef, debut, fin, dansSens, modeConstant);
	}

	private void charge()
	{
		if (!lu)
		{
			lu = true;
			Cursor cursor = queryCursor(owner);
			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					elements.add(createItem(cursor));
				}
				CursorHelper.closeCursor(cursor);
			}
		}
	}

	/** Insère l'élément à l'indice donné (base 1), à la fin si l'indice est hors du tableau ; la clé ne change pas la place. */
	public void insertElement(WDObjet element, WDObjet clef, int indice)
	{
		charge();
		// An index from 1 to the size inserts before the item at that position and shifts the
		// rest: with 3 items, index 2 puts the new item second, while 0, a negative index or 4 and
		// above append it.
		elements.add(indice >= 1 && indice <= elements.size() ? indice - 1 : elements.size(), element);
	}

	@Override
	public WDObjet get(int indice)
	{
		// Items are loaded before indexing, so the first read already sees the rows.
		charge();
		return super.get(indice);
	}
}
