/*
 * Wraps a failure reaching the phone contacts and reuses the cause's own message, so cause must
 * not be null; getReturnValue always gives false.
 */
package fr.pcsoft.wdjava.contact;

/** Échec d'un accès au carnet d'adresses du téléphone (permission refusée ...). */
public class ContactException extends Exception
{
	public ContactException(Throwable cause)
	{
		super(cause.getMessage(), cause);
	}

	/** Valeur que rend la fonction 4GL après l'erreur. */
	public boolean getReturnValue()
	{
		return false;
	}
}
