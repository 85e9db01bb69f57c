package fr.pcsoft.wdjava.ui.paging;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.listener.Listener;
import fr.pcsoft.wdjava.ui.handler.ControlHandler;

/**
 * Listener d'un champ.
 * 
 * @param <T>
 *            le type de l'objet ˆ receptionner.
 */
public interface ControlListener<T> extends Listener<T>, ControlHandler {
	/**
	 * Active/dŽsactive le rafraichissement.
	 * 
	 * @param active
	 *            .
	 */
	public void setActive(boolean active);

	/**
	 * Indique si l'objet peut etre accepte.
	 * 
	 * @param object
	 *            l'objet.
	 * 
	 * @return <code>true</code> si l'objet est accepte,
	 *         <code>false</code> sinon.
	 */
	public boolean accepts(WDObjet object);

	/**
	 * Permet d'indiquer si les coordonnŽes spŽcifiŽes sont dans la zone
	 * ou non.
	 * 
	 * @param x
	 *            coordonnŽe en x.
	 * @param y
	 *            coordonnŽe en y.
	 * 
	 * @return <code>true</code> si oui, <code>false</code> sinon.
	 */
	public boolean contains(int x, int y);

	/**
	 * positionne l'index.
	 * 
	 * @param index
	 *            index.
	 */
	public void setIndex(int index);

	/**
	 * element selectionnŽ.
	 * 
	 * @param index
	 *            l'indice de l'elt.
	 * 
	 * @return <code>true</code> si l'elt est selectionne, <code>false</code>
	 *         sinon.
	 */
	public boolean isSelected(int index);

	/**
	 * ElŽment modifiable?
	 * 
	 * @param index
	 *            l'indice de l'elt ˆ modifier.
	 * 
	 * @return <code>true</code> si elt modifiable, <code>false</code> sinon.
	 */
	public boolean isEditable(int index);

	/**
	 * SŽlectionne l'ŽlŽment.
	 * 
	 * @param index
	 *            l'indice de l'elt ˆ sŽlŽctionner.
	 */
	public void select(int index);

	/**
	 * Vide?
	 * 
	 * @return <code>true</code> si vide, <code>false</code> sinon.
	 */
	public boolean isEmpty();

	/**
	 * Lance le rafraichissement.
	 */
	public void refresh();
}
