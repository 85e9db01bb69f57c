/*
 * A window built by hand like the generated ones: creerChamps makes the button, and
 * initialiserObjet names the window, then attaches, sizes and registers the button. Its single
 * shared instance keeps clics and erreur from one test to the next.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Fenêtre faite par les tests, au modèle des fenêtres générées : un bouton dont le clic peut lever une erreur. */
public class FenetreEssai extends WDFenetre
{
	public static final FenetreEssai instance = new FenetreEssai();
	public WDBouton bouton;
	public int clics = 0;
	/** Le prochain clic lève cette erreur. */
	public RuntimeException erreur = null;

	@Override
	protected void creerChamps()
	{
		bouton = new WDBouton()
		{
			@Override
			public void clicSurBoutonGauche()
			{
				// The click is counted before the error is thrown, so a failing click still
				// counts.
				clics++;
				if(erreur != null)
					throw erreur;
			}
		};
	}

	@Override
	public void initialiserObjet()
	{
		setNom("essai");
		bouton.setFenetre(this);
		bouton.setTailleInitiale(100, 40);
		bouton.activerEcouteurClic();
		ajouter("bouton", bouton);
	}
}
