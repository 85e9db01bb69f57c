/*
 * Activity for the test window: getFenetre hands it FenetreEssai.instance, so every activity built
 * shows that same window object.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** L'activité qui montre la fenêtre d'essai. */
public class FenetreEssai$WDActiviteFenetre extends WDActivite
{
	@Override
	protected WDFenetre getFenetre()
	{
		return FenetreEssai.instance;
	}
}
