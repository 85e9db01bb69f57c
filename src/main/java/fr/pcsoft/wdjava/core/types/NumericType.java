package fr.pcsoft.wdjava.core.types;

/** Marque les types numériques 4GL. */
public interface NumericType
{
}
