/*
 * Exposes network information and connection status as wrapped values. Each public method enters a
 * context named by an entry of the static table, delegates to NetworkUtils, and turns a
 * NetworkException into a reported error plus a fallback value instead of letting it propagate.
 * The context is always left in a finally block, whether the call succeeds or fails.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.NetworkException;
import fr.pcsoft.wdjava.net.NetworkUtils;

public class NetworkFunctions {

  /**
   * Built once at class initialization by passing each literal through toCharArray and then
   * decode; getNetworkInfo uses entry 3 and getNetworkStatus entry 1 as context names.
   */
  private static final String[] strings = { decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
        decode(toCharArray("")) };

  /**
   * Retourne l'information réseau demandée. <br/>
   *
   * @param p_type Type d'informations demandées
   */
  public static WDChaine getNetworkInfo(int p_type) {
    WDContexte contexte = ContextManager.enter(strings[3], true);
    try {
      try {
        // permet d'intercepter l'exception vérifiée qu'aucun appel ne déclare
        if (false) {
          throw (NetworkException) null;
        }
    	  return new WDChaine(NetworkUtils.getNetworkInfo(p_type));
      }
      catch (NetworkException e) {
         // The error is reported against the entered context, and an empty string is returned so
         // the caller still receives a value.
         WDErreurManager.reportError(contexte, e.getMessage(), e.getCode());
         return new WDChaine("");
      }
    }
    finally {
      contexte.leave();
    }
  }

  /**
   * Indique l'état de la connexion au réseau. <br/>
   */
  public static WDEntier4 getNetworkStatus() {
    WDContexte contexte = ContextManager.enter(strings[1], true);
    try {
      try {
        // permet d'intercepter l'exception vérifiée qu'aucun appel ne déclare
        if (false) {
          throw (NetworkException) null;
        }
    	  return new WDEntier4(NetworkUtils.getNetworkStatus());
      }
      catch (NetworkException e) {
         WDErreurManager.reportError(contexte, e.getMessage(), e.getCode());
         // -1 stands in the caller's result for a status that could not be read.
         return new WDEntier4(-1);
      }
    }
    finally {
      contexte.leave();
    }
  }

  /**
   * XORs each character in place with a key picked by its position modulo 5. For example, index 7
   * gives 7 % 5 = 2 and key 0x39, and index 4 keeps the default 0x0f. The caller's array is
   * overwritten, and the result is interned.
   */
  private static String decode(char[] p_chars) {
    int l = p_chars.length;
    for (int i = 0; l > i; ++i) {
      char c = p_chars[i];
      int k = (0x0f);
      switch (i % 5) {
        case 0:
          k = 0x7d;
          break;
        case 1:
          k = 0x0c;
          break;
        case 2:
          k = 0x39;
          break;
        case 3:
          k = 0x4b;
          break;
        default:
      }
      p_chars[i] = (char) (c ^ k);
    }
    return new String(p_chars).intern();
  }

  /**
   * Only a one-character input is pre-XORed with 0x0f. Because decode then XORs index 0 with 0x7d,
   * that character ends up XORed with 0x72.
   */
  private static char[] toCharArray(String p_nombre) {
    char[] c = p_nombre.toCharArray();
    if (c.length == 1) {
      c[0] = (char) (c[0] ^ (0x0f));
    }
    return c;
  }
}
