/*
 * A font in which mask tells which parts are set; name and size hold the values, and getAttributes
 * keeps only the style bits.
 */
package fr.pcsoft.wdjava.ui.font;

/**
 * Police dont seules certaines parties sont définies : mask dit lesquelles (1 nom, 2 gras, 4 italique, 8 souligné,
 * 16 barré, 32 taille ; 63 toutes).
 */
public class PartialFont implements FontDescriptor
{
	public int mask;
	public String name;
	public float size;

	public PartialFont(int p_mask, String p_nom, float p_taille)
	{
		mask = p_mask;
		name = p_nom;
		size = p_taille;
	}

	/** Attributs de style définis (bits 2 gras, 4 italique, 8 souligné, 16 barré). */
	public int getAttributes()
	{
		// For example, mask 35 (1 + 2 + 32) gives 2, bold only; the name and size bits are
		// dropped.
		return mask & (2 | 4 | 8 | 16);
	}

	@Override
	public boolean isPartial()
	{
		return true;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public int getSize()
	{
		// The size is truncated, so 10.5 reports 10.
		return (int) size;
	}
}
