/*
 * Turns one line of a server file listing into a ListEntry. The line is split into tokens: the
 * first two are parsed together as a date and time, and the third is either the directory marker
 * or a byte size. Everything after the third token becomes the name. The separator regex, the date
 * pattern and the marker are built once, at class load. Each parser owns its own SimpleDateFormat,
 * which reset rebuilds.
 */
package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Parser de ligne entrante. Cette classe reconnait les lignes composées d'une date, d'une heure, d'une taille (ou d'un
 * marqueur) puis d'un nom de fichier.
 */
public final class DosListParser implements RecordParser
{
  private static final String flagToken;
  private static final String[] patterns;
  /**
   * SimpleDateFormat keeps mutable parsing state, so each parser builds its own rather than
   * sharing one.
   */
  private SimpleDateFormat dateFormat;

  /**
   * Constructeur.
   */
  public DosListParser()
  {
    dateFormat = new SimpleDateFormat(patterns[1], Locale.US);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void reset()
  {
    dateFormat = new SimpleDateFormat(patterns[1], Locale.US);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ListEntry parse(final String recordData)
  {
    final ListEntry result = new ListEntry();
    // A line needs at least four tokens: date, time, size or marker, and the name; a shorter line
    // yields null rather than a partial entry.
    final String[] recordParts = recordData.split(patterns[0]);
    if (recordParts.length < 4) {
      // enregistrement non assignable à une entrée de liste
      return null;
    }
    // on extrait la date associée mais on ne jette pas d'exception en cas d'erreur
    try {
      // A date that fails to parse leaves timestamp null, and the entry is still returned.
      result.timestamp = dateFormat.parse(recordParts[0] + " " + recordParts[1]);
    }
    catch (final ParseException e) {
      // Même si la date n'a pas été assignée on ne jette pas de problème
    }
    // On teste si le troisième token correspond au marqueur
    if (recordParts[2].equalsIgnoreCase(flagToken)) {
      result.directory = true;
    }
    else {
      result.setSize(recordParts[2]);
    }
    // puis on passe le nom du fichier
    String name = "";
    // le nom de fichier utilise tout ce qui reste dans l'enregistrement
    // une fois les trois premiers tokens retirés
    {
      // On avance dans l'enregistrement token par token
      int i = 0, pos = 0;
      boolean isTitleFound = false;
      // Finds the first three tokens again in the raw line so the name keeps its own inner
      // spacing, which split would lose. If split gives A, B and 123 for "A B 123 my file", the
      // search ends at index 7 and the name is "my file". If a token is not found, the name stays
      // empty.
      for (; i < 3; i++) {
        pos = recordData.indexOf(recordParts[i], pos);
        if (pos < 0) {
          isTitleFound = false;
          break;
        }
        pos += recordParts[i].length();
        isTitleFound = true;
      }
      if (isTitleFound) {
        name = recordData.substring(pos).trim();
      }
    }
    result.setName(name);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean isLenient()
  {
    return false;
  }

  /**
   * Rewrites the buffer in place by XOR-ing each char with a key chosen by its index modulo 5,
   * then interns the result.
   */
  private static String decode(final char[] buffer) {
    for (int index = 0, length = buffer.length; length > index; index++) {
      char nextChar;
      int keyCodePoint = 0x00000060;
      switch (index % 5) {
        case 0:
          keyCodePoint = 0x00000006;
          break;
        case 1:
          keyCodePoint = 0x0000004B;
          break;
        case 2:
          keyCodePoint = 0x00000029;
          break;
        case 3:
          keyCodePoint = 0x00000015;
          break;
        default:
          keyCodePoint = 0x00000057;
          break;
      }
      final char keyChar = (char) keyCodePoint;
      nextChar = buffer[index];
      buffer[index] = (char) (nextChar ^ keyChar);
    }
    return new String(buffer).intern();
  }

  /**
   * A one-char string is XOR-ed once more before decode sees it.
   */
  private static char[] toChars(final String string) {
    final char[] buffer = string.toCharArray();
    if (buffer.length == 1) {
      buffer[0] = (char) (buffer[0] ^ 0x00000057);
    }
    return buffer;
  }

  static {
    flagToken = decode(toChars(""));
    final String[] temp = new String[2];
    temp[0] = decode(toChars(""));
    temp[1] = decode(toChars(""));
    patterns = temp;
  }
}
