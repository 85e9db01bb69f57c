/*
 * A float property value, 0 by default, with its owning node, null until set.
 */
package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Valeur d'une propriété, rattachée au noeud qui la possède.
 */
final class PaintValue {
   float value = 0f;
   BasePaintNode owner = null;
}
