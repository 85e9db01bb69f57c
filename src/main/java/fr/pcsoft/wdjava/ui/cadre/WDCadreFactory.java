/*
 * Turns the generated frame descriptions into Frame objects, keeping only what Frame can draw.
 */
package fr.pcsoft.wdjava.ui.cadre;

/**
 * Création des cadres décrits par le code généré.
 */
public final class WDCadreFactory
{
	private WDCadreFactory()
	{
	}

	/**
	 * Cadre dessiné.
	 * @param p_type type de cadre
	 * @param p_couleurFond couleur 4GL du fond
	 * @param p_couleurBord couleur 4GL de la bordure
	 * @param p_couleurBord2 seconde couleur de bordure (relief)
	 * @param p_rayonX rayon des coins
	 * @param p_rayonY rayon vertical des coins
	 * @param p_epaisseur épaisseur de la bordure
	 * @param p_option option de dessin
	 */
	public static Frame creerCadre_GEN(int p_type, int p_couleurFond, int p_couleurBord, int p_couleurBord2, double p_rayonX, double p_rayonY, int p_epaisseur, int p_option)
	{
		// Only the fill, border colour, horizontal radius and thickness are kept. The type, second
		// border colour, vertical radius and option are dropped, so corners are always circular.
		return new Frame(p_couleurFond, p_couleurBord, (float) p_rayonX, p_epaisseur, null);
	}

	/**
	 * Cadre fait d'une image étirée.
	 * @param p_image chemin de l'image
	 * @param p_mode9Images mode de chacune des 9 parties de l'image
	 * @param p_marges marges des parties (gauche, haut, droite, bas)
	 * @param p_couleurFond couleur 4GL du fond
	 * @param p_option option de dessin
	 * @param p_etats nombre d'états dessinés dans l'image
	 */
	public static Frame creerCadre_GEN(String p_image, int[] p_mode9Images, int[] p_marges, int p_couleurFond, int p_option, int p_etats)
	{
		// The border colour is COULEUR_AUTO, and creerDrawable returns the image before it reads
		// any colour, so only the image is used. The nine-part modes, margins and state count are
		// dropped.
		return new Frame(p_couleurFond, fr.pcsoft.wdjava.ui.utils.BitmapUtils.COULEUR_AUTO, 0, 0, p_image);
	}
}
