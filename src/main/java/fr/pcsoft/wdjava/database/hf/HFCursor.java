/*
 * Holds a record number that HFQuery reads and writes directly; setCurrentCursor can share the
 * same object by reference.
 */
package fr.pcsoft.wdjava.database.hf;

/**
 * Position dans un fichier de données : le numéro de l'enregistrement sur lequel elle se trouve
 * (0 : aucun, avant le premier).
 */
public final class HFCursor
{
	long numero;

	/** Identifiant de l'enregistrement de la position (son numéro), 0 s'il n'y en a pas. */
	public long getId()
	{
		return numero;
	}
}
