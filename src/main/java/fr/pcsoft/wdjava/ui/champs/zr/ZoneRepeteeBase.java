package fr.pcsoft.wdjava.ui.champs.zr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.AttributChamp;
import fr.pcsoft.wdjava.ui.champs.ChampLignes;
import fr.pcsoft.wdjava.ui.champs.ResettableField;

/**
 * Zone répétée : des éléments dont les valeurs sont celles de ses attributs.
 */
public class ZoneRepeteeBase extends ChampLignes implements ResettableField
{
	private final List<WDAttributZR> attributs = new ArrayList<>();

	@Override
	public boolean isZoneRepetee()
	{
		return true;
	}

	/** Ajoute un attribut ; rend son indice (base 0). */
	int ajouterAttribut(WDAttributZR p_attribut)
	{
		attributs.add(p_attribut);
		return attributs.size() - 1;
	}

	/** L'attribut de ce nom (sans distinction de casse), null s'il n'y en a pas. */
	public WDAttributZR getAttributByName(String p_nom)
	{
		for(WDAttributZR a : attributs)
		{
			if(a.getName().equalsIgnoreCase(p_nom))
				return a;
		}
		return null;
	}

	/** Ajoute un élément ; rend son numéro. */
	public int ajouterElement(WDObjet[] p_valeurs)
	{
		return ajouterLigne(p_valeurs);
	}

	/**
	 * Trie les éléments.
	 * @param p_attributs attributs de tri : numéro (base 1), +4096 pour un tri numérique, négatif pour un ordre
	 *                    décroissant ; null pour trier sur la première valeur
	 * @param p_croissant ordre croissant (quand p_attributs est null)
	 * @param p_reafficher réafficher la zone répétée
	 */
	public boolean trierZR(int[] p_attributs, boolean p_croissant, boolean p_reafficher)
	{
		int[] cles = p_attributs != null ? p_attributs : new int[] { p_croissant ? 1 : -1 };
		synchronized(lignes)
		{
			Collections.sort(lignes, (a, b) -> {
				for(int cle : cles)
				{
					int n = (Math.abs(cle) & 4095) - 1;
					WDObjet va = n < a.length ? a[n] : new WDChaine();
					WDObjet vb = n < b.length ? b[n] : new WDChaine();
					int c = (Math.abs(cle) & 4096) != 0 ? Double.compare(va.getDouble(), vb.getDouble()) : WDObjet.comparer(va, vb);
					if(c != 0)
						return cle < 0 ? -c : c;
				}
				return 0;
			});
		}
		if(p_reafficher)
			majVue();
		return true;
	}

	@Override
	public void raz(boolean p_multiLigne)
	{
		_tableSupprimeTout();
	}

	@Override
	public AttributChamp getPremierAttribut()
	{
		return attributs.isEmpty() ? null : attributs.get(0);
	}

	@Override
	public void transfererFocus()
	{
		prendreFocus();
	}
}
