/*
 * Reads and rewrites key=value entries grouped under [section] headers in a UTF-8 text file
 * located through AppFiles.getFile. Both read and write scan the lines in order and track whether
 * the current line lies inside the requested section. Section names and keys match without regard
 * to case or surrounding spaces. write loads every line with lire, edits the list in memory and
 * rewrites the whole file through ecrire. A missing file therefore starts as an empty list, and
 * the first write that adds a key creates it.
 */
package fr.pcsoft.wdjava.bridge;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.file.AppFiles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fichier INI : des sections [section] de lignes clé=valeur, dans un fichier texte résolu comme les autres
 * fichiers de l'application (un chemin relatif part du dossier des fichiers du Context).
 */
public final class IniFile
{
	private IniFile()
	{
	}

	/** Écrit la valeur de la clé dans la section ; une valeur vide supprime la clé. False si le fichier n'a pu être écrit. */
	public static boolean write(String pSection, WDObjet pCle, WDObjet pValeur, String pFichier)
	{
		File fichier = AppFiles.getFile(pFichier);
		String cle = pCle.getString();
		String valeur = pValeur.getString();
		List<String> lignes;
		try {
			lignes = lire(fichier);
		}
		catch (IOException e) {
			return false;
		}

		// fin de la section : après sa dernière ligne non vide
		int finSection = -1;
		boolean dansSection = false;
		for (int i = 0; i < lignes.size(); i++)
		{
			String ligne = lignes.get(i).trim();
			if (isSection(ligne))
			{
				// A later header with the same name reopens the section, so finSection ends up
				// after that last occurrence.
				dansSection = nomSection(ligne).equalsIgnoreCase(pSection);
				if (dansSection)
					finSection = i + 1;
			}
			else if (dansSection && isCle(ligne, cle))
			{
				// The loop returns right after this edit, so removing line i never disturbs the
				// iteration; the line is rewritten with the caller's casing of the key.
				if (valeur.equals(""))
					lignes.remove(i);
				else
					lignes.set(i, cle + "=" + valeur);
				return ecrire(fichier, lignes);
			}
			else if (dansSection && !ligne.equals(""))
				finSection = i + 1;
		}

		// Deleting a key that was never found leaves the file untouched and still counts as
		// success.
		if (valeur.equals(""))
			return true;
		// Example: lines [a], x=1, a blank line and [b] give finSection 2, so y=2 is inserted
		// before the blank line; a section that was never seen is appended at the end with its
		// header.
		if (finSection < 0)
		{
			lignes.add("[" + pSection + "]");
			lignes.add(cle + "=" + valeur);
		}
		else
			lignes.add(finSection, cle + "=" + valeur);
		return ecrire(fichier, lignes);
	}

	/** La valeur de la clé dans la section, ou la valeur par défaut si le fichier, la section ou la clé manque. */
	public static String read(String pSection, String pCle, String pDefaut, String pFichier)
	{
		try {
			boolean dansSection = false;
			for (String ligne : lire(AppFiles.getFile(pFichier)))
			{
				ligne = ligne.trim();
				// Only the first matching key counts, and its value is everything after the first
				// '=', trimmed, so "k = a=b" reads "a=b".
				if (isSection(ligne))
					dansSection = nomSection(ligne).equalsIgnoreCase(pSection);
				else if (dansSection && isCle(ligne, pCle))
					return ligne.substring(ligne.indexOf('=') + 1).trim();
			}
		}
		catch (IOException e) {
			// fichier illisible : valeur par défaut
		}
		return pDefaut;
	}

	private static boolean isSection(String ligne)
	{
		return ligne.startsWith("[") && ligne.endsWith("]");
	}

	private static String nomSection(String ligne)
	{
		return ligne.substring(1, ligne.length() - 1).trim();
	}

	private static boolean isCle(String ligne, String cle)
	{
		int egal = ligne.indexOf('=');
		return egal >= 0 && ligne.substring(0, egal).trim().equalsIgnoreCase(cle);
	}

	private static List<String> lire(File fichier) throws IOException
	{
		List<String> lignes = new ArrayList<>();
		// A missing file reads as an empty list, which read turns into the default and write into
		// a new file.
		if (!fichier.exists())
			return lignes;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fichier), StandardCharsets.UTF_8)))
		{
			for (String ligne; (ligne = in.readLine()) != null; )
				lignes.add(ligne);
		}
		return lignes;
	}

	private static boolean ecrire(File fichier, List<String> lignes)
	{
		// FileOutputStream truncates the file first, and every line is written back ending with a
		// single \n whatever its original line ending was.
		try (Writer out = new OutputStreamWriter(new FileOutputStream(fichier), StandardCharsets.UTF_8))
		{
			for (String ligne : lignes)
				out.write(ligne + "\n");
			return true;
		}
		catch (IOException e) {
			return false;
		}
	}
}
