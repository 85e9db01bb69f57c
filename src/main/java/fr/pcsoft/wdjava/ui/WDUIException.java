/*
 * Carries only a message; it is raised for interface operations such as drawing.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** Erreur 4GL d'une opération d'interface (dessin, image). */
public class WDUIException extends WDException
{
	public WDUIException(String p_message)
	{
		super(p_message);
	}
}
