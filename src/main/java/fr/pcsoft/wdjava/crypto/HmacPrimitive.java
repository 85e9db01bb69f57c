/*
 * Computes keyed MACs through javax.crypto.Mac, whose algorithm name also serves as the key
 * algorithm for SecretKeySpec. The public constructor creates the Mac and keys it through setKey,
 * so transform always runs on an initialised Mac; setKey can be called again to switch keys and
 * skips re-initialisation when the bytes are unchanged.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class HmacPrimitive extends CryptoPrimitive {

    /**
     * Same in-place XOR scheme as the other classes in the package, with this class's own five
     * constants cycled by index modulo 5.
     */
    private static String decode(final char[] chars) {
        final int cas = 4;
        final int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int transform = 0;
            switch (i % (cas + 1)) {
            case 0:
                transform = 0x65;
                break;
            case 1:
                transform = 0x60;
                break;
            case 2:
                transform = 0x10;
                break;
            case 3:
                transform = 0x1b;
                break;
            default:
                transform = 0x78;
            }
            c ^= transform;
            chars[i] = c;
        }
        return new String(chars).intern();
    }

    /**
     * Message resource key for the empty-key error, decoded once when the class loads.
     */
    private static final String messageKey;
    static {
        char[] chars = "".toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x78;
        }
        messageKey = decode(chars);
    }

	private Mac mac = null;
	private byte[] key = null;

	private HmacPrimitive(String name) throws NoSuchAlgorithmException {
		super(name);
		mac = Mac.getInstance(name);
	}

	public HmacPrimitive(String name, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
		this(name);
		setKey(key);
	}

	@Override
	public final byte[] transform(byte[] input) {
		// doFinal already leaves the Mac reset for reuse with the same key; this reset also drops
		// any leftover partial input.
		mac.reset();
		return mac.doFinal(input);
	}

	public final void setKey(byte[] _key) throws InvalidKeyException {
		// On ne réinitialise pas la clef si son contenu n'a pas changé
		if (_key != null && key != null && Arrays.equals(_key, key)) {
			return;
		}
		if (_key == null || _key.length == 0) {
			WDErreurManager.reportError(MessageFormatter.format(messageKey));
		}
		key = _key;
		mac.init(new SecretKeySpec(_key, getName()));
	}
}
