package fr.pcsoft.wdjava.core.types;

/** Marque les types numériques WL. */
public interface NumericType
{
}
