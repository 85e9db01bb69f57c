package fr.pcsoft.wdjava.ui.dessin.canvas;

public interface Paintable {
	
	/**
	 * Renvoie le canvas associ.
	 * 
	 * @return canvas.
	 */
	public DrawingSurface getDrawable();
	
}
