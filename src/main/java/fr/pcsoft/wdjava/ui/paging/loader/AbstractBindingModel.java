package fr.pcsoft.wdjava.ui.paging.loader;

import fr.pcsoft.wdjava.core.application.AppMode;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.utils.PeriodicTask;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.database.hf.HFCursor;
import fr.pcsoft.wdjava.database.hf.HFRecord;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hyperfile.api.HyperFileException;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.champs.BindingChamp;
import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.champs.RecordItem;
import fr.pcsoft.wdjava.ui.paging.ControlListener;
import fr.pcsoft.wdjava.ui.paging.source.BindingSource;

/**
 * Classe abstraite gérant la publication d'information dans les modèles de la méthode de pagination simple.
 */
public abstract class AbstractBindingModel extends BindingSource implements ControlListener<HFRecord>{
	
	/**
	 * Vaut 1 si l'application s'exécute dans le mode ALTERNATE, 0 sinon.
	 */
	protected static final int platformFlag = Platform.getAppMode() == AppMode.ALTERNATE ? 1 : 0;
	
	/**
	 * Indique si le modèle est actif.
	 */
	protected boolean enabled = false;
	
	/**
	 * Tache de chargement des lignes en cours.
	 */
	private PeriodicTask task = null;
	
	/**
	 * Champ liste associé à cette instance de modèle
	 */
	protected BindingChamp listControl;
	
	/**
	 * Création d'une instance de modèle de binding de pagination simple.
	 * @param _listControl le nouveau contrôle associé au modèle de binding.
	 */
	public AbstractBindingModel(BindingChamp _listControl) {
		listControl = _listControl;
	}
	
	/**
	 * Annulation de la tache de pagination du modèle indiqué.
	 * @param _model le modèle dont la tache doit être annulée.
	 */
	static void stopTask(AbstractBindingModel _model) {
		_model.cancelTask();
	}
	
	/**
	 * Annulation de la tache de pagination si elle est en cours.
	 */
	private void cancelTask() {
		if( task != null ) {
			if(task.running == true) {
				// La récupération est en cours donc on l'arrête.
				task.running = false;
				task.stop();
			}
			task = null;
		}
	}
	
	/**
	 * Suppression de N items du modèle, en les désinscrivant du source de données
	 * @param _nombre le nombre d'éléments à supprimer.
	 * @param _isBegin indique si l'on supprime du début ou de la fin du jeu.
	 * @return le nombre d'éléments réellement supprimés
	 */
	public final int removeItems(int _nombre, boolean _isBegin) {
		int iNb = 0;
		final boolean bSelectionProgrammation = listControl.isSelectionParProgrammation();
		// On active la sélection par programmation pendant la suppression.
		listControl.setSelectionParProgrammation(true);
		try	{
			while( iNb < _nombre ) {
				if( listControl.getModelItemCount() > 0 ) {
					int iPos = _isBegin ? 0 : listControl.getModelItemCount() - 1;
					final Integer iRec = new Integer(getItemValue(iPos));
					if( iRec.intValue()>=0 ) {
						unregisterRecord(iRec);						
					}
					listControl.removeBindingItemAt(iPos);
					iNb++;
				}
				else {
					return iNb;
				}
			}
		}
		finally {
			listControl.setSelectionParProgrammation(bSelectionProgrammation);			
		}
		return iNb;
	}
	
	@Override
	public final void dispose() {
		super.dispose();
		cancelTask();
		listControl = null;
	}
	
	/**
	 * Ajoute un item au modèle et lui associe un numéro d'enregistrement.
	 * @param _iIndice l'index de l'item à ajouter.
	 * @param _iValue le numéro d'enregistrement à associer.
	 */
	protected final void setItemValue(int _iIndice, int _iValue) {
		// on associe ce numéro de record à la position dans le modèle
		final ListItem item = listControl.addBindingItem(_iIndice);
		if( item != null ) {
			((RecordItem)item).setRecord(_iValue);
		}
	}
	
	@Override
	public final void setEnabled(boolean _bActif) {
		enabled = _bActif;
	}
	
	/**
	 * Mise à jour de l'ensemble des liens définis (modèle de binding, barre de défilement, etc).
	 * @param _bFocus indique si l'on doit faire le focus sur l'élément de la table lié au source de données ou non.
	 * @param _focusSelection indique si le focus est déclenché par une sélection de ligne dans la table.
	 */
	protected abstract void refresh(boolean _bFocus, boolean _focusSelection);
	
	public int computeVisibleCount(boolean _bDernierePage) {
		// On calcule le nombre d'éléments visibles
		final int iMaxParLigne = listControl.getMaxItemCountPerRow();
		final int iNbItemVisible = _bDernierePage ? (getPageIndex()-1) * iMaxParLigne + getLastRowCount() : getPageIndex() * iMaxParLigne;
		return Math.min(iNbItemVisible, getItemCount());
	}
	
	@Override
	public final boolean selectItem(int _iSelectedIndex, final int _iMode) {
		final int iSelection = getItemValue(_iSelectedIndex);
		if( iSelection > 0 ) {
			restorePosition(iSelection , false);
			if( _iMode != 0 ) {
				// On se déplace du nombre d'éléments indiqué
				this.query.move(this.queryItem, _iMode > 0, true, Math.abs(_iMode), 0);
			}
			if( this.query.isFound() ) {
				// On sauvegarde le curseur courant
				final HFCursor _oSave = this.query.getCurrentCursor();
				// On se place sur le curseur associé au binding
				this.query.setCurrentCursor(this.queryItem);
				this.query.process( 0, 0);
				this.query.setCurrentCursor(_oSave);
				loadedCount--;
				return true;
			}
		}
		return false;
	}
	
	public abstract int countRows(boolean _actives);
	
	@Override
	public final void onItemSelected(int _iSelectedIndex) {
		// On indique la position sélectionnée
		if( listControl.isChangeSourcePositionOnSelection() ) {
			final int iRecord = getItemValue(_iSelectedIndex);
			if( iRecord >= 0 && query != null ) {
				query.goToRecord(iRecord, 2);
			}
		}
	}
	
	@Override
	public final boolean setSourceName(final String _sValue) {
		final boolean bModif = super.setSourceName(_sValue);
		if( bModif ) {
			listControl.initLiaisonsBinding();
			if( listControl.isExecPCodeInit() ) {
				executeInit("");
			}
		}
		return bModif;
	}
	
	@Override
	public final boolean activateItem(int _iIndiceElement) {
		return selectItem(_iIndiceElement, 0);
	}
	
	@Override
	public final boolean setDisplayedName(String _sValue) {
		final boolean bModif = super.setDisplayedName(_sValue);
		if( bModif ) {
			if( listControl.isExecPCodeInit() ) {
				executeInit("");
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Retourne la valeur associée à un item du modèle.
	 * <p>
	 * @param _iItemIndex l'index de l'élément du modèle à récupérer
	 * @return le numéro d'enregistrement correspondant à cet index, -1 si aucun.
	 */
	final int getItemValue(int _iItemIndex) {
		final ListItem item = listControl.getItemAt(_iItemIndex);
		if( item instanceof RecordItem ) {
			return ((RecordItem) item).getRecord();
		}
		// L'item n'est pas associé à un enregistrement
		return -1;
	}
	
	@Override
	public final boolean setBrowsedName(String _sValue) {
		final boolean bModif = super.setBrowsedName(_sValue);
		if( bModif ) {
			if(listControl.isExecPCodeInit()) {
				executeInit("");
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final void refreshBinding() {
		super.refreshBinding();
		if( query != null ) {
			listControl.initLiaisonsBinding();
		}
	}
	
	@Override
	public final boolean containsIndex(int _iIndex) {
		final int _iStartIndex = getStartIndex();
		if( _iIndex >= _iStartIndex ) {
			return _iIndex < (_iStartIndex + computeVisibleCount(isReversed()));
		}
		return false;
	}
	
	@Override
	public final boolean setStoredName(final String _sValue) {
		final boolean bModif = super.setStoredName(_sValue);
		if( bModif ) {
			if( listControl.isExecPCodeInit() && valueField != null ) {
				for(int i = 0; i < listControl.getModelItemCount(); i++) {
					final int iRecord = getItemValue(i);
					if(iRecord != -1) {
						query.goToRecord(iRecord, 2);
						// On modifie la valeur du champ donc on enregistre la modification
						listControl.setItemStoredValue(i, valueField.getValeur());
					}
				}
			}
		}
		return bModif;
	}
	
	@Override
	public void reset() {
		super.reset();
	}
	
	/**
	 * Retourne la hauteur courant du jeu de données.
	 * @return la hauteur courante du jeu de données
	 */
	protected final int getContentHeight() {
		// Nombre de lignes nécessaires multiplié par la hauteur d'un élément
		return (int)Math.ceil((double)getItemCount() / (double)listControl.getMaxItemCountPerRow()) * listControl.getElementHeight();
	}
	
	/**
	 * Mise à jour de l'affichage de la liste et barre de défilement
	 */
	public abstract void updateLayout();
	
	/**
	 * Indique l'index du premier élément affiché dans le modèle.
	 * @return l'index du premier élément du modèle.
	 */
	public abstract int getStartIndex();
	
	/**
	 * Indique si le modèle est inversé ou non.
	 * @return si le modèle est inversé ou pas.
	 */
	protected abstract boolean isReversed();
	
	/**
	 * Retourne l'index de la page courante.
	 * @return l'index de la page courante.
	 */
	public abstract int getPageIndex();
	
	/**
	 * Retourne le nombre d'éléments affichés sur la derniére ligne.
	 * @return le nombre d'éléments.
	 */
	protected final int getLastRowCount() {
		final int iMaxParLigne =  listControl.getMaxItemCountPerRow();
		final int iNbItemVisibleReels = getItemCount() % iMaxParLigne;
		if( iNbItemVisibleReels == 0 ) {
			return iMaxParLigne;
		}
		return iNbItemVisibleReels;
	}
	
	/**
	 * Permet de connaitre l'index de l'enregistrement associée au dernier élément du binding.
	 * @return l'index associée au dernier élément.
	 */
	protected final int getLastItemValue() {
		return getItemValue(listControl.getModelItemCount() - 1);
	}
	
	/**
	 * Méthode permettant de connaître la position courante dans le source de données associé à la table.
	 * @return le numéro d'ordre de l'enregistrement auquel est lié le source de données courant.
	 */
	@Override
	protected final long getPosition() {
		if( query == null ) {
			return 0;
		}
		else if( query.isDeferred() == false ) {
			return super.getPosition();
		}
		// On supprime la tâche de récupération s'il y a lieu
		cancelTask();
		loadedCount = 0;
		try {
			if( query.isRequete() ) {
				// Requête simple
				if(query.getConnection().isExecuted(query.getHandle())) {
					long lPosition = query.getConnection().getRecordCount(query.getHandle());
					if(lPosition > 0) {
						// Le nombre d'éléments dans la requête est déjà connu
						lPosition = query.locate(1, "", null, true);
						loadedCount = (int)lPosition;
					}
					else {
						// On lance la tache de comptage des données
						task = new CountFetchTask(this);
						task.start(300);
					}
					lPosition = Math.abs(lPosition);
					return lPosition;
				}
				// la requête n'a pas encore été lancée
				task = new BackwardFetchTask(this);
				// On demande qu'elle soit exécutée de suite
				task.start(0);
				return loadedCount;
			}
			else {
				if(query.getConnection().hasCurrentRecord(query.getHandle(), queryItem.getId()) == false) {
					// On est positionné avant le premier
					return query.locate(0, "", null, true);
				}
				// Sur une table, on regarde s'il y a plus d'une page d'élement
				final long iNbRec = query.getConnection().fetch(query.getHandle(), queryItem.getId(), 1000L, 2);
				if( iNbRec < 1000 ) {
					if( iNbRec == 0 ) {
						query.seek(queryItem, true, true, 16384L);
						if(query.isOut() == false) {
							// un enregistrement a été trouvé
							return 1;
						}
						return 0;
					}
					// On positionne sur le nombre d'enregistrements trouvés
					return Math.max(0, iNbRec + 1);
				}
				// On lance la tache de chargement des données suivantes
				task = new ForwardFetchTask(this);
				task.start(300);
				return iNbRec + 1;
			}
		}
		catch(WDJNIException _jniException) {
			WDHF_Manager.handleJNIException(_jniException, query.getConnection());
		}
		catch(HyperFileException _e) {
			WDErreurManager.reportError(_e);
		}
		return 0;
	}
}
