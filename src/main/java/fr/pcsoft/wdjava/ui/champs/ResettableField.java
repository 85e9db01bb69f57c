package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ conteneur qui peut être vidé (RAZ) et passer le focus au champ suivant.
 */
public interface ResettableField
{
	/** Remet les champs contenus à leur valeur vide. */
	public void raz(boolean p_multiLigne);

	/** Le premier attribut (colonne) du champ, null s'il n'en a pas. */
	public AttributChamp getPremierAttribut();

	/** Donne le focus au champ suivant. */
	public void transfererFocus();
}
