/*
 * An implementation keeps a model of items addressed by index, which can be added, removed and
 * read. It reports layout figures such as items per row and element height, and refreshes its
 * display on notifyDataSetChanged. The programmatic-selection flag tells whether a selection
 * should raise an event.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Champ liste, table ou zone répétée lié à une source de données (fichier, requête), affiché par un adaptateur Android.
 */
public interface BindingChamp
{
	/** La sélection courante est-elle faite par programmation (pas d'événement de sélection) ? */
	public boolean isSelectionParProgrammation();

	public void setSelectionParProgrammation(boolean p_parProgrammation);

	/** Nombre d'éléments chargés dans le modèle. */
	public int getModelItemCount();

	/** Nombre de lignes du champ. */
	public int getRowCount();

	/**
	 * Indices address the loaded model, whose size getModelItemCount gives; that size can differ
	 * from getRowCount when a row holds several items.
	 */
	public void removeBindingItemAt(int p_indice);

	/** Ajoute un élément lié à l'indice donné ; null si le champ n'en ajoute pas. */
	public ListItem addBindingItem(int p_indice);

	public ListItem getItemAt(int p_indice);

	/** Nombre maximal d'éléments par ligne (1 pour une liste ou une table). */
	public int getMaxItemCountPerRow();

	/** Hauteur d'un élément, en pixels. */
	public int getElementHeight();

	/** Sélectionner un élément positionne-t-il la source sur son enregistrement ? */
	public boolean isChangeSourcePositionOnSelection();

	/** (Re)lie les colonnes ou attributs du champ aux rubriques de la source. */
	public void initLiaisonsBinding();

	/** Le code d'initialisation du champ est-il exécuté quand sa valeur change ? */
	public boolean isExecPCodeInit();

	/** Mémorise la valeur de l'élément donné. */
	public void setItemStoredValue(int p_indice, WDObjet p_valeur);

	/** Les données ont changé : l'affichage est rafraîchi. */
	public void notifyDataSetChanged();
}
