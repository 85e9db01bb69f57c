/*
 * Resolves a 4GL value, either the object itself or its name, into a control of a wanted class or
 * into a window. convertTo looks a name up only in the current window, while findWindow looks it
 * up among the windows WindowManager knows. Both throw WDCoreException when nothing matches, so
 * callers never receive null.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.WDCoreException;
import fr.pcsoft.wdjava.core.exceptions.WDLimitException;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowHandle;
import fr.pcsoft.wdjava.ui.manager.WindowManager;

/**
 * Résolution d'une valeur 4GL (un champ, une fenêtre, ou leur nom) en champ ou en fenêtre.
 */
public final class ComponentUtils
{
	private ComponentUtils()
	{
	}

	/**
	 * Le champ désigné, vu comme un T : le champ lui-même, ou le champ de ce nom dans la fenêtre en cours.
	 * @throws WDCoreException si l'objet ne désigne aucun champ
	 * @throws WDLimitException si le champ n'est pas un T
	 */
	public static <T> T convertTo(WDObjet p_objet, Class<T> p_classe)
	{
		// checkType gives null when the object is not a control; its string is then taken as a
		// control name.
		ChampBase champ = p_objet.checkType(ChampBase.class);
		if(champ == null)
		{
			WindowField fenetre = WindowManager.getInstance().getFenetreEnCours();
			// The name is looked up only when the current window is a WDFenetre. Any other current
			// window, or none, leaves champ null and leads to the exception below.
			champ = fenetre instanceof WDFenetre ? ((WDFenetre) fenetre).getChamp(p_objet.getString()) : null;
		}
		if(champ == null)
			throw new WDCoreException(p_objet.getString());
		// A control that exists but is not a T raises WDLimitException with the control's name,
		// kept apart from the not-found case.
		T t = champ.checkType(p_classe);
		if(t == null)
			throw new WDLimitException(champ.getName());
		return t;
	}

	/**
	 * La fenêtre désignée : la fenêtre elle-même, la fenêtre d'un champ, la fenêtre ouverte de ce nom, ou la
	 * fenêtre en cours pour un nom vide.
	 * @param p_videPourEnCours un nom vide désigne la fenêtre en cours
	 * @param p_ouvertureProvoquee l'appel vient d'une fonction qui ouvre ou ferme la fenêtre
	 * @throws WDCoreException si aucune fenêtre n'est désignée
	 */
	public static WindowHandle findWindow(WDObjet p_objet, boolean p_videPourEnCours, boolean p_ouvertureProvoquee)
	{
		// The object is tried in order: as a window, then as a control whose parent window is
		// taken, then its string as a window name.
		WindowField fenetre = p_objet.checkType(WindowField.class);
		ChampBase champ = fenetre == null ? p_objet.checkType(ChampBase.class) : null;
		if(champ != null)
			fenetre = champ.getFenetreMere();
		else if(fenetre == null)
		{
			String nom = p_objet.getString();
			// An empty name stands for the current window only when p_videPourEnCours is true.
			// Otherwise "" goes to getFenetre like any other name.
			fenetre = nom.isEmpty() && p_videPourEnCours ? WindowManager.getInstance().getFenetreEnCours() : WindowManager.getInstance().getFenetre(nom);
		}
		// Also reached when a control has no parent window.
		if(fenetre == null)
			throw new WDCoreException(p_objet.getString());
		return fenetre;
	}
}
