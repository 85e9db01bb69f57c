package fr.pcsoft.wdjava.core.runtime.flags;

/** Genre d'un contexte d'appel. */
public enum ContextFlags
{
    /** Appel depuis une tâche de fond. */
    BACKGROUND
}
