/*
 * Names the properties of a drawing node; setProperty logs these names.
 */
package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Propriétés d'un noeud du dessin vectoriel.
 */
enum PaintProperty {
   X, Y, DX, DY, WIDTH, HEIGHT, ALPHA, TEXT
}
