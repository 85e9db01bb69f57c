/*
 * Base of a chain of platform-compatibility classes, each subclass overriding the calls its
 * Android level supports; getInstance picks one once and caches it. The defaults here do nothing,
 * return false, null or metrics-based sizes, or throw WDFeatureUnavailableException for the native
 * library directory. Foreground handling reaches a Service method by reflection and then posts or
 * cancels a notification. The keys table is filled by decode at class load and supplies a method
 * name, a log tag and a system service name.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.exception.WDFeatureUnavailableException;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

import java.io.File;
import java.lang.reflect.Method;

public class PlatformCompat {
    /**
     * Index 4 is the Service method looked up by reflection, index 3 the error-log tag, and index
     * 2 the name passed to getSystemService for the NotificationManager.
     */
    private static final String[] keys = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))
    };
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static PlatformCompat instance = null;

    protected PlatformCompat() {
    }

    // Picks the most specific implementation supported by the running platform version
    public final static PlatformCompat getInstance() {
        // Thresholds are tested from highest to lowest and the first one met wins; for example a
        // level at or above POST_REAL_SIZE but below ACTIVITY_FLAG gets PostRealSizeCompat, and
        // anything below FOREGROUND gets this base class.
        if (instance == null) {
            final int platformVersion = Platform.getSdkVersion();
            if (platformVersion >= AndroidVersion.ACTIVITY_FLAG.apiLevel) {
                instance = new ActivityFlagCompat();
            } else if (platformVersion >= AndroidVersion.POST_REAL_SIZE.apiLevel) {
                instance = new PostRealSizeCompat();
            } else if (platformVersion >= AndroidVersion.REAL_SIZE.apiLevel) {
                instance = new RealSizeCompat();
            } else if (platformVersion >= AndroidVersion.PRE_REAL_SIZE.apiLevel) {
                instance = new PreRealSizeCompat();
            } else if (platformVersion >= AndroidVersion.MODERN.apiLevel) {
                instance = new ModernCompat();
            } else if (platformVersion >= AndroidVersion.HONEYCOMB.apiLevel) {
                instance = new HoneycombCompat();
            } else if (platformVersion >= AndroidVersion.LIBRARY_PATH.apiLevel) {
                instance = new LibraryPathCompat();
            } else if (platformVersion >= AndroidVersion.PRE_LIBRARY_PATH.apiLevel) {
                instance = new PreLibraryPathCompat();
            } else if (platformVersion >= AndroidVersion.FOREGROUND.apiLevel) {
                instance = new ForegroundCompat();
            } else {
                instance = new PlatformCompat();
            }
        }
        return instance;
    }

    // Reverses the XOR obfuscation applied to the string constants
    private static String decode(char[] cs) {
        int len = cs.length;
        int i = 0;
        while (len > i) {
            int mask;
            // Like the other tables, the mask repeats every five characters with values of its
            // own.
            switch (i % 5) {
                case 0:
                    mask = 5;
                    break;
                case 1:
                    mask = 84;
                    break;
                case 2:
                    mask = 108;
                    break;
                case 3:
                    mask = 79;
                    break;
                default:
                    mask = 1;
                    break;
            }
            cs[i] = (char) (cs[i] ^ mask);
            ++i;
        }
        return new String(cs).intern();
    }

    private static char[] prepare(String s) {
        char[] data = s.toCharArray();
        // Only a one-character input is altered before decode.
        if (data.length == 1) {
            data[0] ^= 1;
        }
        return data;
    }

    public Point getDisplaySize(boolean useRealSize) {
        Point size = new Point();
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            // DisplayMetrics gives the display size in pixels; without an activity the point stays
            // at 0,0.
            final DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            size.x = metrics.widthPixels;
            size.y = metrics.heightPixels;
        }
        return size;
    }

    /**
     * Returns null in this class, so callers need a null check.
     */
    public File getExternalDir(Context context) {
        return null;
    }

    public void configureActivity(Activity activity) {
    }

    public void stopForegroundService(Service service) {
        // Calls the reflected boolean-taking Service method with false; if the lookup or the call
        // fails, it logs and returns before touching the notification.
        try {
            Method method = Service.class.getMethod(keys[4], boolean.class);
            method.invoke(service, false);
        } catch (Exception ex) {
            Log.reportError(keys[3], ex);
            return;
        }
        final NotificationManager notifyMgr = (NotificationManager) AppContext.getInstance().getSystemService(keys[2]);
        if (notifyMgr != null) {
            // Cancels the notification posted under the fixed id 525.
            notifyMgr.cancel(525);
        }
    }

    public void startForegroundService(Service service, int id, Notification notification) {
        // Same reflective call with true; only on success is the given notification posted under
        // id.
        try {
            Method method = Service.class.getMethod(keys[4], boolean.class);
            method.invoke(service, true);
        } catch (Exception ex) {
            Log.reportError(keys[3], ex);
            return;
        }
        final NotificationManager notifyMgr = (NotificationManager) AppContext.getInstance().getSystemService(keys[2]);
        if (notifyMgr != null) {
            // FLAG_NO_CLEAR is OR-ed into the caller's own notification object, so the user cannot
            // clear it from the shade.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notifyMgr.notify(id, notification);
        }
    }

    public <T> void executeTask(AsyncTask task, T... params) {
        // Plain execute; HoneycombCompat overrides this to run on the thread pool.
        task.execute(params);
    }

    public void applyWindowFeature(Window window, int feature) {
    }

    /**
     * Both scroll checks report false here; ModernCompat defers them to the View methods.
     */
    public boolean canScrollHorizontally(View v, int direction) {
        return false;
    }

    public boolean canScrollVertically(View v, int direction) {
        return false;
    }

    public void enableLayoutTransitions(ViewGroup group) {
    }

    public boolean queryActivityFlag(Activity activity) {
        return false;
    }

    public void prepareActivity(Activity activity) {
    }

    public void enableHomeButton(Activity activity) {
    }

    public String getNativeLibraryDir() throws WDFeatureUnavailableException {
        // Always throws in this class, naming LIBRARY_PATH as the needed version;
        // LibraryPathCompat and its subclasses return a directory instead.
        throw new WDFeatureUnavailableException(AndroidVersion.LIBRARY_PATH);
    }

    public void setBackground(View v, Drawable drawable) {
    }

    public void setSoftwareLayer(View v) {
    }

    public void setHardwareLayer(View v) {
    }
}
