package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.ChampBase;

/**
 * Attribut (colonne) d'un champ conteneur.
 */
public class AttributChamp extends ChampBase
{
}
