package fr.pcsoft.wdjava.ui.paging.loader;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.utils.PeriodicTask;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hyperfile.api.HyperFileException;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Tache de chargement asynchrone (par paquet) des lignes du binding courant.
 */
final class ForwardFetchTask extends PeriodicTask {
	
	/**
	 * Lien vers l'instance du modèle de binding associé à la pagination.
	 */
	final AbstractBindingModel adapter;
	
	/**
	 * Instanciation de la tache de chargement des lignes.
	 * @param _adapter le nouveau lien vers le modèle de binding associé.
	 */
	public ForwardFetchTask(AbstractBindingModel _adapter) {
		super(300);
		adapter = _adapter;
	}
	
	@Override
	public final void execute() {
		final int iNbElement = Math.max(1000,adapter.loadedCount);
		try {
			// On charge les n enregistrements suivants ...
			final long lNbCharge = (long) (iNbElement * 1.5);
			final long lResult = adapter.query.getConnection().fetch(adapter.query.getHandle(), adapter.queryItem.getId(), lNbCharge, 0);
			if( lResult < lNbCharge ) {
				// On a chargé moins de données que demandé, donc il n'y a plus de données suivantes
				// => on arrête le loader.
				AbstractBindingModel.stopTask(adapter);
			}
			adapter.loadedCount += lResult;
			adapter.getContentHeight();
			adapter.updateLayout();
			if( adapter.loadedCount > adapter.listControl.getRowCount() ) {
				final int iNbItemVisible = adapter.listControl.getModelItemCount();
				if( iNbItemVisible < adapter.computeVisibleCount(false) ) {
					adapter.loadPage(adapter.getStartIndex());
				}
			}
		}
		catch(WDJNIException _jniException) {
			WDHF_Manager.handleJNIException(_jniException, adapter.query.getConnection());
		}
		catch(HyperFileException _e) {
			WDErreurManager.reportError(_e);
		}
	}
	
}
