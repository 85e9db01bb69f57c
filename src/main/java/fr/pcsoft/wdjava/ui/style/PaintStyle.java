/*
 * Declares the one value a fill style exposes: its colour as an int.
 */
package fr.pcsoft.wdjava.ui.style;

/**
 * Style de remplissage : sa couleur.
 */
public interface PaintStyle {
	public int getColor();
}
