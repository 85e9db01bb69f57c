/*
 * Hashes byte arrays with a digest chosen by name: one name, decoded once at class load, selects
 * the in-package MD4Digest, and any other goes to MessageDigest.getInstance. Each transform resets
 * the digest first, so successive calls never mix their inputs.
 */
package fr.pcsoft.wdjava.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class DigestPrimitive extends CryptoPrimitive {

    /**
     * Rewrites the array in place, XOR-ing each char with one of five constants picked by its
     * index modulo 5, and returns the interned result.
     */
    private static String decode(final char[] chars) {
        final int cas = 4;
        final int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int transform = 0;
            switch (i % (cas + 1)) {
            case 0:
                transform = 0x50;
                break;
            case 1:
                transform = 0x34;
                break;
            case 2:
                transform = 0x69;
                break;
            case 3:
                transform = 0x3c;
                break;
            default:
                transform = 0x10;
            }
            c ^= transform;
            chars[i] = c;
        }
        return new String(chars).intern();
    }

	private MessageDigest digest = null;
	private static final String customDigestName;
    static {
        char[] chars = "".toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x10;
        }
        customDigestName = decode(chars);
    }

	public DigestPrimitive(String name) throws NoSuchAlgorithmException {
		super(name);
		// Cet algorithme est pris en charge par une implémentation interne
		if (name.equals(customDigestName)) {
			digest = new MD4Digest();
		}
		else {
			// An unknown name throws NoSuchAlgorithmException here, so a bad name fails at
			// construction rather than at transform.
			digest = MessageDigest.getInstance(name);
		}
	}

	@Override
	public final byte[] transform(byte[] input) {
		digest.reset();
		return digest.digest(input);
	}
}
