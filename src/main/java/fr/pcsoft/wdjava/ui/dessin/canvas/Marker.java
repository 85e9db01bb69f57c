package fr.pcsoft.wdjava.ui.dessin.canvas;

/**
 * Marker.
 */
public interface Marker {

}
