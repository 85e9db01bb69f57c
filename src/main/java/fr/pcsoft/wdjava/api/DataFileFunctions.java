/*
 * Static entry points over WDHF_Manager for the project's data files. getFile looks a file up by
 * name. createIfMissing and closeAll open and close the files through the manager. addRecord adds
 * the current record of a file and turns a SQL failure into a false result after reporting it.
 */
package fr.pcsoft.wdjava.api;

import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.database.hf.HFQuery;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

/**
 * Fonctions 4GL des fichiers de données (décrits par l'analyse du projet, voir WDHF_Manager).
 */
public class DataFileFunctions
{
	/** Le fichier de données de ce nom : ses rubriques sont celles de son enregistrement en cours. */
	public static HFQuery getFile(String nom)
	{
		return WDHF_Manager.getFichier(nom);
	}

	/**
	 * Ouvre les fichiers de données et crée ceux qui n'existent pas encore. Les enregistrements en
	 * cours gardent leurs valeurs.
	 */
	public static WDObjet createIfMissing()
	{
		// The connection call is made for its effect; the method returns true whenever that call
		// returns.
		WDHF_Manager.getConnexion();
		return new WDBooleen(true);
	}

	/** Ajoute l'enregistrement en cours du fichier ; faux (et l'erreur signalée) si l'ajout échoue. */
	public static WDObjet addRecord(WDObjet fichier)
	{
		HFQuery f = fichier.checkType(HFQuery.class);
		if (f == null)
		{
			WDErreurManager.reportError(fichier.getNomType());
		}
		try
		{
			f.ajoute();
			return new WDBooleen(true);
		}
		catch (SQLException e)
		{
			WDErreurManager.reportError(e);
			return new WDBooleen(false);
		}
	}

	/** Ferme tous les fichiers de données. */
	public static WDObjet closeAll()
	{
		// After fermerTout returns, the result is always true.
		WDHF_Manager.fermerTout();
		return new WDBooleen(true);
	}
}
