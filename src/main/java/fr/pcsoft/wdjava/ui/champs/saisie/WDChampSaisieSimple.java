/*
 * Marks the entry field as single-line: isMultiLigne always answers false.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Champ de saisie sur une ligne.
 */
public class WDChampSaisieSimple extends WDChampSaisie
{
	@Override
	protected boolean isMultiLigne()
	{
		return false;
	}
}
