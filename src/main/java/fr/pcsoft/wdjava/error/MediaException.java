/*
 * A media error built on CoreException; each constructor passes the message, and optionally the
 * detail and code, to the matching parent constructor.
 */
package fr.pcsoft.wdjava.error;

import fr.pcsoft.wdjava.core.exception.CoreException;

/**
 * Erreur d'un média (lecture, sélection).
 */
public class MediaException extends CoreException {
    public MediaException(String message) {
        super(message);
    }

    public MediaException(String message, String detail) {
        super(message, detail);
    }

    public MediaException(String message, String detail, int code) {
        super(message, detail, code);
    }
}
