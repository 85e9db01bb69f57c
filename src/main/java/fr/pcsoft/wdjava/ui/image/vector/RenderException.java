/*
 * Unchecked rendering error, so callers need not declare it; it carries only a message.
 */
package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Erreur de rendu du dessin vectoriel (valeur d'attribut invalide, effet non supporté).
 */
final class RenderException extends RuntimeException {
   public RenderException(String message) {
      super(message);
   }
}
