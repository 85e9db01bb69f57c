/*
 * Wraps the single SQLite database that holds the data files and answers counting questions about
 * one file, given its handle. Every count goes through compte, which turns the handle into a table
 * name with WDHF_Manager.getFichier and runs SELECT COUNT(*) with bound values. HFQuery uses base
 * directly for reads and inserts.
 */
package fr.pcsoft.wdjava.database.hf;

import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.database.hyperfile.api.HyperFileException;

/**
 * Connexion à la base SQLite qui contient les fichiers de données ; un fichier y est désigné par
 * sa poignée (HFQuery.getHandle()) et un enregistrement par son numéro.
 */
public final class HFConnection
{
	/**
	 * Package-private so that HFQuery can query and insert; it is closed through close, which
	 * WDHF_Manager.fermerTout calls.
	 */
	final SQLiteDatabase base;

	HFConnection(SQLiteDatabase base)
	{
		this.base = base;
	}

	/** Vrai quand le fichier peut être lu : un fichier de données l'est tant que la base est ouverte. */
	public boolean isExecuted(long poignee)
	{
		return base.isOpen();
	}

	/** Nombre d'enregistrements du fichier. */
	public long getRecordCount(long poignee) throws HyperFileException
	{
		return compte(poignee, "", new String[0]);
	}

	/** Vrai si l'enregistrement de numéro id existe dans le fichier. */
	public boolean hasCurrentRecord(long poignee, long id) throws HyperFileException
	{
		return compte(poignee, " WHERE rowid = ?", new String[]{String.valueOf(id)}) > 0;
	}

	/**
	 * Nombre d'enregistrements qui suivent l'enregistrement id (au plus nombre) : ce que l'on peut
	 * encore charger après lui. Le mode de chargement ne change pas ce nombre ici.
	 */
	public long fetch(long poignee, long id, long nombre, int mode) throws HyperFileException
	{
		// Counts the rows of a subquery bounded by LIMIT: with rows 1 to 10, id 4 and nombre 3 it
		// gives 3, and with nombre Long.MAX_VALUE it gives 6.
		return compte(poignee, " WHERE rowid IN (SELECT rowid FROM " + WDHF_Manager.getFichier(poignee).getTable()
				+ " WHERE rowid > ? ORDER BY rowid LIMIT ?)", new String[]{String.valueOf(id), String.valueOf(nombre)});
	}

	private long compte(long poignee, String condition, String[] valeurs) throws HyperFileException
	{
		try
		{
			return DatabaseUtils.longForQuery(base, "SELECT COUNT(*) FROM " + WDHF_Manager.getFichier(poignee).getTable() + condition, valeurs);
		}
		catch (SQLException e)
		{
			// Database errors reach callers as HyperFileException.
			throw new HyperFileException(e);
		}
	}

	void close()
	{
		base.close();
	}
}
