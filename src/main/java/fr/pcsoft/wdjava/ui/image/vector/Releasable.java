/*
 * Contract for vector drawing objects that release what they hold.
 */
package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Objet du dessin vectoriel qui libère ce qu'il retient.
 */
interface Releasable {
   void release();
}
