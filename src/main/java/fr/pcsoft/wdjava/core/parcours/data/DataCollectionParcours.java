/*
 * Traversal object that DataCollection.createTraversal hands out for a FOR EACH, built from the
 * collection, an optional key and bounds, the direction and a constant-mode flag.
 */
package fr.pcsoft.wdjava.core.parcours.data;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.data.DataCollection;

/**
 * Parcours (POUR TOUT) des éléments d'une DataCollection, avec une clé et des bornes facultatives,
 * dans un sens ou dans l'autre. Rien dans le projet ne le fait encore avancer.
 */
public class DataCollectionParcours implements IWDParcours
{
	public DataCollectionParcours(DataCollection collection, WDObjet clef, WDObjet debut, WDObjet fin, boolean dansSens, boolean modeConstant)
	{
	}
}
