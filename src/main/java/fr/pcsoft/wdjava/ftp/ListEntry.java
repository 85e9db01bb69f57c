/*
 * Holds one entry of a server listing. The parser fills the package-private fields directly and
 * uses setSize and setName for the values that need converting.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.file.AppFiles;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Informations sur une entrée d'une liste de fichiers du serveur.
 */
public final class ListEntry
{
  private static final String encodedTag;
  private static SimpleDateFormat dateFormat;
  String path = "";
  String name = "";
  Date timestamp = null;
  boolean directory = false;
  boolean readOnly = false;
  long size = 0;

  /**
   * Uses the same in-place XOR-by-index scheme as the parser's decode, with its own five keys.
   */
  private static String decode(final char[] buffer) {
    for (int index = 0, length = buffer.length; length > index; index++) {
      char nextChar;
      int keyCodePoint = 0x00000060;
      switch (index % 5) {
        case 0:
          keyCodePoint = 0x0000000E;
          break;
        case 1:
          keyCodePoint = 0x00000006;
          break;
        case 2:
          keyCodePoint = 0x00000055;
          break;
        case 3:
          keyCodePoint = 0x00000005;
          break;
        default:
          keyCodePoint = 0x0000002E;
          break;
      }
      final char keyChar = (char) keyCodePoint;
      nextChar = buffer[index];
      buffer[index] = (char) (nextChar ^ keyChar);
    }
    return new String(buffer).intern();
  }

  static {
    final char[] stringChars = "".toCharArray();
    if (stringChars.length == 1) {
      stringChars[0] = (char) (stringChars[0] ^ 0x0000002E);
    }
    encodedTag = decode(stringChars);
    dateFormat = null;
  }

  /**
   * Constructeur.
   */
  public ListEntry()
  {
    // The name starts as null, overriding its initializer, until setName is called.
    name = null;
  }

  /**
   * Definition de la taille en octets de l'entrée.
   * 
   * @param sizeBytes
   *          Taille en octets.
   */
  public final void setSize(final String sizeBytes)
  {
    try {
      // A non-numeric or out-of-range size keeps the previous value, which is 0 for a fresh entry;
      // "1024" gives 1024.
      size = Long.parseLong(sizeBytes);
    }
    catch (final NumberFormatException e) {
      // Taille non numérique : on conserve la valeur actuelle
    }
  }

  /**
   * Definition du nom de l'entrée.
   * 
   * @param entryName
   *          Nom de l'entrée.
   */
  public final void setName(final String entryName)
  {
    // Depending on the indexOf test, stores either AppFiles.extractPart(entryName, 12) or the name
    // as given; a null entryName throws NullPointerException.
    name = entryName.indexOf("") >= 0 ? AppFiles.extractPart(entryName, 12) : entryName;
  }
}
