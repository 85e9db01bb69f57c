package fr.pcsoft.wdjava.marker;

/**
 * Interface pour tagger certaines classes.
 */
public interface Marker
{
}
