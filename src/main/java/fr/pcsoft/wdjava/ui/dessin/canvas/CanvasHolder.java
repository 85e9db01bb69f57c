/*
 * Wraps an Android Canvas as a DrawingSurface, keeping the one received by the constructor in a
 * private field.
 */
package fr.pcsoft.wdjava.ui.dessin.canvas;

import android.graphics.Canvas;

public class CanvasHolder implements DrawingSurface {

	/**
	 * canvas
	 */
	private Canvas canvas = null;

	/**
	 * Constructeur.
	 * 
	 * @param canvas
	 *            canvas.
	 */
	public CanvasHolder(Canvas canvas) {
		this.canvas = canvas;
	}

}
