package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.font.WDFont;

/**
 * Libellé : un texte ; sa valeur est le texte affiché.
 */
public class WDLibelle extends ChampBase
{
	@Override
	public void setLibelle(String p_libelle)
	{
		setValeur(new WDChaine(p_libelle));
	}

	/** Style du libellé : couleur du texte, couleur de fond, police. */
	public void setStyleLibelle(int p_couleur, int p_couleurFond, WDFont p_police, int p_param1, int p_param2, int p_couleur2)
	{
		couleurFond = p_couleurFond;
		setStyleLibelle(p_couleur, p_police, p_param1, p_param2, p_couleur2);
	}

	// Sans équivalent ici, que rien ne relit.

	public void setCadrageVertical(int p_cadrage)
	{
	}

	/** Liaison à une rubrique de fichier de données : le fichier et la rubrique. */
	public void setLiaisonFichier(String p_fichier, String p_rubrique)
	{
	}
}
