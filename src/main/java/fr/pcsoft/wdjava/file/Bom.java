/*
 * Defines a fixed set of byte-order-mark constants, each a byte prefix with a label that toString
 * returns. Labels are built at class load by toXorChars then decode. Each constructor call raises
 * a shared longest-signature length, which getMaxLength exposes for sizing read-ahead buffers.
 */
package fr.pcsoft.wdjava.file;

public final class Bom extends ByteSignature {
	/**
	 * Declared before the constants so its zero initializer runs first; placed after them, static
	 * initialization would reset the value the constructors had raised.
	 */
	private static int maxLength = 0;

	public static final Bom NONE = new Bom(new byte[] {}, decode(toXorChars("")));
	public static final Bom EMPTY = new Bom(new byte[] {}, decode(toXorChars("")));
	public static final Bom UTF16_BE = new Bom(new byte[] { -2, -1 }, decode(toXorChars("")));
	public static final Bom ANSI = new Bom(new byte[] {}, decode(toXorChars("")));
	public static final Bom UTF8 = new Bom(new byte[] {}, decode(toXorChars("")));

	public final String label;

	private Bom(byte[] signature, String label) {
		super(signature);
		// After class initialization this holds the longest signature among the five constants.
		maxLength = Math.max(maxLength, signature.length);
		this.label = label;
	}

	/**
	 * Each char is XORed in place with a key picked by position mod 5 (100, 88, 53, 102, 3); index
	 * 7 gives 7 % 5 = 2, so key 53. The result is interned.
	 */
	private static String decode(char[] chars) {
		int len = chars.length;

		for (int i = 0; len > i; ++i) {
			char charAt = chars[i];

			int xorValue;
			switch (i % 5) {
			case 0:
				xorValue = 100;
				break;
			case 1:
				xorValue = 88;
				break;
			case 2:
				xorValue = 53;
				break;
			case 3:
				xorValue = 102;
				break;
			case 4:
			default:
				xorValue = 3;
			}
			char decodedValue = (char) (charAt ^ xorValue);
			chars[i] = decodedValue;
		}
		return new String(chars).intern();
	}

	/**
	 * A one-char input is XORed with 0x3 before decode; any other length passes through unchanged.
	 */
	private static char[] toXorChars(String val) {
		char[] tmp = val.toCharArray();
		if (tmp.length == 1) {
			tmp[0] ^= 0x3;
		}
		return tmp;
	}

	public static final int getMaxLength() {
		return maxLength;
	}

	@Override
	public final String toString() {
		return label;
	}
}
