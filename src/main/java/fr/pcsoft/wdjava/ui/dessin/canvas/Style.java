package fr.pcsoft.wdjava.ui.dessin.canvas;

/**
 * Style.
 */
public interface Style {

}
