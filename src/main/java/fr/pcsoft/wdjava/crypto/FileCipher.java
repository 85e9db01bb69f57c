package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.file.FileCopier;
import fr.pcsoft.wdjava.file.AppFiles;
import fr.pcsoft.wdjava.file.WDStorageException;

import java.io.File;
import java.io.IOException;

public final class FileCipher {

	private static final String defaultKey;
	private static final String[] messages;
	static {
		defaultKey = decode(prepare(""));
		messages = new String[]{
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare("")),
               decode(prepare(""))
		};
	}

	private static char[] prepare(final String _string) {
		final char[] chars = _string.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x73;
		}
		return chars;
	}

	private static String decode(final char[] chars) {
		final int cas = 4;
		final int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int transform = 0;
			switch (i % (cas + 1)) {
			case 0:
				transform = 0x4b;
				break;
			case 1:
				transform = 0x4e;
				break;
			case 2:
				transform = 0x14;
				break;
			case 3:
				transform = 0x6c;
				break;
			default:
				transform = 0x73;
			}
			c ^= transform;
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	private static CipherStrategy createStrategy(final int _mode, final String _key) {
		CipherStrategy strategy = null;
		// 0 : sans chiffrement
		if (_mode == 0) {
			strategy = new PassthroughStrategy();
		} else if (_mode == 2) {
			if (!_key.equals("")) {
				strategy = new PbeCipher(_key);
			}
		} else if (!_key.equals("")) {
			strategy = new SecretKeyStrategy(_key);
		}
		return strategy;
	}

	/**
	 * Vérification de la cohérence saisie de clef de chiffrement et du mode de chiffrement.
	 *
	 * @param _strCle Clef de chiffrement.
	 * @param _nModeCryptage Mode de chiffrement.
	 */
	private static void checkMode(final String _strCle, final int _nModeCryptage) {
		if (_strCle.equals("") && _nModeCryptage != 0) {
			throw new CryptoException(MessageFormatter.format(messages[7]));
		}
		if (_nModeCryptage < 0 || _nModeCryptage > 2) {
			throw new CryptoException(MessageFormatter.format(messages[6]));
		}
	}

	/**
	 * Chiffrement d'un fichier.
	 *
	 * @param _strFichierSource Nom ou chemin du fichier non chiffré.
	 * @param _strFichierCible Nom ou chemin du fichier chiffré.
	 * @param _strCle Clef de chiffrement.
	 * @param _nModeCryptage Mode de chiffrement.
	 */
	public static void encryptFile(final String _strFichierSource, final String _strFichierCible, final String _strCle, final int _nModeCryptage) {
		checkMode(_strCle, _nModeCryptage);
		final File fileSource = AppFiles.getFile(_strFichierSource);
		if (fileSource.exists()) {
			if (_nModeCryptage != 0) {
				final File fileDest = AppFiles.getFile(_strFichierCible);
				try {
					final CipherStrategy strategy = createStrategy(_nModeCryptage, _strCle);
					if (strategy != null) {
						strategy.encryptFile(fileSource, fileDest);
					}
				} catch (final Exception e) {
					String messageDetail = "";
					if (e instanceof IOException) {
						messageDetail = MessageFormatter.format(messages[1]);
					}
					throw new CryptoException(MessageFormatter.format(messages[2]), messageDetail);
				}
			} else {
				FileCopier.copy(_strFichierSource,_strFichierCible);
			}
		} else {
			throw new WDStorageException(MessageFormatter.format(messages[4], _strFichierSource), MessageFormatter.format(messages[3]));
		}
	}

	/**
	 * Méthode permettant de chiffrer des données.<br>
	 * Cette fonction utilise une clef de chiffrement en dur dans le code afin de pouvoir rendre ce chiffrement réversible (il est ainsi possible de déchiffrer les données à partir de cette
	 * chaine chiffrée.
	 *
	 * @param _bInput Donnée à chiffrer.
	 * @return Tableau d'octets contenant les données chiffrées.<br>
	 *         Si une erreur est survenue lors du chiffrement alors le tableau de sortie sera vide.
	 */
	public static byte[] encrypt(final byte[] _bInput) {
		if (_bInput.length != 0) {
			final CipherStrategy strategy = new PbeCipher(defaultKey);
			try {
				return strategy.encrypt(_bInput);
			} catch (final Exception e) {
				Log.logError(messages[0], e);
			}
			// En cas d'erreur on renvoie un tableau vide
			return new byte[0];
		}
		// On renvoie directement le tableau ne contenant rien.
		return _bInput;
	}

	/**
	 * Variante de la fonction de chiffrement.<br>
	 * Cette méthode permet de préciser quelle méthode de chiffrement utiliser et de préciser la clef de chiffrement à utiliser.
	 *
	 * @param _bInput Donnée à chiffrer.
	 * @param _strCle Clef de chiffrement à utiliser.
	 * @param _nModeCryptage Mode de chiffrement.
	 * @return Tableau d'octets contenant les données chiffrées.
	 */
	public static byte[] encryptWithMode(final byte[] _bInput, final String _strCle, final int _nModeCryptage) {
		checkMode(_strCle, _nModeCryptage);
		// On renvoie directement le tableau ne contenant rien.
		if (_bInput.length == 0) {
			return _bInput;
		}
		final CipherStrategy strategy = createStrategy(_nModeCryptage, _strCle);
		if (strategy == null) {
			return new byte[0];
		}
		try {
			return strategy.encrypt(_bInput);
		} catch (final Exception e) {
			throw new CryptoException(e.getMessage());
		}
	}

	/**
	 * Déchiffrement d'un fichier.
	 *
	 * @param _strFichierSource Nom ou chemin du fichier chiffré.
	 * @param _strFichierCible Nom ou chemin du fichier non chiffré.
	 * @param _strCle Clef de chiffrement.
	 * @param _nModeCryptage Mode de chiffrement.
	 */
	public static void decryptFile(final String _strFichierSource, final String _strFichierCible, final String _strCle, final int _nModeCryptage) {
		checkMode(_strCle, _nModeCryptage);
		final File fileSource = AppFiles.getFile(_strFichierSource);
		if (fileSource.exists()) {
			if (_nModeCryptage != 0) {
				final File fileDest = AppFiles.getFile(_strFichierCible);
				try {
					final CipherStrategy strategy = createStrategy(_nModeCryptage, _strCle);
					if (strategy != null) {
						strategy.decryptFile(fileSource, fileDest);
					}
				} catch (final Exception e) {
					String messageDetail = "";
					if (e instanceof IOException) {
						messageDetail = MessageFormatter.format(messages[1]);
					}
					throw new CryptoException(MessageFormatter.format(messages[9]), messageDetail);
				}
			} else {
				FileCopier.copy(_strFichierSource,_strFichierCible);
			}
		} else {
			throw new WDStorageException(MessageFormatter.format(messages[4], _strFichierSource), MessageFormatter.format(messages[3]));
		}
	}

	/**
	 * Méthode permettant de déchiffrer des données.<br>
	 * Cette fonction utilise une clef de chiffrement en dur dans le code afin de pouvoir rendre ce déchiffrement réversible. Elle permet ainsi de déchiffrer les données précédemment chiffrées
	 * avec la méthode encrypt.
	 *
	 * @param _bInput Données chiffrées à déchiffrer.
	 * @return Tableau d'octets contenant les données déchiffrées.<br>
	 *         Si une erreur est survenue lors du déchiffrement alors le tableau de sortie sera vide.
	 */
	public static byte[] decrypt(final byte[] _bInput) {

		if (_bInput.length != 0) {
			final CipherStrategy strategy = new PbeCipher(defaultKey);
			try {
				return strategy.decrypt(_bInput);
			} catch (final Exception e) {
				Log.logError(messages[5], e);
			}
			// En cas d'erreur on renvoie un tableau vide
			return new byte[0];
		}
		// On renvoie directement le tableau ne contenant rien.
		return _bInput;
	}

	/**
	 * Variante de la fonction de déchiffrement.<br>
	 * Cette méthode permet de préciser quelle méthode de déchiffrement utiliser et de préciser la clef de chiffrement à utiliser.
	 *
	 * @param _bInput Donnée à déchiffrer.
	 * @param _strCle Clef de chiffrement à utiliser.
	 * @param _nModeCryptage Mode de chiffrement.
	 * @return Tableau d'octets contenant les données déchiffrées.
	 */
	public static byte[] decryptWithMode(final byte[] _bInput, final String _strCle, final int _nModeCryptage) {
		checkMode(_strCle, _nModeCryptage);
		// On renvoie directement le tableau ne contenant rien.
		if (_bInput.length == 0) {
			return _bInput;
		}
		final CipherStrategy strategy = createStrategy(_nModeCryptage, _strCle);
		if (strategy == null) {
			return new byte[0];
		}
		try {
			return strategy.decrypt(_bInput);
		} catch (final Exception e) {
			throw new CryptoException(MessageFormatter.format(messages[8]));
		}
	}
}
