/*
 * Computes a single string, DECODED_VALUE, once at class initialisation by passing a literal's
 * chars through decodeString.
 */
package fr.pcsoft.wdjava.api;

public class ResourceStrings {

    private final static String DECODED_VALUE;
    static {
        char[] t_ = "".toCharArray();
        if( t_.length == 1 ) {
            // Only a one-char literal is XORed with 83 first, and decodeString then XORs index 0
            // again with 125.
            t_[0] = (char) ((char) t_[0] ^ (char) 83);
        }
        DECODED_VALUE = decodeString(t_);
    }
	
	/**
	 * Décode une chaine encodée par XOR.<br>
	 * 
	 * @param _aCharArray tableau de char représentant une chaine encodée
	 * @return la chaine initiale
	 */
	private static String decodeString(char[] _aCharArray) {
		// The key cycles every five chars. For example, index 6 gives 6 % 5 = 1, so that char is
		// XORed with 117.
		for (int nIter = 0, nLen = _aCharArray.length; nIter < nLen; nIter++) {
			switch (nIter % 5) {
				case 0:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 125);
					break;
				case 1:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 117);
					break;
				case 2:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 64);
					break;
				case 3:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 100);
					break;
				default:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 83);
					break;
			}
		}
		return new String(_aCharArray).intern();
	}
	
}
