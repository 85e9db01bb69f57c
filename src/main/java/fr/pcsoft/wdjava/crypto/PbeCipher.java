/*
 * Password-based CipherStrategy that derives a secret key from the stored password through
 * SecretKeyFactory, using the class salt and 19 iterations, then applies the matching Cipher to
 * files or byte arrays. Every public method rebuilds the key spec, key and cipher, so no cipher
 * state is kept between calls. Byte-array encrypt returns StringUtils.encode of the ciphertext,
 * and decrypt applies StringUtils.decode first, so the two form a pair. The file methods stream
 * raw cipher bytes. Exceptions are rethrown unchanged, not wrapped.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

final class PbeCipher
	extends CipherStrategy
{
	/**
	 * Used only for SecretKeyFactory.getInstance. The Cipher is looked up by the generated key's
	 * algorithm name instead.
	 */
	private static final String algorithm = decodeChars(toXorChars(""));//$NON-NLS-1$
	private static final byte[] salt = new byte[]{};
	/**
	 * Converted to a char array on every operation, so a null password fails with
	 * NullPointerException at first use rather than in the constructor.
	 */
	private final String password;

	PbeCipher(String password) {
		super();
		this.password = password;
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
		for(int i=0,n=data.length;i<n;i++){
			car = data[i];
			switch(i%5){
				case 0:
					car^= (char)35;
					break;
				case 1:
					car^= (char)22;
					break;
				case 2:
					car^= (char)67;
					break;
				case 3:
					car^= (char)127;
					break;
				default:
					car^= (char)75;
			}
			data[i] = (char)car;
		}
		return new String(data).intern();
	}

	/**
	 * A one-character string has its char XORed with 75 before decodeChars XORs index 0 with 35.
	 */
	private static char[] toXorChars(String s){
		char[] tabChars = s.toCharArray();
		if(tabChars.length == 1) {
			tabChars[0]^=(char)75;
		}
		return tabChars;
	}

	@Override
	public final void encryptFile(File sourceFile, File destinationFile) {
		try {
			// The salt and count here must match the PBEParameterSpec below and in the other three
			// methods, or output from one method cannot be read by another.
			PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 19);

			SecretKey pbeKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);

			Cipher pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());
			pbeCipher.init(Cipher.ENCRYPT_MODE, pbeKey, new PBEParameterSpec(salt, 19));

			CipherOutputStream out = null;
			FileInputStream in = null;
			try {
				in = new FileInputStream(sourceFile);
				// The output file is opened after the input, so a missing source fails before the
				// destination is created.
				out = new CipherOutputStream(new FileOutputStream(destinationFile), pbeCipher);

				byte[] buf = new byte[1024];
				int len;
	            
				// read returns -1 only at end of stream. Closing out below lets the
				// CipherOutputStream finish the cipher and write its last block.
				while ((len = in.read(buf)) >= 0) {
					out.write(buf, 0, len);
				}
			}finally {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			}
		}
		catch (Exception e) {
			throw rethrow(e);
		}
	}

	@Override
	public final byte[] encrypt(byte[] data) {
		try {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 19);
			SecretKey pbeKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);

			Cipher pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());
			pbeCipher.init(Cipher.ENCRYPT_MODE, pbeKey, new PBEParameterSpec(salt, 19));
			byte[] outputBytes = pbeCipher.doFinal(data);
			// The caller receives StringUtils.encode's form of the ciphertext, not the raw cipher
			// bytes.
			return StringUtils.encode(outputBytes);
		}
		catch (Exception e) {
			throw rethrow(e);
		}
	}

	@Override
	public final void decryptFile(File sourceFile, File destinationFile) {
		try {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 19);

			SecretKey pbeKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);

			Cipher pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());
			pbeCipher.init(Cipher.DECRYPT_MODE, pbeKey, new PBEParameterSpec(salt, 19));

			CipherInputStream in = null;
			FileOutputStream out = null;
			try {
				in = new CipherInputStream(new FileInputStream(sourceFile), pbeCipher);
				out = new FileOutputStream(destinationFile);

				byte[] buf = new byte[1024];
				int len;
	            
				while ((len = in.read(buf)) >= 0) {
					out.write(buf, 0, len);
				}
			}
			finally {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			}
		}
		catch (Exception e) {
			throw rethrow(e);
		}
	}

	@Override
	public final byte[] decrypt(byte[] data) {
		try {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 19);
			SecretKey pbeKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);

			// The input must be in the form produced by encrypt, not raw ciphertext.
			byte[] encryptionBytes = StringUtils.decode(data);
			Cipher pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());
			pbeCipher.init(Cipher.DECRYPT_MODE, pbeKey, new PBEParameterSpec(salt, 19));
			return pbeCipher.doFinal(encryptionBytes);
		}
		catch (Exception e) {
			throw rethrow(e);
		}
	}

	// Propage l'exception telle quelle, sans avoir a la declarer
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Casting to the inferred T lets a checked exception leave without a throws clause.
		// Callers write "throw rethrow(e)" so the call site reads as ending there; the return type
		// is never actually produced.
		throw (T) thrown;
	}
}
