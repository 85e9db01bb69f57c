/*
 * Shows a group of options as a vertical stack of Android compound buttons, one per option. Each
 * button's checked state comes from the subclass through isCochee, and user clicks go back through
 * cocher. The generated code clears the options with initialiserSousObjets, adds each one with
 * ajouterOption and then calls positionnerOptions. appliquerVue rebuilds the buttons whenever
 * their count no longer matches the options.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.ui.ChampBase;

/**
 * Champ à options (interrupteur, sélecteur) : une vue par option, empilées ; la valeur vient des options cochées.
 */
public abstract class WDGroupeOptions extends ChampBase
{
	protected final List<WDOption> options = new ArrayList<>();
	/**
	 * In the same order as options: button i belongs to option i. getVueOption reads this list.
	 */
	private final List<CompoundButton> vuesOptions = new ArrayList<>();

	/** Les sous-objets (options) du champ sont créés : le code généré les ajoute. */
	public void initialiserSousObjets()
	{
		options.clear();
	}

	public void ajouterOption(WDOption p_option)
	{
		// Each option is initialised before it joins the list.
		p_option.initialiserObjet();
		options.add(p_option);
	}

	/** Les options sont placées : leurs vues sont empilées dans le champ. */
	public void positionnerOptions()
	{
		majVue();
	}

	/** La vue Android d'une option. */
	protected abstract CompoundButton creerVueOption(Context p_contexte);

	/** Vrai si l'option d'indice donné (base 0) est cochée. */
	protected abstract boolean isCochee(int p_indice);

	/** L'utilisateur coche ou décoche l'option d'indice donné (base 0) ; thread de l'interface. */
	protected abstract void cocher(int p_indice, boolean p_cochee);

	@Override
	protected View creerVue(Context p_contexte)
	{
		LinearLayout liste = new LinearLayout(p_contexte);
		liste.setOrientation(LinearLayout.VERTICAL);
		return liste;
	}

	@Override
	protected void appliquerVue()
	{
		super.appliquerVue();
		LinearLayout liste = (LinearLayout) vue;
		// Rebuilt when options were added or cleared since the last build; otherwise the existing
		// buttons are kept and only updated.
		if(vuesOptions.size() != options.size() || liste.getChildCount() != options.size())
		{
			liste.removeAllViews();
			vuesOptions.clear();
			for(int i = 0; i < options.size(); i++)
			{
				final int indice = i;
				CompoundButton b = creerVueOption(liste.getContext());
				// The index is captured for each button, so the listener reports which option
				// changed.
				b.setOnCheckedChangeListener((v, cochee) -> cocher(indice, cochee));
				vuesOptions.add(b);
				// Height 0 with weight 1 shares the field's height equally; for example, 3 options
				// in 90 px get 30 px each.
				liste.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			}
		}
		for(int i = 0; i < options.size(); i++)
		{
			CompoundButton b = vuesOptions.get(i);
			options.get(i).appliquerTexteOption(b);
			// Set only when it differs, because setChecked fires the listener, which calls cocher
			// back.
			if(b.isChecked() != isCochee(i))
				b.setChecked(isCochee(i));
			// Options are enabled only in state 0.
			b.setEnabled(getEtat().getInt() == 0);
		}
	}

	/** La vue d'une option, null tant que le champ n'est pas montré ; thread de l'interface. */
	public CompoundButton getVueOption(int p_indice)
	{
		// Also null for an index past the built buttons; a negative index throws.
		return p_indice < vuesOptions.size() ? vuesOptions.get(p_indice) : null;
	}

	// Sans équivalent ici, que rien ne relit.

	public void setParamOptions(boolean p_param1, int p_colonnes, boolean p_param2, boolean p_param3, boolean p_param4)
	{
	}

	public void setImageCoche(String p_image, int p_etats)
	{
	}
}
