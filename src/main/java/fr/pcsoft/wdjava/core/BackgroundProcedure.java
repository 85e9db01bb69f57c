package fr.pcsoft.wdjava.core;

/**
 * Procédure 4GL exécutée en tâche de fond.
 */
public interface BackgroundProcedure extends ProcedureRef {
}
