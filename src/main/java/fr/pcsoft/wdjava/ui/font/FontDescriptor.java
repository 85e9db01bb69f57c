/*
 * Common read view of a font, full or partial: its name, its whole-number size and whether it is
 * partial.
 */
package fr.pcsoft.wdjava.ui.font;

/**
 * Description d'une police : complète (WDFont) ou partielle (PartialFont).
 */
public interface FontDescriptor
{
	public boolean isPartial();

	public String getName();

	public int getSize();
}
