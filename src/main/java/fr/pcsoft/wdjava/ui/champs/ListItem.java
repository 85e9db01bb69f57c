package fr.pcsoft.wdjava.ui.champs;

/**
 * Elément (ligne) d'un champ liste, table ou zone répétée.
 */
public interface ListItem
{
}
