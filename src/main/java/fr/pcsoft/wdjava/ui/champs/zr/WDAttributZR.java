/*
 * Describes one value slot of a repeated zone's elements. Each attribute registers itself with its
 * zone when built, and keeps the zero-based index the zone hands back, along with whether sorting
 * on it is numeric.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.ui.champs.AttributChamp;

/**
 * Attribut d'une zone répétée : une des valeurs de chaque élément.
 */
public class WDAttributZR extends AttributChamp
{
	private final ZoneRepeteeBase zoneRepetee;
	private final int indice;
	private final boolean triNumerique;

	/**
	 * @param p_zoneRepetee zone répétée de l'attribut
	 * @param p_nom nom de l'attribut
	 * @param p_triNumerique l'attribut se trie comme un nombre
	 */
	public WDAttributZR(ZoneRepeteeBase p_zoneRepetee, String p_nom, boolean p_triNumerique)
	{
		zoneRepetee = p_zoneRepetee;
		// Registration order fixes the index: the first attribute built for a zone gets 0, the
		// second 1, and so on.
		indice = p_zoneRepetee.ajouterAttribut(this);
		triNumerique = p_triNumerique;
		setNom(p_nom);
	}

	public ZoneRepeteeBase getZoneRepetee()
	{
		return zoneRepetee;
	}

	/** Indice de l'attribut (base 0) dans les valeurs d'un élément. */
	public int getIndiceAttribut()
	{
		return indice;
	}

	public boolean isTriNumerique()
	{
		return triNumerique;
	}
}
