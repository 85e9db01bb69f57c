package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** Erreur 4GL d'une opération d'interface (dessin, image). */
public class WDException2 extends WDException
{
	public WDException2(String p_message)
	{
		super(p_message);
	}
}
