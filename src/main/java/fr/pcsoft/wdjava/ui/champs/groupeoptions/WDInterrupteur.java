/*
 * Keeps the check boxes' states as one bit mask, bit i for option i counted from 0. The shared
 * view code reads the mask through isCochee and writes it through cocher.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Interrupteur : des cases à cocher. Sa valeur est un booléen quand il a une seule option, sinon l'entier dont le
 * bit i-1 dit si l'option i est cochée.
 */
public class WDInterrupteur extends WDGroupeOptions
{
	/**
	 * Volatile because cocher runs on the UI thread while getValeur and setValeur may run on the
	 * 4GL thread.
	 */
	private volatile int cochees = 0;

	@Override
	protected CompoundButton creerVueOption(Context p_contexte)
	{
		return new CheckBox(p_contexte);
	}

	@Override
	protected boolean isCochee(int p_indice)
	{
		return (cochees & (1 << p_indice)) != 0;
	}

	@Override
	protected void cocher(int p_indice, boolean p_cochee)
	{
		cochees = p_cochee ? cochees | (1 << p_indice) : cochees & ~(1 << p_indice);
	}

	@Override
	public WDObjet getValeur()
	{
		// With options 1 and 3 checked, the mask is 5 (binary 101). With a single option, the
		// value is true or false instead.
		return options.size() <= 1 ? new WDBooleen(cochees != 0) : new WDEntier4(cochees);
	}

	@Override
	public void setValeur(WDObjet p_valeur)
	{
		// A boolean sets or clears only the first option; any other value is taken as the whole
		// mask.
		cochees = p_valeur.isBooleen() ? (p_valeur.getBoolean() ? 1 : 0) : p_valeur.getInt();
		majVue();
	}

	/** Animation de l'interrupteur entre deux états : sans équivalent ici, que rien ne relit. */
	public void setParamAnimationChamp(int p_etatDepart, int p_etatArrivee, int p_duree)
	{
	}
}
