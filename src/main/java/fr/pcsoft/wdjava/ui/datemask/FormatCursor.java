/*
 * Describes one portion of a date or time mask: the editor that owns it, its type code, its fixed
 * width (or 0 when variable), and its start index, which begins at 0. The start index is the only
 * field that can change after construction.
 */
package fr.pcsoft.wdjava.ui.datemask;

/**
 * Portion d'un masque de date ou d'heure (année, mois, jour, heures...).
 * Types : 0 année sur 4 chiffres, 1 année sur 2 chiffres, 2/3 nom long/court du mois, 4/5 mois en chiffres,
 * 6/7 nom long/court du jour, 8/9 jour en chiffres, 10/11 heures (12h/24h), 12 minutes, 13 secondes,
 * 14 centièmes, 16 AM/PM, 17 millisecondes.
 */
final class FormatCursor
{
	/** Le gestionnaire du masque auquel appartient la portion. */
	final DateTimeMaskEditor owner;

	/** Type de la portion. */
	final int type;

	/** Largeur en caractères (0 : variable). */
	final int length;

	/** Indice du premier caractère de la portion dans la liste des portions du masque. */
	int start = 0;

	FormatCursor(DateTimeMaskEditor owner, int type, int length)
	{
		this.owner = owner;
		this.type = type;
		this.length = length;
	}
}
