/*
 * Contract for an input mask that filters what is typed or pasted into a field and gives back the
 * text to display. processInput and processEdit return the new display text, after which
 * getSelectionStart and getSelectionEnd report the resulting selection; dispose releases the mask.
 */
package fr.pcsoft.wdjava.ui.datemask;

import fr.pcsoft.wdjava.ui.champs.ChampDescriptor;

/**
 * Masque de saisie d'un champ : il filtre la saisie et donne le texte affiché.
 */
public interface InputMask
{
	/**
	 * Traite une saisie (caractère tapé ou texte collé) à la position donnée.
	 *
	 * @return le texte affiché après la saisie.
	 */
	public String processInput(ChampDescriptor field, String buffer, int position, int mode, InputMask target);

	/**
	 * Traite une modification (insertion ou suppression) à la position donnée.
	 *
	 * @return le texte affiché après la modification, null si le masque ne la traite pas.
	 */
	public String processEdit(ChampDescriptor field, String buffer, int position, int mode, boolean insertAt, boolean delete);

	/** Libère le masque. */
	public void dispose();

	/**
	 * Sets the format text the mask applies; getFormat reads it back.
	 */
	public void setFormat(String format);

	public String getFormat();

	/** La saisie est-elle obligatoire ? */
	public boolean isRequired();

	/** Début de la sélection après la dernière saisie. */
	public int getSelectionStart();

	/** Fin de la sélection après la dernière saisie. */
	public int getSelectionEnd();
}
