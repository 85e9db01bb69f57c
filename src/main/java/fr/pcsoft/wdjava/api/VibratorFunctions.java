package fr.pcsoft.wdjava.api;

import android.os.Vibrator;

import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.collection.tableau.AbstractTableau;

/**
 * Fonctions de gestion du vibreur <br/>
 * <br/>
 */
public class VibratorFunctions {

  private static final String[] strings = { decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
        decode(toCharArray("")) };

  private static String decode(char[] p_chars) {
    int l = p_chars.length;
    for (int i = 0; l > i; ++i) {
      char c = p_chars[i];
      int k = (0x2d);
      switch (i % 5) {
        case 0:
          k = 0x3f;
          break;
        case 1:
          k = 0x6b;
          break;
        case 2:
          k = 0x75;
          break;
        case 3:
          k = 0x1f;
          break;
        default:
      }
      p_chars[i] = (char) (c ^ k);
    }
    return new String(p_chars).intern();
  }

  /**
   * Déclenche le vibreur de la tablette ou du téléphone. <br/>
   * Un tableau est traité comme une séquence de vibrations. <br/>
   * @param p_duree Durée de la vibration en millisecondes
   */
  public static void vibrate(WDObjet p_duree) {
    WDContexte contexte = ContextManager.enter(strings[7], false);
    try {
    	Vibrator v = (Vibrator)AppContext.getInstance().getSystemService(strings[0]);
    	if (v!=null) {
    		AbstractTableau tab= p_duree.checkType(AbstractTableau.class);
    		if (tab!=null) {
    			vibratePattern(p_duree, false);
    		}
    		else {
    			v.vibrate(ValueUtils.getDuration(p_duree, DurationUnit.MILLISECONDS));
    		}
    	}
    }
    finally {
      contexte.leave();
    }
  }

  /**
   * Déclenche le vibreur de la tablette ou du téléphone selon une séquence. <br/>
   * @param p_sequence Tableau de nombre spécifiant la séquence des vibrations et des pauses en
   * millisecondes.
   * @param p_repeter Indique si la séquence de vibrations se répète indéfiniment
   */
  public static void vibratePattern(WDObjet p_sequence, boolean p_repeter) {
    WDContexte contexte = ContextManager.enter(strings[6], false);
    try {
    
    	AbstractTableau tab = null;
    	if (p_sequence!=null) {
    		tab = p_sequence.checkType(AbstractTableau.class);
    	}
    	if (tab == null) {
        WDErreurManager.reportError(new String[] {});
    	}
    	
    	if (!tab.isValide()) {
    		return;
    	}
    	
    	if (tab.getDimensionCount()>1) {
    		WDErreurManager.reportError(MessageFormatter.format(strings[5], new String[0]));
    	}
    	
    	int nb=(int)tab.getOccurrence();
    	long[] sequence = new long[nb];

      for (int i=1; i<=nb; i++) {
         sequence[i-1]=tab.get(i).getLong();
      }
      Vibrator v = (Vibrator)AppContext.getInstance().getSystemService(strings[0]);
    	if (v!=null) {
        v.vibrate(sequence, p_repeter?0:-1);
    	}
    }
    finally {
      contexte.leave();
    }
  }

  private static char[] toCharArray(String p_nombre) {
    char[] c = p_nombre.toCharArray();
    if (c.length == 1) {
      c[0] = (char) (c[0] ^ (0x2d));
    }
    return c;
  }
}
