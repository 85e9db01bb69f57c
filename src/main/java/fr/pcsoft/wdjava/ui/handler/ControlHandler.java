package fr.pcsoft.wdjava.ui.handler;

/**
 * Objet qui gère les données d'un champ (liste, table, zone répétée).
 */
public interface ControlHandler
{
}
