package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Description d'une structure de style.
 * 
 */

public abstract interface StyleAccessor
{

  /**
   * Efface les donnees du style.
   */
  abstract void clear();

  /**
   * Met a jour une propriete.
   * 
   * @param key
   *          Indice de la propriete a traiter
   * @param val
   *          Valeur a affecter à la propriete
   */
  abstract void setProperty(int key,
                            Object val);

  /**
   * Lit une propriete.
   * 
   * @param key
   *          Indice de la propriete a lire.
   * @param bSolve
   *          Indique si le resultat doit etre resolu
   * @return la valeur de la propriete
   */
  abstract Object getProperty(int key,
                              boolean bSolve);

  public final static StyleValue EMPTY_VALUE = new StyleValue(0);

}
