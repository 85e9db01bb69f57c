/*
 * Persistence code uses it to tell windows, fields and columns apart, read their name and parent
 * window, and set their persistence node.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Élément d'interface (fenêtre, champ ou colonne) vu par la persistance.
 */
public interface UIElement
{
	public boolean isFenetre();

	public boolean isChamp();

	public boolean isColonne();

	public String getName();

	public WDFenetre getFenetreMere();

	public void setNomNoeudPersistance(String p_nom, int p_type);
}
