/*
 * Marks the entry field as multi-line: isMultiLigne always answers true.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Champ de saisie sur plusieurs lignes.
 */
public class WDChampSaisieMultiLigne extends WDChampSaisie
{
	@Override
	protected boolean isMultiLigne()
	{
		return true;
	}
}
