/*
 * The Android Application subclass that the rest of the runtime reaches through the static
 * getInstance(). onCreate fills the public context, locale and data directory, and only then
 * publishes the instance, so getInstance() is null before the application is created. It also
 * holds application-wide flags, a set of numbered states and two listener lists notified by
 * onTerminate, and it checks runtime permissions.
 */
package fr.pcsoft.wdjava.core.application;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import fr.pcsoft.wdjava.core.config.Constants;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * L'application Android (déclarée dans le manifeste) : son Context et l'état global de l'application.
 */
public class AppContext extends Application
{
    /**
     * Set at the end of onCreate, so readers must handle null before that point.
     */
    private static AppContext instance;

    /** Le Context Android de l'application. */
    public Context context;

    /** Langue courante de l'interface. */
    public Locale locale;

    /** Répertoire de base des données de l'application. */
    public File baseDir;

    private boolean userAction;
    private boolean blocking;
    private final Set<Integer> states = new HashSet<>();
    private final List<ApplicationListener> listeners = new ArrayList<>();
    private final List<ShutdownListener> shutdownListeners = new ArrayList<>();

    public static AppContext getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        context = this;
        locale = Locale.getDefault();
        baseDir = new File(getApplicationInfo().dataDir);
        instance = this;
        // An ActivityTracker receives the lifecycle callbacks of every activity in the
        // application.
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /** Fin de l'application : les écouteurs libèrent leurs ressources. */
    @Override
    public void onTerminate()
    {
        // Each list is copied before the loop, so a listener that registers another during
        // notification does not disturb iteration; application listeners run before shutdown
        // listeners.
        for (ApplicationListener l : new ArrayList<>(listeners))
        {
            l.onEvent();
        }
        for (ShutdownListener l : new ArrayList<>(shutdownListeners))
        {
            l.onShutdown();
        }
        super.onTerminate();
    }

    public String getAppName()
    {
        // loadLabel gives a CharSequence, which String.valueOf turns into plain text.
        return String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
    }

    public String getTitle()
    {
        return getAppName();
    }

    /** Préférences privées de l'application, du nom donné. */
    public SharedPreferences getSharedPreferences(String nom)
    {
        // MODE_PRIVATE restricts the preferences file to this application.
        return getSharedPreferences(nom, MODE_PRIVATE);
    }

    public File getInternalCacheDir()
    {
        return getCacheDir();
    }

    /** Vrai pendant le traitement d'une action de l'utilisateur. */
    public boolean isUserAction()
    {
        return userAction;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    /** Après un message d'information : l'application doit-elle rester bloquée. */
    public void setBlocking(boolean blocking)
    {
        this.blocking = blocking;
    }

    /** Active ou désactive l'état numéro n de l'application. */
    public void setState(int n, boolean actif)
    {
        // States form a set: enabling a state twice keeps one entry, and disabling an absent state
        // does nothing.
        if (actif)
        {
            states.add(n);
        }
        else
        {
            states.remove(n);
        }
    }

    public void addListener(ApplicationListener listener)
    {
        listeners.add(listener);
    }

    public void addShutdownListener(ShutdownListener listener)
    {
        shutdownListeners.add(listener);
    }

    /** Vérifie que les permissions sont accordées ; sinon lève PermissionException. */
    public void checkPermissions(String[] permissions) throws PermissionException
    {
        // Below the API level of Constants.RIGHTS_CHECK the check is skipped and every permission
        // counts as granted.
        if (Build.VERSION.SDK_INT < Constants.RIGHTS_CHECK.apiLevel)
        {
            return;
        }
        for (String permission : permissions)
        {
            // Stops at the first permission not granted and names it in the exception; an empty
            // array passes.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            {
                throw new PermissionException(permission);
            }
        }
    }
}
