package fr.pcsoft.wdjava.ui.paging.loader;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.utils.PeriodicTask;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hyperfile.api.HyperFileException;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Tache de chargement asynchrone (par paquet) des lignes du binding courant.
 */
final class CountFetchTask extends PeriodicTask {
	
	/**
	 * Lien vers l'instance du modéle de binding associé à la pagination.
	 */
	final AbstractBindingModel adapter;
	
	/**
	 * Instanciation de la tache de chargement des lignes.
	 * @param _adapter le nouveau lien vers le modéle de binding associé.
	 */
	public CountFetchTask(AbstractBindingModel _adapter) {
		super(300);
		adapter = _adapter;
	}
	
	@Override
	public final void execute() {
		try {
			// Récupération du nombre d'enregistrements de la requête
			long lResult = adapter.query.getConnection().getRecordCount(adapter.query.getHandle());
			if( lResult >= 0 ) {
				lResult = adapter.query.locate(1, "", null, true);
				AbstractBindingModel.stopTask(adapter);
			}
			adapter.loadedCount = Math.abs((int) lResult);
			adapter.getContentHeight();
			adapter.updateLayout();
			if( adapter.loadedCount > adapter.listControl.getModelItemCount()
					&& adapter.listControl.getModelItemCount() < adapter.computeVisibleCount(false) ) {
				adapter.loadPage(adapter.getStartIndex());
			}
			else {
				adapter.listControl.notifyDataSetChanged();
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
