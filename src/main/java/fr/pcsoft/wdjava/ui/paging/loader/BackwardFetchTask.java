package fr.pcsoft.wdjava.ui.paging.loader;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.utils.PeriodicTask;

/**
 * Tache de chargement asynchrone (par paquet) des lignes du binding courant.
 */
final class BackwardFetchTask extends PeriodicTask {

	/**
	 * Lien vers l'instance du modèle de binding associé à la pagination.
	 */
	final AbstractBindingModel adapter;
	
	/**
	 * Position sauvegardée à la fin du dernier chargement (-1 si aucune).
	 */
	int savedPosition = -1;
	
	/**
	 * Instanciation de la tache de chargement des lignes.
	 * @param _adapter le nouveau lien vers le modèle de binding associé.
	 */
	public BackwardFetchTask(AbstractBindingModel _adapter) {
		super(100);
		adapter = _adapter;
	}
	
	@Override
	public final void execute() {
		// On sauvegarde la position courante
		final int iIndexSelection = adapter.savePosition();
		try {
			long lNbCharge = 0;
			int iDebutItem = iIndexSelection;
			if( savedPosition == -1 ) {
				if( adapter.query.seek(adapter.queryItem, true, false, 16384L) ) {
					adapter.loadedCount = 1;
					// on mémorise la position du premier enregistrement
					iDebutItem = adapter.savePosition();
					// on charge les 1000 enregistrements suivants
					lNbCharge = 1000;
					adapter.query.move(adapter.queryItem, true, false, lNbCharge, 0);
				}
				else {
					// Il n'y a pas de données à charger
					adapter.loadedCount = 0;
					AbstractBindingModel.stopTask(adapter);
					adapter.updateLayout();
					return;
				}
			}
			else {
				// On se replace sur la position sauvegardée lors du chargement précédent
				adapter.restorePosition(savedPosition, true);
				iDebutItem = savedPosition;
				lNbCharge = (long) (Math.max(1000,adapter.loadedCount) * 1.5);
				adapter.query.move(adapter.queryItem, true, false, lNbCharge, 0);
			}
			if( adapter.query.isOut() == true ) {
				// La fin des données a été atteinte : on compte les enregistrements un par un
				adapter.restorePosition(iDebutItem, false);
				int iNbCompte = 0;
				do {
					if( adapter.query.move(adapter.queryItem, true, false, 1, 0) ) {
						iNbCompte++;
					}
				}
				while( adapter.query.isOut() == false );
				AbstractBindingModel.stopTask(adapter);
				adapter.loadedCount += iNbCompte;
			}
			else {
				adapter.loadedCount += lNbCharge;
				// On libère l'ancienne position sauvegardée
				AbstractBindingModel.freePosition(savedPosition);
				savedPosition = adapter.savePosition();
			}
			// On met à jour l'affichage
			adapter.getContentHeight();
			adapter.updateLayout();
		}
		finally {
			if( iIndexSelection != -1 ) {
				// on se replace sur la position d'origine
				adapter.restorePosition(iIndexSelection, false);
			}
		}
	}
	
	@Override
	public final void stop() {
		super.stop();
		if( savedPosition >= 0 ) {
			try {
				// Si la tache a été annulée, on libère la position sauvegardée
				AbstractBindingModel.freePosition(savedPosition);
			}
			catch(WDException _e) {
				// nothing to do
			}
		}
	}
	
}
