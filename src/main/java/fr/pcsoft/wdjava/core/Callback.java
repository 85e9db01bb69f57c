package fr.pcsoft.wdjava.core;

/**
 * Procédure 4GL appelée en fin de traitement (rappel).
 */
public interface Callback extends ProcedureRef, CallbackTarget {
}
