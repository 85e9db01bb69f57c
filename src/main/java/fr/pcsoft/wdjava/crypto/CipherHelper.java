/*
 * Encrypts and decrypts byte arrays with javax.crypto, choosing the algorithm, block mode and
 * padding from small integer codes. encrypt and decrypt each call createCipher, which builds an
 * "algorithm/mode/padding" transformation from getAlgorithmName and the names table. They then
 * call createKey, which resizes the caller's key to the length set for the algorithm code. Except
 * for mode code 1, encrypt puts the cipher's IV in front of its output, and decrypt reads that
 * first block back as the IV. Failures are raised as CryptoException, with messages taken from
 * names through MessageFormatter.
 */
package fr.pcsoft.wdjava.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;

public final class CipherHelper
{
	/**
	 * Built once at class load by passing each entry through toXorChars and then decodeChars.
	 * Entries are used only by index: as transformation parts and as arguments to
	 * MessageFormatter.format.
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
		decodeChars(toXorChars("")),										// 14
		decodeChars(toXorChars("")),										// 15
		decodeChars(toXorChars("")),										// 16
		decodeChars(toXorChars("")),										// 17
	};

	/**
	 * Obtenir le nom de l'algorithme correspondant a la constante fournie
	 *
	 * @param algorithm
	 *            constante de l'algorithme
	 * @return
	 */
	private static final String getAlgorithmName(int algorithm) throws CryptoException {
		// Codes 1 and 4 share one algorithm name and differ only in the key length createKey gives
		// them (16 against 32 bytes). Any other code reaches the throw.
		switch (algorithm) {
			case 1:
			case 4:
				return names[1];
			case 2:
				return names[2];
			case 3:
				return names[3];
		}
		throw new CryptoException(MessageFormatter.format(names[0]));
	}

	/**
	 * Transformer une chaine de caratere chiffree en chaine de caracteres
	 * @param data
	 * 					Le tableau de caractères chiffrée
	 * @return
	 * 					La chaine de caractères
	 */
	private static String decodeChars(final char data[]){
		char car;
		// Each char is XORed with a key chosen by its position modulo 5. For example, index 7
		// gives 7 % 5 = 2 and so uses 25. The array passed in is changed in place.
		for(int i=0,n=data.length;i<n;i++){
			car = data[i];
			switch(i%5){
				case 0:
					car^= (char)115;
					break;
				case 1:
					car^= (char)33;
					break;
				case 2:
					car^= (char)25;
					break;
				case 3:
					car^= (char)126;
					break;
				default:
					car^= (char)18;
			}
			data[i] = (char)car;
		}
		return new String(data).intern();
	}

	/**
	 * Generer un objet de chiffrement
	 * 
	 * @param algorithm
	 * @param mode
	 * @param padding
	 * @return
	 */
	private static final Cipher createCipher(int algorithm,	int mode, int padding) throws CryptoException {
		try {
			// The algorithm is resolved first, so an unknown algorithm code is reported before the
			// mode and padding codes are checked.
			StringBuilder	sb = new StringBuilder();
			sb.append(getAlgorithmName(algorithm));
			sb.append('/');
			switch (mode) {
				case 1:
					sb.append(names[8]);
					break;
				case 2:
					sb.append(names[10]);
					break;
				default:
					throw new CryptoException(MessageFormatter.format(names[11]));
			}
			sb.append('/');
			switch (padding) {
				case 1:
					sb.append(names[13]);
					break;
				case 2:
					sb.append(names[12]);
					break;
				default:
					throw new CryptoException(MessageFormatter.format(names[9]));
			}
			// Lookup failures reuse the messages for a bad algorithm code (names[0]) or a bad
			// padding code (names[9]), with the provider's own text added.
			return Cipher.getInstance(sb.toString());
		}catch (NoSuchAlgorithmException e) {
			throw new CryptoException(MessageFormatter.format(names[0]),e.getMessage());
		}catch (NoSuchPaddingException e) {
			throw new CryptoException(MessageFormatter.format(names[9]),e.getMessage());
		}
	}

	/**
	 * Construire la cle de chiffrement
	 * 
	 * @param key
	 *            Clef de chiffrement (binaire)
	 * @param algorithm
	 * @return
	 * @throws CryptoException
	 */
	private static final SecretKey createKey(byte[] key, int algorithm) throws CryptoException {
		int keySize;
		switch(algorithm){
			case 1:
				keySize = 16;
				break;
			case 2:
				keySize = 8;
				break;	
			case 3:
				keySize = 24;
				break;
			case 4:
				keySize = 32;
				break;
			default:
				throw new CryptoException(MessageFormatter.format(names[0]));
		}
		// The key is cut or zero-filled to exactly keySize bytes. A 10-byte key with code 1
		// becomes 16 bytes whose last 6 are zero, and a 40-byte key with code 4 keeps only its
		// first 32. A null key fails here with NullPointerException.
		int arrayLength = key.length;			
		if(arrayLength != keySize){
			byte[] newKey = new byte[keySize];
			System.arraycopy(key, 0, newKey, 0, Math.min(keySize, arrayLength));
			key = newKey;
		}
		return new SecretKeySpec(key, getAlgorithmName(algorithm));
	}

	/**
	 * Chiffrer un tableau d'octets
	 * 
	 * @param input
	 * @param key
	 * @return
	 * @throws CryptoException
	 */
	public static final byte[] encrypt(byte[] input, byte[] key, int algorithm, int mode, int padding) throws CryptoException{
		Cipher cipher = createCipher(algorithm, mode, padding);
		try {
			cipher.init(Cipher.ENCRYPT_MODE, createKey(key,algorithm));
			// Padding code 2 zero-fills the input to a whole number of blocks. With 20 bytes and a
			// 16-byte block, ceil(20/16) = 2 blocks gives 32 bytes, 12 of them trailing zeros.
			// Input that is already block-aligned, including empty input, is left alone.
			if (padding == 2) {
				int blockSize = cipher.getBlockSize();
				int nInput = input.length;
				int nPadding = nInput % blockSize;
				if(nPadding != 0){
					int nTotal = (int) Math.ceil((double) nInput / blockSize) * blockSize;
					byte[] newInput = new byte[nTotal];
					System.arraycopy(input, 0, newInput, 0,nInput);
					input = newInput;
				}
			}
			byte[] result = cipher.doFinal(input);
			byte[] iv = cipher.getIV();
			// Output for mode code 1 is returned bare even if the cipher has an IV. Otherwise the
			// IV goes before the ciphertext, which is the layout decrypt splits apart.
			if (iv == null || mode == 1) {
				return result;
			}
			byte[] newResult = new byte[result.length + iv.length];
			System.arraycopy(iv, 0, newResult, 0, iv.length);
			System.arraycopy(result, 0, newResult, iv.length, result.length);
			return newResult;
		}catch (InvalidKeyException e) {
			throw new CryptoException(MessageFormatter.format(names[6]),e.getMessage());
		} catch (Exception e) {
			throw new CryptoException(MessageFormatter.format(names[7]),e.getMessage());
		}
	}

	/**
	 * Only a one-character string is changed: its char is XORed with 18 before decodeChars applies
	 * its own key to index 0.
	 */
	private static char[] toXorChars(String s){
		char[] tabChars = s.toCharArray();
		if(tabChars.length == 1) {			
			tabChars[0]^=(char)18;
		}
		return tabChars;
	}
	
	/**
	 * Dechiffre un tableau d'octets
	 * 
	 * @param input
	 * @param key
	 * @return
	 */
	public static final byte[] decrypt(byte[] input, byte[] key, int algorithm, int mode, int padding) throws CryptoException{
		Cipher cipher = createCipher(algorithm, mode, padding);
		try {
			if (mode == 1) {
				cipher.init(Cipher.DECRYPT_MODE, createKey(key,algorithm));
			} else {
				int blockSize = cipher.getBlockSize();
				// The input must hold the IV block plus at least one byte. With a 16-byte block,
				// 16 bytes or fewer are rejected.
				if (blockSize >= input.length) {
					throw new CryptoException(MessageFormatter.format(names[4]));
				}
				// The first blockSize bytes become the IV and the rest is treated as ciphertext,
				// which mirrors the layout encrypt writes.
				byte[] iv = new byte[blockSize];
				byte[] newInput = new byte[input.length - blockSize];
				System.arraycopy(input, 0, iv, 0, iv.length);
				System.arraycopy(input, iv.length, newInput, 0, newInput.length);
				IvParameterSpec params = new IvParameterSpec(iv);
				cipher.init(Cipher.DECRYPT_MODE, createKey(key,algorithm), params);
				input = newInput;
			}
			// Whatever doFinal returns is passed back as is. Zero bytes added by encrypt's
			// padding-code-2 branch are not removed here.
			return cipher.doFinal(input);
		} catch (InvalidKeyException e) {
			throw new CryptoException(MessageFormatter.format(names[6]),e.getMessage());
		}catch(Exception e){
			throw new CryptoException(MessageFormatter.format(names[5]),e.getMessage());
		}
	}
}
