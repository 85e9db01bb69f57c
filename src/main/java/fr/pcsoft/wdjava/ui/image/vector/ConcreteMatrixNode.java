/*
 * A final matrix-holding node that adds only the NodeMarker type to BaseMatrixNode.
 */
package fr.pcsoft.wdjava.ui.image.vector;

final class ConcreteMatrixNode extends BaseMatrixNode implements NodeMarker {

}
