/*
 * Shows a text that is held as the field's value. setLibelle writes that value, and a binding to a
 * data file lets lireLiaisonFichier copy the current record's item into it.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.font.WDFont;

/**
 * Libellé : un texte ; sa valeur est le texte affiché.
 */
public class WDLibelle extends ChampBase
{
	private String fichierLie;
	private String rubriqueLiee;

	@Override
	public void setLibelle(String p_libelle)
	{
		// The text goes through setValeur, so the label's text and its value are one and the same.
		setValeur(new WDChaine(p_libelle));
	}

	/** Style du libellé : couleur du texte, couleur de fond, police. */
	public void setStyleLibelle(int p_couleur, int p_couleurFond, WDFont p_police, int p_param1, int p_param2, int p_couleur2)
	{
		couleurFond = p_couleurFond;
		// Only the background colour is set here; the rest goes to the shared overload.
		setStyleLibelle(p_couleur, p_police, p_param1, p_param2, p_couleur2);
	}

	/** Liaison à une rubrique de fichier de données : le fichier et la rubrique. */
	public void setLiaisonFichier(String p_fichier, String p_rubrique)
	{
		fichierLie = p_fichier;
		rubriqueLiee = p_rubrique;
	}

	// Sans équivalent ici, que rien ne relit.

	public void setCadrageVertical(int p_cadrage)
	{
	}

	/** Le libellé lié montre la rubrique de l'enregistrement en cours du fichier. */
	@Override
	public void lireLiaisonFichier()
	{
		// An unbound label is left unchanged. The item is looked up ignoring case and accents, and
		// its string form becomes the value.
		if(fichierLie != null)
			setValeur(new WDChaine(WDHF_Manager.getFichier(fichierLie).getRubriqueSansCasseNiAccent(rubriqueLiee).getString()));
	}
}
