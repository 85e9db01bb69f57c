package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.version.AndroidVersion;

/** Fonctionnalité indisponible (version d'Android trop ancienne, par exemple). */
public class WDException2 extends CoreException
{
    /** La fonctionnalité demande au moins cette version d'Android. */
    public WDException2(AndroidVersion version)
    {
        super(String.valueOf(version.apiLevel));
    }
}
