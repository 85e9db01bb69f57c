/*
 * Adds table rows from generated code, turning each value into a WDChaine of its text before
 * handing the row to ChampLignes.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Table : des lignes de valeurs (une par colonne).
 */
public class ChampTable extends ChampLignes
{
	/** Ajoute une ligne ; une valeur qui n'est pas une valeur 4GL est prise par son texte. Rend le numéro de la ligne. */
	public WDEntier4 _tableAjouteLigne(Object[] p_valeurs)
	{
		WDObjet[] ligne = new WDObjet[p_valeurs.length];
		for(int i = 0; i < ligne.length; i++)
			ligne[i] = p_valeurs[i] instanceof WDObjet ? new WDChaine(((WDObjet) p_valeurs[i]).getString()) : new WDChaine(String.valueOf(p_valeurs[i]));
		return new WDEntier4(ajouterLigne(ligne));
	}
}
