package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Fenêtre WL, vue par la persistance.
 */
public interface WDFenetre
{
	public String getNomFenetre();
}
