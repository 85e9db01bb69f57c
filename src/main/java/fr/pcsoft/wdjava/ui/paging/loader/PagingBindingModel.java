/*
 * Binding model base that adds a ready flag, false at the start, which tells when the loaded page
 * may be shown.
 */
package fr.pcsoft.wdjava.ui.paging.loader;

import fr.pcsoft.wdjava.ui.champs.BindingChamp;

/**
 * Modèle de pagination dont les données sont prêtes une fois la page chargée (voir RefreshRunnable).
 */
abstract class PagingBindingModel extends AbstractBindingModel {

	/**
	 * Vrai quand la page chargée peut être affichée.
	 */
	boolean ready = false;

	PagingBindingModel(BindingChamp _listControl) {
		super(_listControl);
	}
}
