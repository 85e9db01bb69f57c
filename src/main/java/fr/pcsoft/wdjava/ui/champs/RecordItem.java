/*
 * Pairs a list item with the record it shows; the record stays -1 until setRecord is called.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * Elément d'un champ lié à un fichier de données : il retient le numéro de l'enregistrement qu'il affiche.
 */
public class RecordItem implements ListItem
{
	/** Numéro de l'enregistrement, -1 si aucun. */
	private int record = -1;

	public int getRecord()
	{
		return record;
	}

	public void setRecord(int p_record)
	{
		record = p_record;
	}
}
