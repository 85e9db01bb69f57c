/*
 * Exposes one call that sends an email through EmailSender inside a context labelled with
 * labels[0]. A WDEmailException is reported as an error on that context, with its message and
 * details, instead of escaping. The label strings are produced when the class loads: toCharArray
 * builds a char array from each literal, and decode XORs it in place with a five-key cycle before
 * interning it. Static fields are set during class initialization, so labels is ready before
 * sendMail can run even though it is declared below it.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.WDEmailException;
import fr.pcsoft.wdjava.email.EmailSender;

public class EmailTasks {
   public static void sendMail() {
      WDContexte contexte = ContextManager.enter(labels[0]);
      try {
         EmailSender.send();
      } catch (WDEmailException e) {
         WDErreurManager.reportError(contexte,e.getMessage(),e.getDetails());
      } finally {
         contexte.leave();
      }
   }

   private static final String title = decode(toCharArray(""));
   private static final String labels[] = {
      decode(toCharArray("")),//0-
      decode(toCharArray("")),//1-
      decode(toCharArray("")),//2-
      decode(toCharArray("")),//3-
      decode(toCharArray("")),//4-
      decode(toCharArray("")),//5-
      decode(toCharArray("")),//6-
      decode(toCharArray("")),//7-
         decode(toCharArray("")),//8-
      decode(toCharArray("")),//9-
      decode(toCharArray("")),//10-
      decode(toCharArray("")),//11-
      decode(toCharArray("")),//12-
      decode(toCharArray("")),//13-
      decode(toCharArray("")),//14-
      decode(toCharArray("")),//15-
      decode(toCharArray("")),//16-
      decode(toCharArray("")),//17-
      decode(toCharArray("")),//18-
      decode(toCharArray("")),//19-
      decode(toCharArray("")),//20-
      decode(toCharArray("")),//21-
      decode(toCharArray("")),//22-
      decode(toCharArray("")),//23-
      decode(toCharArray("")),//24-
      decode(toCharArray("")),//25-
      decode(toCharArray("")),//26-
      decode(toCharArray("")),//27-
      decode(toCharArray("")),//28-
      decode(toCharArray("")),//29-
      decode(toCharArray("")),//30-
      decode(toCharArray("")),//31-
      decode(toCharArray("")),//32-
      decode(toCharArray("")),//33-
      decode(toCharArray("")),//34-
      decode(toCharArray("")),//35-
      decode(toCharArray("")),//36-
      decode(toCharArray("")),//37-
      decode(toCharArray("")),//38-
      decode(toCharArray("")),//39-
      decode(toCharArray("")),//40-
      decode(toCharArray("")),//41-
      decode(toCharArray("")),//42-
      decode(toCharArray("")),//43-
      decode(toCharArray("")),//44-
      decode(toCharArray("")),//45-
      decode(toCharArray("")),//46-
      decode(toCharArray(""))//47-
      };

   /**
    * Position i takes the key for i % 5, so indexes 0, 5 and 10 share key 68 and index 4 uses 90.
    * The array is overwritten and the interned String returned, so equal results share one
    * instance.
    */
   private static String decode(char[] keychars) {
      for (int i = 0, size = keychars.length; size>i; i++) {
         char cCurrent = keychars[i];
         int noKey;
         switch (i % 5) {
            case 0:
               noKey = 68;
               break;
            case 1:
               noKey = 48;
               break;
            case 2:
               noKey = 59;
               break;
            case 3:
               noKey = 37;
               break;
            default:
               noKey = 90;
               break;
         }
         keychars[i] = (char) (cCurrent ^ noKey);
      }
      return new String(keychars).intern();
   }

   /**
    * A one-char literal is XORed with 90 here and then with 68 at index 0 in decode, a net mask of
    * 90 ^ 68 = 30. Arrays of any other length pass through as they are.
    */
   private static char[] toCharArray(String init) {
      char[] chars = init.toCharArray();
      if( chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 90);
      }
      return chars;
   }
}
