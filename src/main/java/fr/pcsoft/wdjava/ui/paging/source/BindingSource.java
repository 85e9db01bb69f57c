/*
 * Shared state and helpers behind a bound list, table or repeated zone; subclasses supply page
 * loading and selection. setSourceName opens the data file and resets reading, and refreshBinding
 * recounts its records into loadedCount. getPosition and restorePosition briefly point the file's
 * current cursor at this field's own cursor queryItem, then put the previous cursor back, so the
 * field reads without moving the file's shared position. A saved position is just the record id,
 * so freePosition has nothing to release.
 */
package fr.pcsoft.wdjava.ui.paging.source;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.HFCursor;
import fr.pcsoft.wdjava.database.hf.HFQuery;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hyperfile.api.HyperFileException;

/**
 * Source de données d'un champ lié (liste, table, zone répétée) : le fichier parcouru, la position de lecture
 * propre au champ, le nombre d'enregistrements connus et la rubrique dont la valeur est mémorisée par élément.
 * Une position sauvegardée est le numéro de l'enregistrement sur lequel elle se trouve.
 */
public abstract class BindingSource {

	/**
	 * Fichier de données parcouru, null si le champ n'est pas lié.
	 */
	public HFQuery query = null;

	/**
	 * Position de lecture du champ dans le fichier.
	 */
	public HFCursor queryItem = null;

	/**
	 * Nombre d'enregistrements chargés ou comptés.
	 */
	public int loadedCount = 0;

	/**
	 * Rubrique dont la valeur est mémorisée pour chaque élément, null si aucune.
	 */
	protected WDObjet valueField = null;

	/**
	 * Noms du fichier parcouru, de la rubrique affichée, de la rubrique de parcours et de la rubrique mémorisée.
	 */
	protected String sourceName = "", displayedName = "", browsedName = "", storedName = "";

	public abstract void setEnabled(boolean _bActif);

	public abstract boolean selectItem(int _iSelectedIndex, int _iMode);

	public abstract void onItemSelected(int _iSelectedIndex);

	public abstract boolean activateItem(int _iIndiceElement);

	public abstract boolean containsIndex(int _iIndex);

	/**
	 * Charge la page d'éléments qui commence à l'index donné.
	 */
	public abstract void loadPage(int _iStartIndex) throws HyperFileException;

	/**
	 * Exécute le traitement d'initialisation du champ.
	 */
	protected abstract void executeInit(String _sTraitement);

	/**
	 * Désinscrit un enregistrement qu'un élément ne montre plus.
	 */
	protected abstract void unregisterRecord(Integer _iRecord);

	/**
	 * Lie la source au fichier de données de ce nom ; la lecture repart du début.
	 * @return true si le fichier a changé.
	 */
	public boolean setSourceName(String _sValue) {
		// With the same name (ignoring case) and a file already opened, nothing changes and
		// reading keeps its place.
		if( _sValue.equalsIgnoreCase(sourceName) && query != null ) {
			return false;
		}
		sourceName = _sValue;
		// A new name, or the first call, gets the file from WDHF_Manager and restarts reading with
		// a fresh cursor and a zero count.
		query = WDHF_Manager.getFichier(_sValue);
		reset();
		return true;
	}

	/**
	 * Nom de la rubrique affichée par le champ.
	 * @return true s'il a changé.
	 */
	public boolean setDisplayedName(String _sValue) {
		// This comparison is case-sensitive, unlike the one in setSourceName.
		final boolean bModif = !_sValue.equals(displayedName);
		displayedName = _sValue;
		return bModif;
	}

	/**
	 * Nom de la rubrique de parcours du fichier.
	 * @return true s'il a changé.
	 */
	public boolean setBrowsedName(String _sValue) {
		final boolean bModif = !_sValue.equals(browsedName);
		browsedName = _sValue;
		return bModif;
	}

	/**
	 * Nom de la rubrique dont la valeur est mémorisée pour chaque élément.
	 * @return true s'il a changé.
	 */
	public boolean setStoredName(String _sValue) {
		final boolean bModif = !_sValue.equals(storedName);
		storedName = _sValue;
		// The stored field is looked up, ignoring case and accents, only when a file is bound and
		// the name is non-empty; setSourceName must therefore come first, or valueField stays
		// null.
		valueField = (query != null && _sValue.length() > 0) ? query.getRubriqueSansCasseNiAccent(_sValue) : null;
		return bModif;
	}

	/**
	 * Recompte les enregistrements du fichier.
	 */
	public void refreshBinding() {
		if( query != null ) {
			try {
				// A failed count is reported and leaves loadedCount as it was.
				loadedCount = (int) query.locate(1, "", null, true);
			}
			catch(HyperFileException _e) {
				WDErreurManager.reportError(_e);
			}
		}
	}

	/**
	 * La lecture repart avant le premier enregistrement, rien n'est chargé.
	 */
	public void reset() {
		// A new cursor replaces the old one rather than moving it.
		queryItem = new HFCursor();
		loadedCount = 0;
	}

	/**
	 * La source n'est plus utilisée.
	 */
	public void dispose() {
		// After dispose, query is null, so getPosition and restorePosition must not be called
		// until a file is bound again.
		query = null;
		queryItem = null;
		valueField = null;
		loadedCount = 0;
	}

	public int getItemCount() {
		return loadedCount;
	}

	/**
	 * Rang, dans le fichier, de l'enregistrement de la position de lecture (0 avant le premier).
	 */
	protected long getPosition() {
		// Needs a bound file. The file's cursor is swapped for queryItem and always put back in
		// the finally block; if locate fails, the error is reported and 0 is returned.
		final HFCursor oSave = query.getCurrentCursor();
		query.setCurrentCursor(queryItem);
		try {
			return query.locate(0, "", null, true);
		}
		catch(HyperFileException _e) {
			WDErreurManager.reportError(_e);
			return 0;
		}
		finally {
			query.setCurrentCursor(oSave);
		}
	}

	/**
	 * Sauvegarde la position de lecture.
	 * @return la position sauvegardée, -1 si elle n'est sur aucun enregistrement.
	 */
	public int savePosition() {
		// A missing cursor or an id of 0 gives -1; other ids are cast to int.
		return (queryItem == null || queryItem.getId() == 0) ? -1 : (int) queryItem.getId();
	}

	/**
	 * Replace la position de lecture sur une position sauvegardée ; l'enregistrement est relu.
	 */
	public void restorePosition(int _iPosition, boolean _bLire) {
		// queryItem is swapped in so that goToRecord moves this field's cursor only, and then the
		// file's own cursor is put back.
		final HFCursor oSave = query.getCurrentCursor();
		query.setCurrentCursor(queryItem);
		query.goToRecord(_iPosition, 2);
		query.setCurrentCursor(oSave);
	}

	/**
	 * Libère une position sauvegardée : un numéro d'enregistrement ne retient rien.
	 */
	public static void freePosition(int _iPosition) {
	}
}
