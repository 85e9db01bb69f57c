/*
 * Gives persistence what identifies a field's value: its name, enclosing field, QUID, checksum,
 * and the node and support type it is stored under.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ dont la valeur peut être mémorisée par la persistance.
 */
public interface Champ
{
	/** Champ englobant, null au plus haut niveau. */
	public Champ getSuperChamp();

	public String getNom();

	public long getQUID();

	public String getChecksum();

	public String getNomNoeudPersistance();

	public int getTypeSupportPersistance();

	public void setNomNoeudPersistance(String p_nom, int p_type);
}
