/*
 * Shared constants; RIGHTS_CHECK is the API level from which AppContext checks permissions at run
 * time.
 */
package fr.pcsoft.wdjava.core.config;

import fr.pcsoft.wdjava.core.version.AndroidVersion;

public final class Constants
{
	/** Niveau d'API à partir duquel les droits sont vérifiés à l'exécution. */
	public static final AndroidVersion RIGHTS_CHECK = AndroidVersion.PERMISSION_CHECK;
}
