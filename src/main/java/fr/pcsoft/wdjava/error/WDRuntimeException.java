/*
 * A runtime failure of a media function; a catch of MediaException also catches it, and the coded
 * form passes a null detail.
 */
package fr.pcsoft.wdjava.error;

/**
 * Erreur d'exécution d'une fonction média, rapportée comme une erreur de média.
 */
public class WDRuntimeException extends MediaException {
    public WDRuntimeException(String message) {
        super(message);
    }

    public WDRuntimeException(String message, String detail) {
        super(message, detail);
    }

    public WDRuntimeException(String message, int code) {
        super(message, null, code);
    }
}
