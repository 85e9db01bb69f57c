package fr.pcsoft.wdjava.ui.dessin.canvas;

/**
 * Surface de dessin.
 */
public interface DrawingSurface {

}
