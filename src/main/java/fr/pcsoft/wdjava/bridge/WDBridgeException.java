/*
 * Carries only a message, passed unchanged to CoreException, for bridge failures.
 */
package fr.pcsoft.wdjava.bridge;

import fr.pcsoft.wdjava.core.exception.CoreException;

/** Erreur d'un appel à un autre projet ou composant. */
public class WDBridgeException extends CoreException
{
	public WDBridgeException(String pMessage)
	{
		super(pMessage);
	}
}
