package fr.pcsoft.wdjava.api;

public class StringConstants
		extends
			NumericFunctions {

	//
	// Table of data to be decrypted
	private static final String[] keys = new String[]{
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))

	};

	// Method to decrypt a string
	private static String decode(char[] arrayChar) {
		// loop to cycle through the string to decrypt
		int iLen = arrayChar.length;
		int iEncryptionKey = 0;
		for (int i = 0; iLen > i; i++) {
			// detecting the encryption key to use
			switch (i % 5) {
				case 0:
					iEncryptionKey = 122;
					break;
				case 1:
					iEncryptionKey = 113;
					break;
				case 2:
					iEncryptionKey = 59;
					break;
				case 3:
					iEncryptionKey = 122;
					break;
				default:
					iEncryptionKey = 96;
					break;
			}
			// We decrypt with the key
			arrayChar[i] = (char) (arrayChar[i] ^ iEncryptionKey);
		}
		// returning the result
		return new String(arrayChar).intern();
	}

	// modification of the data before decryption
	private static char[] prepare(String chaine) {
		char[] arrayChar = chaine.toCharArray();
		char cKey = '`';
		switch (arrayChar.length) {
			case 1:
				arrayChar[0] = (char) (arrayChar[0] ^ cKey);
				break;
		}
		return arrayChar;
	}

}
