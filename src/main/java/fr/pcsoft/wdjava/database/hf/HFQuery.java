package fr.pcsoft.wdjava.database.hf;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import android.content.ContentValues;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.database.hyperfile.api.HyperFileException;

/**
 * Fichier de données : une table de la base des fichiers (voir WDHF_Manager), ses rubriques,
 * l'enregistrement en cours et la position de parcours. Les enregistrements sont parcourus dans
 * l'ordre de leurs numéros (l'ordre d'ajout).
 */
public class HFQuery extends WDObjet
{
	/**
	 * Index of this file in WDHF_Manager's list, which HFConnection uses to get back to the table.
	 */
	private final long poignee;
	private final String table;
	/**
	 * This order is also the index order of enregistrement.valeurs and of the columns in every
	 * query.
	 */
	private final String[] rubriques;
	private final HFRecord enregistrement;
	private HFCursor curseur = new HFCursor();
	private boolean trouve;
	/**
	 * Before any read nothing has been found, so a new object reports that it is outside the file.
	 */
	private boolean dehors = true;

	HFQuery(long poignee, String table, String[] rubriques)
	{
		this.poignee = poignee;
		this.table = table;
		this.rubriques = rubriques;
		enregistrement = new HFRecord(rubriques.length);
	}

	String getTable()
	{
		return table;
	}

	/** Création de la table du fichier s'il n'existe pas (rubriques de type texte). */
	String getCreation()
	{
		// For example, table CLIENT with rubriques NOM and VILLE gives CREATE TABLE IF NOT EXISTS
		// CLIENT (NOM TEXT, VILLE TEXT).
		return "CREATE TABLE IF NOT EXISTS " + table + " (" + String.join(" TEXT, ", rubriques) + " TEXT)";
	}

	/** Les rubriques puis le numéro d'enregistrement. */
	private String[] getColonnes()
	{
		String[] colonnes = Arrays.copyOf(rubriques, rubriques.length + 1);
		// rowid is placed last so that readAll finds it at index rubriques.length.
		colonnes[rubriques.length] = "rowid";
		return colonnes;
	}

	/** La rubrique de ce nom dans l'enregistrement en cours, cherchée sans tenir compte de la casse ni des accents. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		for (int i = 0; i < rubriques.length; i++)
		{
			// Both sides are stripped of accents and compared without regard to case, so "prénom"
			// finds PRENOM; the first match wins.
			if (StringUtils.normalize(rubriques[i]).equalsIgnoreCase(StringUtils.normalize(nom)))
			{
				return enregistrement.valeurs[i];
			}
		}
		// An unknown name is reported and the caller gets null.
		WDErreurManager.reportError(nom);
		return null;
	}

	/** Ajoute l'enregistrement en cours au fichier ; il garde ses valeurs et la position en cours est sur lui. */
	public void ajoute()
	{
		ContentValues valeurs = new ContentValues();
		for (int i = 0; i < rubriques.length; i++)
		{
			valeurs.put(rubriques[i], enregistrement.valeurs[i].getString());
		}
		// The new row id becomes the number in the HFCursor object currently held, so a cursor
		// shared through setCurrentCursor changes as well.
		curseur.numero = getConnection().base.insertOrThrow(table, null, valeurs);
		trouve = true;
		dehors = false;
	}

	/**
	 * Tous les enregistrements du fichier dans l'ordre, par numéro (goToRecord le rend enregistrement
	 * en cours) : pour chacun, la valeur de chaque rubrique par son nom.
	 */
	public Map<Long, Map<String, String>> readAll()
	{
		Map<Long, Map<String, String>> lignes = new LinkedHashMap<>();
		try (Cursor c = getConnection().base.query(table, getColonnes(), null, null, null, null, "rowid"))
		{
			while (c.moveToNext())
			{
				Map<String, String> ligne = new LinkedHashMap<>();
				for (int i = 0; i < rubriques.length; i++)
				{
					// A SQL NULL reads as an empty string.
					ligne.put(rubriques[i], c.isNull(i) ? "" : c.getString(i));
				}
				lignes.put(c.getLong(rubriques.length), ligne);
			}
		}
		return lignes;
	}

	public HFConnection getConnection()
	{
		return WDHF_Manager.getConnexion();
	}

	public long getHandle()
	{
		return poignee;
	}

	/** Un fichier de données est compté et lu tout de suite, jamais en différé. */
	public boolean isDeferred()
	{
		return false;
	}

	/** Un fichier de données n'est pas une requête. */
	public boolean isRequete()
	{
		return false;
	}

	/** Vrai si le dernier parcours s'est arrêté sur un enregistrement. */
	public boolean isFound()
	{
		return trouve;
	}

	/** Vrai si le dernier parcours est sorti du fichier (aucun enregistrement à cet endroit). */
	public boolean isOut()
	{
		return dehors;
	}

	public HFCursor getCurrentCursor()
	{
		return curseur;
	}

	public void setCurrentCursor(HFCursor curseur)
	{
		this.curseur = curseur;
	}

	/**
	 * Avance (ou recule) la position de nombre enregistrements ; sans position de départ, on part du
	 * début (ou de la fin). Si lire, l'enregistrement atteint devient l'enregistrement en cours.
	 * Rend vrai si un enregistrement a été atteint ; sinon la position ne bouge pas. Les options ne
	 * changent rien ici.
	 */
	public boolean move(HFCursor position, boolean suivant, boolean lire, long nombre, int options)
	{
		String condition = suivant ? "rowid > ?" : "rowid < ?";
		// Going backwards from no position starts above every row id; going forwards from 0, the
		// condition rowid > 0 already covers rows numbered automatically from 1.
		long depart = (position.numero == 0 && !suivant) ? Long.MAX_VALUE : position.numero;
		// The offset is nombre - 1: with rows 1 to 5, moving forwards from row 2 with nombre 2
		// takes the rows above 2 in ascending order, skips one and lands on 4.
		return positionne(position, condition, new String[]{String.valueOf(depart)}, suivant, nombre - 1, lire);
	}

	/** Place la position sur le premier (ou le dernier) enregistrement ; si lire, il devient l'enregistrement en cours (les options ne changent rien ici). */
	public boolean seek(HFCursor position, boolean premier, boolean lire, long options)
	{
		// With no condition and an offset of 0, ascending order gives the first row and descending
		// order gives the last.
		return positionne(position, null, null, premier, 0, lire);
	}

	private boolean positionne(HFCursor position, String condition, String[] valeurs, boolean croissant, long decalage, boolean lire)
	{
		// SQLite reads the limit "offset,count" here, so "2,1" skips two rows and returns one.
		try (Cursor c = getConnection().base.query(table, new String[]{"rowid"}, condition, valeurs, null, null,
				croissant ? "rowid" : "rowid DESC", decalage + ",1"))
		{
			trouve = c.moveToFirst();
			dehors = !trouve;
			if (trouve)
			{
				// Only a found row updates the position, so a failed move leaves it where it was.
				position.numero = c.getLong(0);
				if (lire)
				{
					lit(position.numero);
				}
			}
		}
		return trouve;
	}

	/**
	 * Mode 1 : le nombre d'enregistrements du fichier ; mode 0 : le rang de l'enregistrement de la
	 * position en cours (0 avant le premier). Le parcours suit l'ordre des numéros : la rubrique et
	 * la valeur ne le changent pas.
	 */
	public long locate(int mode, String rubrique, Object valeur, boolean option) throws HyperFileException
	{
		if (mode == 1)
		{
			return getConnection().getRecordCount(poignee);
		}
		// The rank is the total minus the rows after the current one: with rows 1 to 5 and
		// position 3, 5 - 2 gives 3. Every mode other than 1 takes this path.
		return curseur.numero == 0 ? 0 : getConnection().getRecordCount(poignee) - getConnection().fetch(poignee, curseur.numero, Long.MAX_VALUE, 0);
	}

	/** Lit l'enregistrement de la position en cours : il devient l'enregistrement en cours (quels que soient mode et options). */
	public void process(int mode, int options)
	{
		// With no position (0) nothing is found, and the current values stay as they were.
		lit(curseur.numero);
	}

	/** Lit l'enregistrement de ce numéro (quel que soit le mode) : il devient l'enregistrement en cours et la position en cours. */
	public void goToRecord(int numero, int mode)
	{
		if (lit(numero))
		{
			// On failure the position is kept, although trouve and dehors already report the miss.
			curseur.numero = numero;
		}
	}

	private boolean lit(long numero)
	{
		try (Cursor c = getConnection().base.query(table, rubriques, "rowid = ?", new String[]{String.valueOf(numero)}, null, null, null))
		{
			trouve = c.moveToFirst();
			dehors = !trouve;
			if (trouve)
			{
				for (int i = 0; i < rubriques.length; i++)
				{
					// Values are written into the existing WDChaine objects, so references
					// returned by getRubriqueSansCasseNiAccent see the new record.
					enregistrement.valeurs[i].setValeur(c.isNull(i) ? "" : c.getString(i));
				}
			}
		}
		return trouve;
	}
}
