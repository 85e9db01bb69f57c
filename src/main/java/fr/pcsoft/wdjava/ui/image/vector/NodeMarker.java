package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Adds no members to Transformable; implementers carry it as an extra type.
 */
interface NodeMarker extends Transformable {
   
}
