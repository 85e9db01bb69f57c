package fr.pcsoft.wdjava.ui.paging.loader;

/**
 * Tache de rafraichissement des données du binding.
 */
final class RefreshRunnable implements Runnable {
	
	/**
	 * Représentation de l'objet de pagination associé au loader.
	 */
	final PagingBindingModel owner;
	
	/**
	 * Constructeur de la tache de rafraichissement de données.
	 * @param _owner le nouvel objet de pagination associé au loader. 
	 */
	RefreshRunnable(PagingBindingModel _owner) {
		owner = _owner;
	}
	
	@Override
	public final void run() {
		owner.ready = true;
		owner.listControl.notifyDataSetChanged();
	}
	
}
