package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.ChampBase;

/**
 * Groupe de champs nommé : il n'a pas de vue ; le vider vide ses champs.
 */
public class WDGroupe extends ChampBase implements ResettableField
{
	private final List<ChampBase> champs = new ArrayList<>();

	/** Nomme le groupe. */
	public void init(String p_nom)
	{
		setNom(p_nom);
	}

	public void ajouterChamp(ChampBase p_champ)
	{
		champs.add(p_champ);
	}

	@Override
	public void raz(boolean p_multiLigne)
	{
		for(ChampBase champ : champs)
			champ.setValeur(new WDChaine());
	}

	@Override
	public AttributChamp getPremierAttribut()
	{
		return null;
	}

	@Override
	public void transfererFocus()
	{
		if(!champs.isEmpty())
			champs.get(0).prendreFocus();
	}

	@Override
	protected View creerVue(Context p_contexte)
	{
		return new View(p_contexte);
	}
}
