package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Noeud du dessin vectoriel qui accepte une transformation.
 */
interface Transformable {
}
