/*
 * Loads the list of data files once from the description resource and owns the single database
 * connection. getFichiers parses the resource on first use; getConnexion opens the database in the
 * application's files folder and creates each described table; fermerTout closes it so that the
 * next access reopens it. Handles are list positions, which HFQuery and HFConnection also use.
 */
package fr.pcsoft.wdjava.database.hf;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Gestionnaire des fichiers de données. Les fichiers sont ceux de la description du projet (la
 * ressource /analyse.txt : une ligne par fichier, son nom puis ses rubriques) ; leurs
 * enregistrements sont dans une base SQLite des fichiers de l'application, une table par fichier.
 */
public final class WDHF_Manager
{
	private static final String ANALYSE = "/analyse.txt";
	private static final String BASE = "analyse.db";

	/** Les fichiers décrits ; la poignée d'un fichier est son rang dans cette liste. */
	private static List<HFQuery> fichiers;
	/**
	 * Null before the first access and after fermerTout.
	 */
	private static HFConnection connexion;

	private WDHF_Manager()
	{
	}

	private static synchronized List<HFQuery> getFichiers()
	{
		if (fichiers == null)
		{
			List<HFQuery> liste = new ArrayList<>();
			try (InputStream in = WDHF_Manager.class.getResourceAsStream(ANALYSE);
				 BufferedReader lecteur = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
			{
				for (String ligne; (ligne = lecteur.readLine()) != null; )
				{
					// Each line is trimmed and split on whitespace: "CLIENT NOM VILLE" gives table
					// CLIENT with rubriques NOM and VILLE. Blank lines and lines starting with '#'
					// are skipped.
					String[] mots = ligne.trim().split("\\s+");
					if (!mots[0].isEmpty() && !mots[0].startsWith("#"))
					{
						// The handle is the list size before the add, so handles run from 0 in the
						// order of the lines.
						liste.add(new HFQuery(liste.size(), mots[0], Arrays.copyOfRange(mots, 1, mots.length)));
					}
				}
			}
			catch (IOException e)
			{
				WDErreurManager.reportError(ANALYSE, e.getMessage());
			}
			// Set even after a read error, keeping the lines read so far, so the resource is never
			// read again.
			fichiers = liste;
		}
		return fichiers;
	}

	/** Le fichier de données de ce nom (sans tenir compte de la casse) ; un nom inconnu est une erreur. */
	public static HFQuery getFichier(String nom)
	{
		for (HFQuery fichier : getFichiers())
		{
			if (fichier.getTable().equalsIgnoreCase(nom))
			{
				return fichier;
			}
		}
		WDErreurManager.reportError(nom);
		return null;
	}

	static HFQuery getFichier(long poignee)
	{
		// An unknown handle makes List.get throw IndexOutOfBoundsException.
		return getFichiers().get((int) poignee);
	}

	/**
	 * La connexion à la base, ouverte au premier accès après le démarrage ou une fermeture : les
	 * fichiers décrits qui n'existent pas encore y sont créés.
	 */
	public static synchronized HFConnection getConnexion()
	{
		if (connexion == null)
		{
			SQLiteDatabase base = SQLiteDatabase.openOrCreateDatabase(new File(AppContext.getInstance().context.getFilesDir(), BASE), null);
			for (HFQuery fichier : getFichiers())
			{
				// IF NOT EXISTS leaves existing tables, with their data and columns, untouched on
				// every open.
				base.execSQL(fichier.getCreation());
			}
			connexion = new HFConnection(base);
		}
		return connexion;
	}

	/** Ferme tous les fichiers de données (la base) ; l'accès suivant les rouvre. */
	public static synchronized void fermerTout()
	{
		if (connexion != null)
		{
			connexion.close();
			connexion = null;
		}
	}

	/** Une erreur du moteur de données devient une erreur 4GL (non fatale). */
	public static void handleJNIException(WDJNIException erreur, HFConnection source)
	{
		WDErreurManager.reportError(erreur);
	}
}
