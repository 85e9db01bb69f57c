/*
 * Lets 4GL window functions set the returned value, close the window, bring it forward, test
 * whether it is open and copy fields to variables, without depending on the window class;
 * WindowField and its subclasses implement it.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Une fenêtre vue par les fonctions 4GL de fenêtre.
 */
public interface WindowHandle
{
	public void setValeurRenvoyee(WDObjet p_valeur);

	/**
	 * Ferme la fenêtre.
	 * @param p_traitementFermeture exécuter le traitement de fermeture de la fenêtre
	 * @param p_fermerActivite terminer l'activité qui la montre
	 * @param p_suite traitement exécuté une fois la fenêtre fermée (null : aucun)
	 */
	public void ferme(boolean p_traitementFermeture, boolean p_fermerActivite, Runnable p_suite);

	public void afficherPremierPlan();

	public boolean estOuverte();

	/** Copie les valeurs des champs dans les variables auxquelles ils sont liés (EcranVersSource). */
	public void screenToSource(String p_rapport);
}
