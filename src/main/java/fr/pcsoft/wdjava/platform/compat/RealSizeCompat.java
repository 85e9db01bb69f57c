/*
 * Overrides the display size so that a real-size request reads Display.getRealSize on the current
 * activity's default display, returning 0,0 when there is no activity, while any other request
 * falls through to the inherited size.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public class RealSizeCompat extends PreRealSizeCompat {

    @Override
    public final Point getDisplaySize(boolean useRealSize) {
        if (useRealSize) {
            Point outPoint = new Point();
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity != null) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getRealSize(outPoint);
            }
            return outPoint;
        }
        return super.getDisplaySize(useRealSize);
    }
}
