/*
 * Maps an integer algorithm code to a primitive name from names and runs the message through a
 * CryptoPrimitive. Codes 256 and 272 to 276 get an HmacPrimitive built with the password; all
 * other listed codes get a DigestPrimitive. Each thread keeps the primitive it used last in a
 * ThreadLocal and reuses it when both its class and its name match. Codes 20 and 276 apply the
 * transform twice, feeding the first result back in.
 */
package fr.pcsoft.wdjava.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;

public final class CryptoProcessor
{
	/**
	 * Decoded once at class load. Entries are used by index as primitive names, as message
	 * arguments and as a system property name.
	 */
	private static final String names[] = new String[]{
		decodeChars(toXorChars("")),										// 0
		decodeChars(toXorChars("")),										// 1
		decodeChars(toXorChars("")),										// 2
		decodeChars(toXorChars("")),										// 3
		decodeChars(toXorChars("")),										// 4
		decodeChars(toXorChars("")),										// 5
		decodeChars(toXorChars("")),										// 6
		decodeChars(toXorChars("")),										// 7
		decodeChars(toXorChars("")),										// 8
		decodeChars(toXorChars("")),										// 9
		decodeChars(toXorChars("")),										// 10
		decodeChars(toXorChars("")),										// 11
		decodeChars(toXorChars("")),										// 12
		decodeChars(toXorChars("")),										// 13
	};

	/**
	 * Created on the first call to process. It holds at most one primitive per thread, which is
	 * replaced whenever a different kind or name is requested.
	 */
	private static ThreadLocal<CryptoPrimitive> cipherCache = null;

	/**
	 * Transformer une chaine de caratere chiffree en chaine de caracteres
	 * @param data
	 * 					Le tableau de caractères chiffrée
	 * @return
	 * 					La chaine de caractères
	 */
	private static String decodeChars(final char data[]){
		// Uses the same position-modulo-5 XOR as the other helpers, but with its own keys; index
		// 3, for example, uses 79.
		char car;
		for(int i=0,n=data.length;i<n;i++){
			car = data[i];
			switch(i%5){
				case 0:
					car^= (char)67;
					break;
				case 1:
					car^= (char)70;
					break;
				case 2:
					car^= (char)111;
					break;
				case 3:
					car^= (char)79;
					break;
				default:
					car^= (char)18;
			}
			data[i] = (char)car;
		}
		return new String(data).intern();
	}

	/**
	 * Transforme le message avec la primitive correspondant a l'algorithme demande
	 * 
	 * @param message
	 * @param algo
	 * @param password
	 * @return
	 */
	public static byte[] process(byte[] message, int algo, byte[] password) throws CryptoException {
		boolean requiredKey = false;
		boolean doubleDigest = false;
		String algorithm;
		// Codes 17 and 20 share names[4], and codes 273 and 276 share names[2]; only doubleDigest
		// tells each pair apart. Unlisted codes throw before the cache is touched.
		switch (algo) {
			case 0:
				algorithm = names[5];
				break;
			case 1:
				algorithm = names[6];
				break;
			case 16:
				algorithm = names[9];
				break;
			case 17:
				algorithm = names[4];
				break;
			case 18:
				algorithm = names[7];
				break;
			case 19:
				algorithm = names[12];
				break;
			case 20:
				doubleDigest = true;
				algorithm = names[4];
				break;
			case 256:
				requiredKey = true;
				algorithm = names[13];
				break;
			case 272:
				requiredKey = true;
				algorithm = names[0];
				break;
			case 273:
				requiredKey = true;
				algorithm = names[2];
				break;
			case 274:
				requiredKey = true;
				algorithm = names[10];
				break;
			case 275:
				requiredKey = true;
				algorithm = names[1];
				break;
			case 276:
				requiredKey = true;
				doubleDigest = true;
				algorithm = names[2];
				break;

			default:
				throw new CryptoException(MessageFormatter.format(names[3]));
		}
		if(cipherCache==null){
			cipherCache = new ThreadLocal<CryptoPrimitive>();
		}
		CryptoPrimitive cipherPrimitive = cipherCache.get();
		if (requiredKey) {
			try {
				// A cached HMAC primitive with the same name is rekeyed with setKey instead of
				// being rebuilt, so the password given to this call is the one used on either
				// path.
				if (cipherPrimitive == null || !(cipherPrimitive instanceof HmacPrimitive) || !cipherPrimitive.getName().equals(algorithm)) {
					cipherPrimitive = new HmacPrimitive(algorithm, password);
				} else {
					((HmacPrimitive) cipherPrimitive).setKey(password);
				}
			} catch (InvalidKeyException e) {
				throw new CryptoException(e.getMessage());
			} catch (NoSuchAlgorithmException e) {
				// A missing algorithm is reported with names[8], filled with the value of the
				// system property whose name is names[11].
				throw new CryptoException(MessageFormatter.format(names[8], System.getProperty(names[11])));
			}
		} else if (cipherPrimitive == null || !(cipherPrimitive instanceof DigestPrimitive) || !cipherPrimitive.getName().equals(algorithm)) {
			try {
				cipherPrimitive = new DigestPrimitive(algorithm);
			} catch (NoSuchAlgorithmException e) {
				throw new CryptoException(MessageFormatter.format(names[3]));
			}
		}
	
		// On met en cache le nouvel objet 
		if (cipherPrimitive != cipherCache.get()) {
			cipherCache.set(cipherPrimitive);
		}

		byte[] result = cipherPrimitive.transform(message);
		// Code 20, for example, computes transform(transform(message)) with the same primitive.
		if (doubleDigest) {
			// On applique une seconde fois la transformation au resultat
			result = cipherPrimitive.transform(result);
		}
		return result;
	}

	private static char[] toXorChars(String s){
		char[] tabChars = s.toCharArray();
		if(tabChars.length == 1) {
			tabChars[0]^=(char)18;
		}
		return tabChars;
	}
}
