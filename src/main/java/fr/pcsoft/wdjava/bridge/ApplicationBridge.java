package fr.pcsoft.wdjava.bridge;

import fr.pcsoft.wdjava.core.exception.CoreException;

public final class ApplicationBridge
	extends CoreException
{
	/** Constructeur de la classe permettant d'initialiser le message d'erreur.
	 * @param pMessage Message d'erreur.
	 */
	public ApplicationBridge( String pMessage )
	{
		super( pMessage );
	}
}
