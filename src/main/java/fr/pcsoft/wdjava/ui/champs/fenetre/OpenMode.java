package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Mode d'ouverture d'une fenêtre.
 */
public enum OpenMode
{
	/** Ouverture modale : l'appel attend la fermeture de la fenêtre et rend sa valeur renvoyée. */
	OPEN,
	/** Ouverture non modale : l'appel rend la main aussitôt. */
	SHOW
}
