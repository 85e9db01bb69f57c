/*
 * Names a group of fields; clearing, first attribute and focus transfer all do nothing.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.ui.ChampBase;

/**
 * Groupe de champs nommé : il n'a pas de vue. Le code généré ne lui donne aucun champ : le vider ou lui passer le
 * focus n'a rien à faire.
 */
public class WDGroupe extends ChampBase implements ResettableField
{
	/** Nomme le groupe. */
	public void init(String p_nom)
	{
		setNom(p_nom);
	}

	@Override
	public void raz(boolean p_multiLigne)
	{
	}

	@Override
	public AttributChamp getPremierAttribut()
	{
		return null;
	}

	@Override
	public void transfererFocus()
	{
	}

	@Override
	protected View creerVue(Context p_contexte)
	{
		// A plain empty View gives the group something ChampBase can size, place and hide.
		return new View(p_contexte);
	}
}
