/*
 * Holds a fixed table of strings, each built once at class load by passing a literal through
 * toChars and then decode. Decoding XORs every char with a value picked by its position mod 5, and
 * the results are interned. The class extends StringTableBase and declares no other members.
 */
package fr.pcsoft.wdjava.api;

public class StringTable
		extends StringTableBase
{
	private static final String[] STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	// XOR decoding with a key cycling over 5 values
	private static String decode(char[] c)
	{
		// Each char is changed in place, so the array passed in is reused as the result's source.
		for(int i = 0; i<c.length; i++)
		{
			int key;
			switch(i%5)
			{
				case 0 :
					// For example, index 10 gives 10%5 = 0 and is XORed with 30.
					key = 30;
					break;
				case 1 :
					key = 8;
					break;
				case 2 :
					key = 88;
					break;
				case 3 :
					key = 117;
					break;
				default :
					key = 91;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		// A one-character literal is XORed with 91 here and then with 30 at index 0 in decode.
		if(c.length == 1)
			c[0] = ((char)(c[0]^91));
		return c;
	}
}
