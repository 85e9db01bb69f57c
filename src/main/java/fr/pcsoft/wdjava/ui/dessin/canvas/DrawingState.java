package fr.pcsoft.wdjava.ui.dessin.canvas;

import fr.pcsoft.wdjava.ui.cadre.Frame;

public final class DrawingState {

	/**
	 * cadre.
	 */
	public Frame frame = null;

	/**
	 * Remplissage associŽ au canvas.
	 */
	public Style fillStyle = null;

	/**
	 * Couleur de remplissage associŽ ˆ l'objet
	 */
	public Marker fillMarker = null;

	/**
	 * Ligne associŽ au canvas.
	 */
	public Style lineStyle = null;

	/**
	 * Couleur de ligne associŽe ˆ l'objet
	 */
	public Marker lineMarker = null;

}
