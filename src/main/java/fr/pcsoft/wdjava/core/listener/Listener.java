package fr.pcsoft.wdjava.core.listener;

/**
 * Observateur d'objets de type T.
 *
 * @param <T> le type des objets observés.
 */
public interface Listener<T>
{
}
