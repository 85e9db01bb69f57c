package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ de saisie édité à travers un masque de saisie.
 */
public interface ChampDescriptor
{
	/** Début de la sélection dans le texte saisi. */
	public int getDebutSelection();

	/** Fin de la sélection dans le texte saisi. */
	public int getFinSelection();

	/** Le focus passe-t-il au champ suivant quand le masque est rempli ? */
	public boolean isFinSaisieAutomatique();

	/** Modifie la valeur du champ (sans passer par le masque). */
	public void modifValeurInterne(String p_valeur);
}
