/*
 * Holds an option's label style and its returned value. The group's appliquerVue calls
 * appliquerTexteOption to draw the label on the option's button, and WDSelecteur reads the
 * returned value.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.widget.CompoundButton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.font.WDFont;

/**
 * Option d'un interrupteur ou d'un sélecteur : son libellé et son style.
 */
public abstract class WDOption extends ChampBase
{
	/**
	 * Null means the selector gives the option's number instead.
	 */
	private WDObjet valeurRenvoyee = null;

	/** Couleur et police du libellé de l'option. */
	public void setStyleLibelleOption(int p_couleur, WDFont p_police)
	{
		couleurTexte = p_couleur;
		// These go into the inherited text style that appliquerTexte uses when the group
		// refreshes.
		police = p_police;
	}

	/** Applique le libellé et son style à la vue de l'option ; thread de l'interface. */
	void appliquerTexteOption(CompoundButton p_vue)
	{
		appliquerTexte(p_vue, libelle);
	}

	/** Valeur que le sélecteur rend quand cette option est choisie (null : son numéro). */
	public void setValeurRenvoyee(WDObjet p_valeur)
	{
		valeurRenvoyee = p_valeur;
	}

	public WDObjet getValeurRenvoyee()
	{
		return valeurRenvoyee;
	}

	/** Hauteur de l'option : sans équivalent ici, que rien ne relit. */
	public void setHauteurOption(int p_hauteur)
	{
	}
}
