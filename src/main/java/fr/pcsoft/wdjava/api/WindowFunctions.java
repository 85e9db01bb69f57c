package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.exception.WDCoreException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.OpenMode;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowHandle;
import fr.pcsoft.wdjava.ui.manager.WindowManager;
import fr.pcsoft.wdjava.ui.utils.ComponentUtils;

public class WindowFunctions
{
  private static final String[] encodedStrings = {
      decodeString(toKeyedChars("")), decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
      decodeString(toKeyedChars("")), decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
      decodeString(toKeyedChars("")), decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
      decodeString(toKeyedChars("")), decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
      decodeString(toKeyedChars("")), decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
      decodeString(toKeyedChars("")), decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
      decodeString(toKeyedChars("")), decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
      decodeString(toKeyedChars(""))};

  private static String decodeString(char[] input) {
    int len = input.length;
    for (int i = 0; len > i; ++i) {
      char c = input[i];
      int mask;
      switch (i % 5) {
        case 0:
          mask = 't';
          break;
        case 1:
          mask = 'p';
          break;
        case 2:
          mask = 'B';
          break;
        case 3:
          mask = 17;
          break;
        default:
          mask = 'Z';
          break;
      }
      input[i] = (char) (c ^ mask);
    }
    return new String(input).intern();
  }

  private static char[] toKeyedChars(String input) {
    char[] chars = input.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x5A;
    }
    return chars;
  }

  /**
   * Ferme la fenêtre indiquée, ou la fenêtre du contexte courant si aucune n'est indiquée. Si une
   * valeur est donnée, elle devient la valeur renvoyée de la fenêtre.
   *
   * @param fenetre fenêtre à fermer (facultatif).
   * @param valeurRenvoyee valeur renvoyée par la fenêtre (facultatif).
   * @return la valeur renvoyée passée en paramètre.
   */
  public static synchronized WDObjet closeWindowWithValue(WDObjet fenetre,
                                                          WDObjet valeurRenvoyee) {
    WDContexte contexte = ContextManager.enter(encodedStrings[2], 4);

    try {
      WindowHandle leChamp;
      if (null != fenetre) {
        leChamp = getWindow(fenetre, true);
      } else {
        leChamp = contexte.getWindow();
      }

      try {
        if (null != valeurRenvoyee) {
          leChamp.setValeurRenvoyee(valeurRenvoyee);
        }
        leChamp.ferme(true, true, null);
      } catch (WDException e) {
        throw e;
      }

      return valeurRenvoyee;
    } finally {
      contexte.leave();
    }
  }

  /**
   * Ferme la fenêtre courante.
   */
  public static void closeCurrentWindow() {
    closeWindowWithValue(null, null);
  }

  /**
   * Renvoie le nom de la fenêtre courante en majuscules, ou une chaîne vide s'il n'y en a pas.
   *
   * @return chaine.
   */
  public static synchronized WDChaine getCurrentWindowName() {
    WDContexte contexte = ContextManager.enter(encodedStrings[3]);

    try {
      WindowField window = WindowManager.getInstance().getActiveWindow();
      if (window != null) {
        return new WDChaine(window.getName().toUpperCase());
      }

      return new WDChaine();
    } finally {
      contexte.leave();
    }
  }

  /**
   * Modifie l'état d'une fenêtre puis renvoie son état courant.
   *
   * @param fenetre    fenêtre à modifier.
   * @param etat état à appliquer à la fenêtre.
   * @return l'état de la fenêtre, ou 8 si elle n'est plus ouverte.
   */
  public static synchronized WDEntier4 updateWindowState(WDObjet fenetre,
                                                         WDObjet etat) {
    WDContexte contexte = ContextManager.enter(encodedStrings[1], 4);

    try {
      WindowHandle leChamp = getWindow(fenetre, true);

      try {
        if (etat.opEgal(Character.toString('\u0001'))) {
          leChamp.afficherPremierPlan();
        } else {
          switch (etat.getInt()) {
            case 0:
            case 1:
            case 4:
            case 16384:
              // These states make the window visible before applying the state
              if (!((WDObjet) leChamp).getVisible().getBoolean()) {
                ((WDObjet) leChamp).setVisible(true);
              }
              ((WDObjet) leChamp).setEtat(etat.getInt());
              break;

            case 2:
            case 16:
              ((WDObjet) leChamp).setEtat(etat.getInt());
              break;

            case 8:
              leChamp.ferme(true, true, null);
              break;

            case 2048:
              ((WDObjet) leChamp).setEtat(0);
              leChamp.afficherPremierPlan();
              break;
          }
        }
      } catch (WDException e) {
        throw e;
      }

      if (!leChamp.estOuverte()) {
        return new WDEntier4(8);
      }
      return ((WDObjet) leChamp).getEtat();
    } finally {
      contexte.leave();
    }
  }

  public static WDObjet openWindow(WDObjet fenetre) {
    return openWindow(fenetre, null);
  }

  /**
   * Ouvre une fenêtre et renvoie sa valeur renvoyée.
   *
   * @param fenetre fenêtre à ouvrir.
   * @param parametres  paramètres passés à la fenêtre ouverte (facultatif).
   * @return la valeur renvoyée par la fenêtre.
   */
  public static synchronized WDObjet openWindow(WDObjet fenetre,
                                                WDObjet[] parametres) {
    WDContexte contexte = ContextManager.enter(encodedStrings[21]);

    try {
      return WindowField.ouvrirFenetre(fenetre, OpenMode.OPEN,
          parametres).getValeurRenvoyee();
    } finally {
      contexte.leave();
    }
  }

  /**
   * Applique à la fenêtre ou au champ indiqué le rapport entre coordonnées écran et coordonnées
   * logiques.
   *
   * @param champOuFenetre   fenêtre ou champ concerné.
   * @param rapportLogique rapport sous forme de chaîne.
   */
  public static void mapScreenToSource(WDObjet champOuFenetre,
                                             WDObjet rapportLogique) {
    WDContexte contexte = ContextManager.enter(encodedStrings[18], 3);

    try {
      getWindow(champOuFenetre, true).screenToSource(rapportLogique.getString());
    } finally {
      contexte.leave();
    }
  }

  /**
   * Appelle {@link #mapScreenToSource} avec des chaînes vides.
   */
  public static void resetScreenMapping() {
    mapScreenToSource(new WDChaine(), new WDChaine());
  }

  public static void closeWindow(WDObjet fenetre) {
    closeWindowWithValue(fenetre, null);
  }

  public static void showWindowDefault(WDObjet fenetre) {
    showWindow(fenetre, null);
  }

  public static synchronized void showWindow(WDObjet fenetre, WDObjet[] parametres) {
    WDContexte contexte = ContextManager.enter(encodedStrings[20], 4);

    try {
      WindowField.ouvrirFenetre(fenetre, OpenMode.SHOW, parametres);
    } finally {
      contexte.leave();
    }
  }

  /**
   * Renvoie l'état de la fenêtre indiquée, ou 8 si elle n'est pas ouverte.
   *
   * @param fenetre fenêtre à interroger.
   * @return entier4.
   */
  public static synchronized WDEntier4 getWindowState(WDObjet fenetre) {
    WDContexte contexte = ContextManager.enter(encodedStrings[1], 4);

    try {
      if (fenetre.isFenetre() && !((WDFenetre) fenetre).estOuverte()) {
        return new WDEntier4(8);
      }
      if (fenetre.isEntier() || fenetre.opEgal(
          Character.toString('\u0001'))) {
        return updateWindowState(new WDChaine(""), fenetre);
      }

      WindowHandle leChamp = null;
      try {
        leChamp = getWindow(fenetre, false);
      } catch (WDException e) {
        return new WDEntier4(8);
      }
      if (!leChamp.estOuverte()) {
        return new WDEntier4(8);
      }

      return ((WDObjet) leChamp).getEtat();
    } finally {
      contexte.leave();
    }
  }

  protected static final WindowHandle getWindow(WDObjet pWDObjet, boolean pOuvertureProvoquee) {
    try {
      return ComponentUtils.findWindow(pWDObjet, true, pOuvertureProvoquee);
    } catch (WDCoreException e) {
      WDErreurManager.reportError(new String[]{});
    }
    return null;
  }
}
