package fr.pcsoft.wdjava.core;

/**
 * Procédure WL appelée en fin de traitement (rappel).
 */
public interface Callback extends ProcedureRef, CallbackTarget {
}
