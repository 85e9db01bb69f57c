/*
 * Exception whose message is the required API level as text, with a null detail and code 0.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.version.AndroidVersion;

/** Fonctionnalité indisponible (version d'Android trop ancienne, par exemple). */
public class WDFeatureUnavailableException extends CoreException
{
    /** La fonctionnalité demande au moins cette version d'Android. */
    public WDFeatureUnavailableException(AndroidVersion version)
    {
        super(String.valueOf(version.apiLevel));
    }
}
