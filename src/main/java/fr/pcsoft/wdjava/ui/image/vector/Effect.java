package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Effet appliqué à un noeud du dessin vectoriel.
 */
interface Effect {
}
