package fr.pcsoft.wdjava.core;

/**
 * Procédure WL exécutée en tâche de fond.
 */
public interface BackgroundProcedure extends ProcedureRef {
}
