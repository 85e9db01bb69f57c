/*
 * Unit for reading bare numbers as durations, with its length in milliseconds: with DEFAULT_UNIT a
 * bare 3 reads as 3000 ms.
 */
package fr.pcsoft.wdjava.core.types;

/** Unité dans laquelle un nombre sans unité est lu (un délai en secondes par défaut). */
public enum ValueUnit
{
    DEFAULT_UNIT(1000L);

    /** Nombre de millisecondes d'une unité. */
    public final long millis;

    ValueUnit(long millis)
    {
        this.millis = millis;
    }
}
