/*
 * Implements field operations driven from a WDObjet: giving a field focus, and clearing either a
 * single field or the whole current window. Each public call enters a context with a label from
 * messages, works inside try and leaves the context in finally, so the context is left even when
 * an exception escapes. findComponent is the shared lookup: it converts the object to the required
 * ChampBase type, reports conversion failures itself and returns null, so callers only test for
 * null. The labels are made at class load by toCharArray and decode, which XOR each literal with a
 * five-key cycle.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.exception.WDCoreException;
import fr.pcsoft.wdjava.core.exceptions.WDLimitException;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ResettableField;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowField;
import fr.pcsoft.wdjava.ui.utils.ComponentUtils;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

public class FieldActions {
   /**
    * Both failure branches report messages[31] formatted with no real argument. The
    * WDLimitException branch adds e.formatMessage(1000) rather than getMessage. Either way the
    * caller gets null, not an exception.
    */
   private static <T extends ChampBase> T findComponent(WDObjet objet, Class<T> clazz) {
      try {
         return ComponentUtils.convertTo(objet,clazz);
      } catch (WDCoreException e) {
         WDErreurManager.reportError(
               MessageFormatter.format(messages[31], ""),
               e.getMessage());
      } catch (WDLimitException e) {
         WDErreurManager.reportError(
               MessageFormatter.format(messages[31], ""),
               e.formatMessage(1000));
      }
      return null;
   }
   
   public static void resetAll() {
      // A null field means the whole window of the current context. The false passed here becomes
      // true by the time it reaches raz.
      resetField(null, false);
   }
   
   public static void setFocus( WDObjet champ ) {
      WDContexte contexte = ContextManager.enter(messages[5], 4);
      try {
         //Tentative d'accès indirect
         ChampBase comp = findComponent(champ != null ? champ : contexte.getTarget(), ChampBase.class);
         if( comp == null) {
            return;
         }
         try {
            comp.prendreFocus();
            // This runs only after prendreFocus returns without throwing, so a failed focus change
            // skips the screen refresh.
            ScreenUtils.refreshScreen();
         } catch (WDException e) {
            // The formatted messages[6] text is joined to the exception message into a single
            // error string.
            WDErreurManager.reportError(MessageFormatter.format(messages[6])+""+e.getMessage());
         }
      } finally {
         contexte.leave();
      }
   }
   
   /**
    * static synchronized locks on the FieldActions class, so concurrent resets run one at a time.
    * forceMultiLigne is inverted before every raz call, so passing false asks raz for true.
    */
   public static synchronized void resetField( WDObjet champ, boolean forceMultiLigne) {
      WDContexte contexte = ContextManager.enter(messages[9]);
      try {
         if( champ == null) {
            // Without a field, the window comes from the context. If the context has no window,
            // nothing is reset.
            WindowField comp = (WindowField) contexte.getWindow();
            if( comp != null) {
               comp.raz( !forceMultiLigne);
            }
         } else {
            //Tentative d'accès indirect
            ChampBase champBase = findComponent(champ,ChampBase.class);
            
            // Groups are tested first. A null from checkType, or a failed lookup, moves on to the
            // internal window test below.
            WDGroupe groupe = champBase != null ? champBase.checkType(WDGroupe.class) : null;
            //Cas particulier, pour les groupes il est possible des les vidéer
            if( groupe != null) {
               groupe.raz( !forceMultiLigne);
            } else if( champBase != null) {
                //Tentative de vidange pour les fenêtre interne
                if( (champBase.isChampFenetreInterne()) || (champBase.isSuperChamp()) || (champBase instanceof fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne)) {
                  ((ResettableField)champBase).raz( !forceMultiLigne);
                }
            }
         }
      } finally {
         contexte.leave();
      }
   }
   
   private static final String messages[] = { 
      decode(toCharArray("")),// 0
      decode(toCharArray("")),// 1
      decode(toCharArray("")),// 2
      decode(toCharArray("")),// 3
      decode(toCharArray("")),// 4
      decode(toCharArray("")),// 5
      decode(toCharArray("")),// 6
      decode(toCharArray("")),// 7
      decode(toCharArray("")),// 8
      decode(toCharArray("")),// 9
      decode(toCharArray("")),// 10
      decode(toCharArray("")),// 11
      decode(toCharArray("")),// 12
      decode(toCharArray("")),// 13
      decode(toCharArray("")),// 14
      decode(toCharArray("")),// 15
      decode(toCharArray("")),// 16
      decode(toCharArray("")),// 17
      decode(toCharArray("")),// 18
      decode(toCharArray("")),// 19
      decode(toCharArray("")),// 20
      decode(toCharArray("")),// 21
      decode(toCharArray("")),// 22
      decode(toCharArray("")),// 23
      decode(toCharArray("")),// 24
      decode(toCharArray("")),// 25
      decode(toCharArray("")),// 26
      decode(toCharArray("")),// 27
      decode(toCharArray("")),// 28
      decode(toCharArray("")),// 29
      decode(toCharArray("")),// 30
      decode(toCharArray(""))// 31
   };
   
   /**
    * The key is chosen by i % 5; for example, index 8 gives remainder 3 and key 23. The array is
    * rewritten in place and the interned String returned.
    */
   private static String decode(char[] keychars){
      for (int i=0,size=keychars.length;size>i;i++){
         char cCurrent=keychars[i];
         int noKey;
         switch(i%5){
            case 0:
               noKey=63;
               break;
            case 1:
               noKey=68;
               break;
            case 2:
               noKey=44;
               break;
            case 3:
               noKey=23;
               break;
            default:
               noKey=126;
               break;
         }
         keychars[i]=(char)(cCurrent^noKey);
      }
      return new String(keychars).intern();
   }


   /**
    * A one-char literal is XORed with 126 here and with 63 at index 0 in decode, a net mask of 126
    * ^ 63 = 65. Arrays of any other length are left to decode alone.
    */
   private static char[] toCharArray(String init) {
      char[] chars = init.toCharArray();
      if( chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 126);
      }
      return chars;
   }

}
