/*
 * Keeps the chosen option as a 1-based number, with 0 meaning none. When returned-value mode is
 * on, it maps that number to and from the options' returned values.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Sélecteur : des boutons radio, une seule option choisie. Sa valeur est le numéro (base 1) de l'option choisie,
 * ou la valeur renvoyée de cette option quand le sélecteur rend les valeurs renvoyées.
 */
public class WDSelecteur extends WDGroupeOptions
{
	/**
	 * Volatile because cocher runs on the UI thread while getValeur and setValeur may run on the
	 * 4GL thread.
	 */
	private volatile int choix = 0;
	private boolean valeurRenvoyee = false;

	@Override
	protected CompoundButton creerVueOption(Context p_contexte)
	{
		return new RadioButton(p_contexte);
	}

	@Override
	protected boolean isCochee(int p_indice)
	{
		return choix == p_indice + 1;
	}

	@Override
	protected void cocher(int p_indice, boolean p_cochee)
	{
		// Unchecking is ignored: a radio button only loses its check when another is chosen, and
		// majVue then clears the others.
		if(p_cochee && choix != p_indice + 1)
		{
			choix = p_indice + 1;
			majVue();
		}
	}

	@Override
	public WDObjet getValeur()
	{
		// An out-of-range number, or an option without a returned value, gives the number itself.
		WDObjet v = valeurRenvoyee && choix > 0 && choix <= options.size() ? options.get(choix - 1).getValeurRenvoyee() : null;
		return v != null ? v : new WDEntier4(choix);
	}

	@Override
	public void setValeur(WDObjet p_valeur)
	{
		// The value is first taken as a number. In returned-value mode, the last option whose
		// returned value equals it wins; for example, options returning "A" and "B" with the value
		// "B" give 2.
		choix = p_valeur.getInt();
		for(int i = 0; valeurRenvoyee && i < options.size(); i++)
		{
			WDObjet v = options.get(i).getValeurRenvoyee();
			if(v != null && v.opEgal(p_valeur))
				choix = i + 1;
		}
		majVue();
	}

	/** Le sélecteur rend la valeur renvoyée de l'option choisie (vrai) ou son numéro (faux). */
	public void setValeurRenvoyeeParProgrammation(boolean p_valeurRenvoyee)
	{
		valeurRenvoyee = p_valeurRenvoyee;
	}
}
