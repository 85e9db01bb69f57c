/*
 * Encrypts and decrypts with a symmetric JCE cipher whose transformation string also names the key
 * algorithm, keyed by at most the first 16 characters of the string given at construction. File
 * methods stream 1024-byte chunks through CipherOutputStream or CipherInputStream; byte methods
 * run doFinal in one go, encrypt passing the ciphertext through StringUtils.encode and decrypt
 * undoing it with StringUtils.decode. Each call builds a fresh Cipher, so no cipher state is
 * shared between calls.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

final class SecretKeyStrategy extends CipherStrategy {
    /**
     * In-place XOR of each char with one of five constants chosen by index modulo 5, returning the
     * interned string.
     */
    private static String decode(final char[] chars) {
        final int cas = 4;
        final int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int transform = 0;
            switch (i % (cas + 1)) {
            case 0:
                transform = 0x46;
                break;
            case 1:
                transform = 0x2f;
                break;
            case 2:
                transform = 0x57;
                break;
            case 3:
                transform = 0xc;
                break;
            default:
                transform = 0x62;
            }
            c ^= transform;
            chars[i] = c;
        }
        return new String(chars).intern();
    }

    /**
     * Used both as the Cipher transformation and as the SecretKeySpec algorithm name, decoded once
     * at class load.
     */
    private static final String transformation;
    static {
        char[] chars = "".toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x62;
        }
        transformation = decode(chars);
    }

	private final String key;

	/**
	 * Example: a 20-character key keeps characters 0 to 15; a 10-character key is kept whole.
	 */
	SecretKeyStrategy(final String k) {
		// On autorise des clès plus grandes que 16, mais on les tronque directement
		key = k.length() > 16 ? k.substring(0, 16) : k;
	}

	@Override
	public final void encryptFile(File source, File dest) {
		final SecretKeySpec keySpec = new SecretKeySpec(ValueUtils.toBytes(key),transformation);
		final Cipher cipher;
		try {
			cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
		} catch (final Exception e) {
			// Checked JCE exceptions leave through rethrow unwrapped; FileCipher catches any
			// Exception here and wraps it in CryptoException.
			throw rethrow(e);
		}
		FileInputStream is = null;
		CipherOutputStream os = null;
		try {
			is = new FileInputStream(source);
			// CipherOutputStream writes the final padded block only on close, so the close in the
			// finally block is what completes the encrypted file.
			os = new CipherOutputStream(new FileOutputStream(dest), cipher);
			final byte[] buffer = new byte[1024];
			int nbRead;
			// read returns -1 only at end of stream; each chunk of nbRead bytes, possibly fewer
			// than 1024, is passed to the cipher as it arrives.
			while ((nbRead = is.read(buffer)) >= 0) {
				os.write(buffer, 0, nbRead);
			}
		} catch (final IOException e) {
			throw rethrow(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (final IOException e) {
					throw rethrow(e);
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (final IOException e) {
					throw rethrow(e);
				}
			}
		}
	}

	@Override
	public final byte[] encrypt(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final SecretKeySpec keySpec = new SecretKeySpec(ValueUtils.toBytes(key),transformation);
		final Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.ENCRYPT_MODE, keySpec);
		// Ciphertext is StringUtils-encoded here, so decrypt must decode it before deciphering.
		return StringUtils.encode(cipher.doFinal(input));
	}
	@Override
	public final void decryptFile(File source, File dest) {
		final SecretKeySpec keySpec = new SecretKeySpec(ValueUtils.toBytes(key),transformation);
		final Cipher cipher;
		try {
			cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
		} catch (final Exception e) {
			throw rethrow(e);
		}
		CipherInputStream is = null;
		FileOutputStream os = null;
		try {
			is = new CipherInputStream(new FileInputStream(source), cipher);
			os = new FileOutputStream(dest);
			final byte[] buffer = new byte[1024];
			int nbRead;
			while ((nbRead = is.read(buffer)) >= 0) {
				os.write(buffer, 0, nbRead);
			}
		} catch (final IOException e) {
			throw rethrow(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (final IOException e) {
					throw rethrow(e);
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (final IOException e) {
					throw rethrow(e);
				}
			}
		}
	}
	@Override
	public final byte[] decrypt(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final SecretKeySpec keySpec = new SecretKeySpec(ValueUtils.toBytes(key), transformation);
		// Reverses the encoding applied in encrypt; the plaintext is returned as is, not
		// re-encoded.
		final byte[] decoded = StringUtils.decode(input);
		final Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		return cipher.doFinal(decoded);
	}

	// Propage une exception vérifiée sans la déclarer
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so no throws clause is needed, and
		// the erased cast throws the original exception unchanged; the RuntimeException return
		// type lets callers write throw rethrow(e) so the compiler treats the branch as ending
		// there.
		throw (T) thrown;
	}
}
