/*
 * Holds a byte prefix and checks whether another array starts with it.
 */
package fr.pcsoft.wdjava.file;

public class ByteSignature {
	private final byte[] signature;

	protected ByteSignature(byte[] signature) {
		this.signature = signature;
	}

	/**
	 * Only the first signature-length bytes are compared, so a longer array can match. A null or
	 * shorter array gives false.
	 */
	public final boolean matches(byte[] other) {
		if (other != null) {
			if (other.length >= signature.length) {
				int length = signature.length;
				for (int i = 0; i < length; ++i)
					if (signature[i] != other[i])
						return false;
				return true;
			}
		}
		return false;
	}

	public final byte[] getSignature() {
		// Returns a copy, so callers cannot change the stored prefix.
		byte[] result = new byte[signature.length];
		System.arraycopy(signature, 0, result, 0, signature.length);
		return result;
	}
}
