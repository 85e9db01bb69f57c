/*
 * Units for rendering durations, each holding its length in milliseconds; for example 150 in
 * HUNDREDTHS is 1500 ms.
 */
package fr.pcsoft.wdjava.core.types;

/** Unité dans laquelle une durée est rendue. */
public enum DurationUnit
{
    MILLISECONDS(1L),
    HUNDREDTHS(10L);

    /** Nombre de millisecondes d'une unité. */
    public final long millis;

    DurationUnit(long millis)
    {
        this.millis = millis;
    }
}
