package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fenêtre 4GL : les fenêtres générées en héritent et lui donnent leur nom ; la persistance le lit.
 */
public class WDFenetre extends WDObjet
{
	private String nom = "";

	public void setNom(String p_nom)
	{
		nom = p_nom;
	}

	public String getNomFenetre()
	{
		return nom;
	}
}
