package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ChampBase;

/**
 * Champ fait de lignes (table, zone répétée) : une liste Android, une ligne par élément, ses valeurs séparées par
 * des tabulations. Le numéro de ligne est en base 1.
 */
public abstract class ChampLignes extends ChampBase
{
	protected final List<WDObjet[]> lignes = new ArrayList<>();
	private volatile int selection = -1;

	@Override
	protected View creerVue(Context p_contexte)
	{
		ListView liste = new ListView(p_contexte);
		liste.setAdapter(new ArrayAdapter<String>(p_contexte, android.R.layout.simple_list_item_1, new ArrayList<>()));
		liste.setOnItemClickListener((parent, v, position, id) -> selection = position + 1);
		return liste;
	}

	@Override
	protected void appliquerVue()
	{
		super.appliquerVue();
		ListView liste = (ListView) vue;
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> adaptateur = (ArrayAdapter<String>) liste.getAdapter();
		adaptateur.clear();
		synchronized(lignes)
		{
			for(WDObjet[] ligne : lignes)
			{
				StringBuilder texte = new StringBuilder();
				for(WDObjet v : ligne)
					texte.append(texte.length() == 0 ? "" : "\t").append(v.getString());
				adaptateur.add(texte.toString());
			}
		}
		if(selection > 0)
			liste.setSelection(selection - 1);
	}

	/** Ajoute une ligne ; rend son numéro. */
	protected int ajouterLigne(WDObjet[] p_valeurs)
	{
		int n;
		synchronized(lignes)
		{
			lignes.add(p_valeurs);
			n = lignes.size();
		}
		majVue();
		return n;
	}

	public int getNbLignes()
	{
		synchronized(lignes)
		{
			return lignes.size();
		}
	}

	/** Supprime toutes les lignes. */
	public void _tableSupprimeTout()
	{
		synchronized(lignes)
		{
			lignes.clear();
		}
		selection = -1;
		majVue();
	}

	/** Affiche la ligne donnée (elle devient la ligne sélectionnée). */
	public void _tableAffiche(int p_ligne)
	{
		if(p_ligne > 0 && p_ligne <= getNbLignes())
			selection = p_ligne;
		_tableAffiche("");
	}

	/** Réaffiche les lignes du champ. */
	public void _tableAffiche(String p_option)
	{
		majVue();
	}

	/** Numéro de la ligne sélectionnée, -1 s'il n'y en a pas. */
	public int _tableSelect()
	{
		return selection;
	}
}
