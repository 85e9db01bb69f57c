/*
 * Extends HoneycombCompat with display-size lookup, enabling the action-bar home button and the
 * View scroll-direction checks. For the real size it finds two Display accessor methods by name
 * through reflection, reading one into x and the other into y. On any failure it logs the error
 * and falls back to the inherited calculation. The method names come from methodNames, filled by
 * decode when the class loads.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public class ModernCompat extends HoneycombCompat {
    /**
     * Index 0 is the tag passed to the error log; indices 2 and 1 are the Display methods read for
     * x and y.
     */
    private static final String[] methodNames = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))
    };

    // Reverses the XOR obfuscation applied to the string constants
    private static String decode(char[] cs) {
        int len = cs.length;
        int i = 0;
        while (len > i) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 46;
                    break;
                case 1:
                    mask = 123;
                    break;
                case 2:
                    mask = 125;
                    break;
                case 3:
                    mask = 6;
                    break;
                default:
                    mask = 4;
                    break;
            }
            cs[i] = (char) (cs[i] ^ mask);
            ++i;
        }
        return new String(cs).intern();
    }

    /**
     * Only a one-character input is changed before decode.
     */
    private static char[] prepare(String s) {
        char[] data = s.toCharArray();
        if (data.length == 1) {
            data[0] ^= 4;
        }
        return data;
    }

    @Override
    public Point getDisplaySize(boolean useRealSize) {
        Point size = new Point();
        // Without a current activity the result is a Point at 0,0.
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (useRealSize) {
                try {
                    final java.lang.reflect.Method xAccessor = Display.class.getMethod(methodNames[2]);
                    // The unboxing cast throws if an accessor returns something other than an
                    // Integer, which lands in the catch just like a missing method.
                    size.x = (Integer) xAccessor.invoke(display);
                    final java.lang.reflect.Method yAccessor = Display.class.getMethod(methodNames[1]);
                    size.y = (Integer) yAccessor.invoke(display);
                } catch (Exception ex) {
                    Log.reportError(methodNames[0], ex);
                    // Returns the superclass result rather than a partly filled size, since x may
                    // already be set when reading y fails.
                    return super.getDisplaySize(useRealSize);
                }
                return size;
            }
            // When the real size is not requested, Display.getSize fills the point.
            display.getSize(size);
        }
        return size;
    }

    @Override
    public final void enableHomeButton(Activity activity) {
        ActionBar actionbar = activity.getActionBar();
        // Activities without an action bar are left unchanged.
        if (actionbar != null) {
            actionbar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public final boolean canScrollHorizontally(View v, int direction) {
        return v.canScrollHorizontally(direction);
    }

    @Override
    public final boolean canScrollVertically(View v, int direction) {
        return v.canScrollVertically(direction);
    }

}
