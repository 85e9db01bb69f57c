package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ResettableField;

/**
 * Champ fenêtre interne : un champ qui contient les champs d'une autre fenêtre.
 */
public abstract class WDFenetreInterne extends ChampBase implements ResettableField
{
}
