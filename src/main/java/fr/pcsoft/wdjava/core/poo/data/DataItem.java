package fr.pcsoft.wdjava.core.poo.data;

import fr.pcsoft.wdjava.core.WDObjet;

/** Élément d'une DataCollection. */
public abstract class DataItem extends WDObjet
{
}
