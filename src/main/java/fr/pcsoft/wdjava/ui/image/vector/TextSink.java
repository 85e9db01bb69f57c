/*
 * Receives each piece of text to draw, one call per piece.
 */
package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Destination d'une portion de texte à dessiner.
 */
interface TextSink {
   void draw(String text);
}
