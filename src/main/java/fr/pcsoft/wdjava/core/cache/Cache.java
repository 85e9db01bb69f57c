package fr.pcsoft.wdjava.core.cache;

/**
 * Interface générique d'accès à un cache
 *
 * @param <C> - Type de la clef
 * @param <V> - Type de la valeur
 */
public interface Cache<C, V> {

	/**
	 * Retourne la valeur correspondante à la clef indiquée (ou <code>null</code> si aucune)
	 *
	 * @param pKey - la clef
	 * @return La valeur ou <code>null</code> si aucune valeur
	 */
	public V get( C pKey );

	/**
	 * Positionne la valeur correspondante à la clef indiquée (ajoute ou écrase la valeur)
	 *
	 * @param pKey - la clef
	 * @param pValue - la valeur à ajouter
	 * @return L'ancienne valeur s'il y en a une
	 */
	public V put( C pKey, V pValue );

	/**
	 * Efface l'intégralité de son contenu
	 */
	public void clear();

	/**
	 * Supprime, si elle existe, la valeur liée à la clef indiquée
	 *
	 * @param pKey - la clef dont il faut supprimer la valeur
	 * @return La valeur supprimée (ou <code>null</code>)
	 */
	public V remove( C pKey );
}
