/*
 * Holds one text value per rubrique; each one is created at construction, so no slot is ever null.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.types.WDChaine;

/** Enregistrement en cours d'un fichier de données : la valeur de chacune de ses rubriques, dans l'ordre de la description. */
public final class HFRecord
{
	final WDChaine[] valeurs;

	HFRecord(int nbRubriques)
	{
		valeurs = new WDChaine[nbRubriques];
		for (int i = 0; i < nbRubriques; i++)
		{
			valeurs[i] = new WDChaine();
		}
	}
}
