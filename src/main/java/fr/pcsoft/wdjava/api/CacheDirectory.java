/*
 * Returns the application's cache directory path as a WDChaine, taken from the context held by the
 * AppContext singleton. At class load, the string table is built by passing each literal through
 * xorChars and then decryptString.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class CacheDirectory extends TextFunctions
{
  private static final String[] encodedStrings2 = {decryptString(xorChars("")),
      decryptString(xorChars(""))};

  /**
   * Rewrites the array in place, XORing each char with a mask that repeats every five positions
   * (positions 0 and 3 share one), then returns the interned result.
   */
  private static String decryptString(char[] input) {
    int len = input.length;
    for (int i = 0; len > i; ++i) {
      char c = input[i];
      int mask = 0;
      switch (i % 5) {
        case 0:
        case 3:
          mask = 't';
          break;
        case 1:
          mask = 'e';
          break;
        case 2:
          mask = '|';
          break;
        default:
          mask = '$';
          break;
      }
      input[i] = (char) (c ^ mask);
    }
    return new String(input).intern();
  }

  private static char[] xorChars(String input) {
    char[] chars = input.toCharArray();
    // Only one-char arrays get this extra XOR before decryptString applies its own mask.
    if (chars.length == 1) {
      chars[0] ^= 0x24;
    }
    return chars;
  }

  /**
   * Renvoie le chemin du dossier cache de l'application.
   *
   * @return chaine.
   */
  public static final WDChaine getCacheDirectory() {
    // The path is read from the context's cache directory on every call, with no caching here.
    return new WDChaine(AppContext.getInstance().context.getCacheDir().getPath());
  }
}
