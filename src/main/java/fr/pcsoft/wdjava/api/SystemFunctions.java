package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.bridge.WDBridgeException;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.context.ChronoContext;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.Chrono;
import fr.pcsoft.wdjava.core.utils.LanguageUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fonctions diverses <br/>
 * <br/>
 */
public class SystemFunctions {

   private static final String[] strings = { decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
         decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
         decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
         decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
         decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")) };

   public static final WDEntier4 convertLanguage(int p_langue, int p_nombre) {
      return new WDEntier4(LanguageUtils.convertLanguage(p_langue));
   }

   /**
    * Change la langue de l'application et retourne la langue précédente. <br/>
    * <br/>
    * @param p_langue Nouvelle langue
    */
   public static final WDEntier4 setLanguage(int p_langue, int p_nombre, int p_langueActuelle) {
      return setLanguage(p_langue, p_nombre, p_langueActuelle, 0);
   }

   /**
    * Change la langue de l'application et retourne la langue précédente. <br/>
    * <br/>
    * @param p_langue Nouvelle langue
    */
   public static final WDEntier4 setLanguage(int p_langue, int p_nombre, int p_langueActuelle, int p_option) {
      WDContexte contexte = ContextManager.enter(strings[22]);
      try {
         // permet d'intercepter l'exception vérifiée qu'aucun appel ne déclare
         if (false) {
            throw (WDBridgeException) null;
         }
         p_langueActuelle = LanguageUtils.toLanguage(AppContext.getInstance().locale);
         AppContext.getInstance().setLocale(LanguageUtils.toLocale(p_langue));
         return new WDEntier4(p_langueActuelle);
      }
      catch (WDBridgeException e) {
         WDErreurManager.reportError(contexte, e.getMessage(), e.getCode());
         return new WDEntier4(-1);
      }
      finally {
         contexte.leave();
      }
   }

   private static String decode(char[] p_chars) {
      int l = p_chars.length;
      for (int i = 0; l > i; ++i) {
         char c = p_chars[i];
         int k = (0x2e);
         switch (i % 5) {
            case 0:
               k = (0x5a);
               break;
            case 1:
               k = (0x09);
               break;
            case 2:
               k = (0x54);
               break;
            case 3:
               k = (0x48);
               break;
            default:;
         }
         p_chars[i] = (char) (c ^ k);
      }
      return new String(p_chars).intern();
   }

   /**
    * Démarre le chronomètre indiqué, en le créant s'il n'existe pas encore. <br/>
    * <br/>
    * @param p_chrono Identifiant du chronomètre à utiliser.
    */
   public static void startTimer(int p_chrono) {
      WDContexte contexte = ContextManager.enter(strings[26]);
      try {
         ChronoContext timerContext = WDAppelContexte.getContexte(ChronoContext.class);

         Chrono info = null;

         int id = timerContext.indexOf(p_chrono);
         if (id >= 0) {
            info = timerContext.timers.get(id);
         }
         else {
            info = new Chrono(p_chrono);
            if (timerContext.timers == null) {
               timerContext.timers = new ArrayList<>();
            }
            timerContext.timers.add(info);
         }
         if (info != null) {
            info.running = true;
            info.time = System.currentTimeMillis();
         }
      }
      finally {
         contexte.leave();
      }
   }

   public static void waitFor(WDObjet p_duree) {
      ScreenUtils.waitFor(ValueUtils.getDuration(p_duree, DurationUnit.HUNDREDTHS));
   }

   /**
    * Message formaté <br/>
    * <br/>
    * @param p_valeurs Valeur à afficher <br/>
    * Cette valeur peut être de n'importe quel type dans WLangage
    */
   public static void showMessageDialog(WDObjet[] p_valeurs) {
      WDContexte contexte = ContextManager.enter(strings[25]);
      try {
         boolean bloque = false;
         String messageFinal = "";

         if (p_valeurs != null && p_valeurs.length > 0) {
            int nombreElement = p_valeurs.length;

            // On test si le dernier paramètre est le booléen de blocage ou un message
            if (p_valeurs[p_valeurs.length - 1].isBooleen()) {
               bloque = p_valeurs[p_valeurs.length - 1].getBoolean();
               nombreElement--;
            }

            if (nombreElement > 0) {
               String[] texts = new String[nombreElement];
               for (int i = 0; i < texts.length; i++) {
                  texts[i] = p_valeurs[i].getString();
               }
               messageFinal = StringUtils.join(texts, "");
            }
         }

         if (messageFinal != null && !messageFinal.equals("")) {
            DialogManager.getInstance().show(1, messageFinal, null, 0);
         }
         AppContext.getInstance().setBlocking(bloque);
      }
      finally {
         contexte.leave();
      }
   }

   private static char[] toCharArray(String p_nombre) {
      char[] c = p_nombre.toCharArray();
      if (c.length == 1) {
         c[0] = (char) (c[0] ^ (0x2e));
      }
      return c;
   }

   /**
    * Récupère le temps écoulé du chronomètre indiqué. <br/>
    * <br/>
    * @param p_chrono Identifiant du chronomètre à utiliser.
    */
   public static WDDuree getTimerValue(int p_chrono) {
      WDContexte contexte = ContextManager.enter(strings[1]);
      try {
         Object creator = WDDuree.CREATOR;
         ChronoContext timerContext = WDAppelContexte.getContexte(ChronoContext.class);

         int id = timerContext.indexOf(p_chrono);
         if (id < 0) {
            WDErreurManager.reportError(1125, new String[] {});
         }
         long elapsedTime = timerContext.timers.get(id).getElapsedTime();
         return new WDDuree(elapsedTime);
      }
      finally {
         contexte.leave();
      }
   }

   public static void showMessageDialog() {
      showMessageDialog(null);
   }

   public static WDBooleen getDefaultBoolean() {
      return new WDBooleen(false);
   }

   /**
    * Retourne la durée écoulée pour le chronomètre indiqué. <br/>
    * <br/>
    * @param p_chrono Identifiant du chronomètre à utiliser.
    */
   public static WDDuree getTimerDuration(int p_chrono) {
      WDContexte contexte = ContextManager.enter(strings[13]);
      try {
         return new WDDuree(WDAppelContexte.getContexte(ChronoContext.class).getElapsedTime(p_chrono));
      }
      finally {
         contexte.leave();
      }
   }

   /**
    * Identifie la langue de la version d'exécution <br/>
    * <br/>
    */
   public static final WDObjet getLocaleId() {
      return new WDEntier4(LanguageUtils.toLanguage(Locale.getDefault()));
   }

   /**
    * Retourne la durée écoulée pour le chronomètre indiqué. <br/>
    * <br/>
    * @param p_chrono Identifiant du chronomètre à utiliser.
    */
   public static WDDuree getTimerDelay(int p_chrono) {
      WDContexte contexte = ContextManager.enter(strings[37]);
      try {
         return new WDDuree(WDAppelContexte.getContexte(ChronoContext.class).getElapsedTime(p_chrono));
      }
      finally {
         contexte.leave();
      }
   }

   /**
    * Relance le chronomètre indiqué s'il est arrêté, en conservant le temps déjà écoulé. <br/>
    * <br/>
    * @param p_chrono Identifiant du chronomètre à utiliser.
    */
   public static void resumeTimer(int p_chrono) {
      WDContexte contexte = ContextManager.enter(strings[14]);
      try {
         ChronoContext timerContext = WDAppelContexte.getContexte(ChronoContext.class);

         int id = timerContext.indexOf(p_chrono);
         if (id < 0) {
            WDErreurManager.reportError(1125, new String[] {});
         }

         Chrono info  = timerContext.timers.get(id);
         if (!info.running) {
            info.running = true;
            info.time = System.currentTimeMillis() - info.time;
         }
      }
      finally {
         contexte.leave();
      }
   }

   public static void setRunning(int p_etat) {
      WDContexte contexte = ContextManager.enter(strings[17]);
      try {
         AppContext.getInstance().setState(p_etat, true);
      }
      finally {
         contexte.leave();
      }
   }
}
