/*
 * Project description reached through a process-wide instance. A generated subclass registers
 * itself from the protected constructor, and getInstance() creates a plain WDProjet only when
 * nothing has registered yet. The default answers read the Android application and otherwise give
 * empty or false values.
 */
package fr.pcsoft.wdjava.core.application;

/**
 * Description du projet. Le projet généré (une sous-classe) s'enregistre comme instance en se
 * construisant ; sans lui, l'instance est un projet par défaut décrit par l'application Android.
 */
public class WDProjet
{
    private static WDProjet instance;

    public static synchronized WDProjet getInstance()
    {
        // The default is created lazily; a subclass constructed later replaces it, so a reference
        // taken early can differ from later calls.
        if (instance == null)
        {
            instance = new WDProjet();
        }
        return instance;
    }

    protected WDProjet()
    {
        // Only subclasses register here; getInstance stores the plain class itself while already
        // holding the lock.
        if (getClass() != WDProjet.class)
        {
            synchronized (WDProjet.class)
            {
                instance = this;
            }
        }
    }

    /** Langues du projet (codes ISO 639), dans l'ordre des textes multilingues. */
    public String[] getLangues()
    {
        return new String[] { "es", "ca", "en" };
    }

    public String getNomProjet()
    {
        AppContext app = AppContext.getInstance();
        // Without an AppContext, that is before the application is created, the name is empty.
        return app != null ? String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager())) : "";
    }

    public String getNomAPK()
    {
        return getPackageRacine();
    }

    public String getPackageRacine()
    {
        AppContext app = AppContext.getInstance();
        return app != null ? app.getPackageName() : "";
    }

    public boolean isModeAnsi()
    {
        return false;
    }

    public boolean isIgnoreErreurCertificatHTTPS()
    {
        return false;
    }

    /** Masque de saisie des dates du projet (aucun dans le projet par défaut). */
    public String getFormatMasqueDate()
    {
        return "";
    }

    /** Masque de saisie des heures du projet (aucun dans le projet par défaut). */
    public String getFormatMasqueHeure()
    {
        return "";
    }
}
