package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.exception.CoreException;

/**
 * Exception levé lors d'un problème de chiffrement ou déchiffrement (nom du fichier non fournit,
 * impossible de chiffrer le fichier, impossible de déchiffrer le fichier,...)
 */
public final class CryptoException extends CoreException {
	/**
	 * @param _strMessage Message simple.
	 */
	public CryptoException(final String _strMessage) {
		super(_strMessage);
	}

	/**
	 * Construction d'une exception de ce type.
	 *
	 * @param _strMessage Message simple.
	 * @param _strMessageDetail Détail du message.
	 */
	public CryptoException(final String _strMessage, final String _strMessageDetail) {
		super(_strMessage, _strMessageDetail);
	}

}
