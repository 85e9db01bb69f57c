package fr.pcsoft.wdjava.core.parcours;

/** Parcours 4GL (POUR TOUT) d'une collection. */
public interface IWDParcours
{
}
