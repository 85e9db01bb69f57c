/*
 * Looks up a value in a runtime collection and returns its position as a four-byte integer. The
 * lookup runs inside an entered context, and a finally block leaves that context on every path.
 * When the class loads, it builds a static string table by passing each literal through toXorChars
 * and then decodeStrings. indexOf takes its context name and its error message from fixed slots of
 * that table, and static initialisation fills the table before any call.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

public class CollectionFunctions {
    /**
     * Filled once at class load. indexOf reads slots 13 and 9, so the entries must keep their
     * order.
     */
    private static final String[] encodedStrings = {
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
    };


    /**
     * Only a non-null argument is type-checked. A null argument, or one that is not a collection,
     * reports an error with no message. An invalid collection reports a formatted message instead.
     * The search in find starts at position 0, and its result is wrapped unchanged.
     */
    public static WDEntier4 indexOf(WDObjet pCollection, WDObjet pValeurRecherche)
   {
		// The context is entered before the try so that the finally block can always leave it.
		WDContexte contexte = ContextManager.enter(encodedStrings[13]);
		try
		{
			WDCollection collection = null;

			if(pCollection != null)
				collection = pCollection.checkType(WDCollection.class);

			if (collection != null)
			{
				if (!collection.isValide())
					WDErreurManager.reportError(MessageFormatter.format(encodedStrings[9], new String[0]));
			}
			else
				WDErreurManager.reportError(new String[0]);

			return new WDEntier4(collection.find(pValeurRecherche, 0));
		}
		finally
		{
			contexte.leave();
		}
	}


    
    /**
     * Flips the only character of a one-character string with 0x7B, which is 123, the default key
     * of decodeStrings. Longer strings pass through unchanged.
     */
    private static char [] toXorChars( String s ) {
		char [] arr = s.toCharArray();
		if ( arr.length == 1 ) {
			arr[0] ^= 0x7B;
		}
		return arr;
	}
    // XOR-decodes an entry of the obfuscated string table
    private static String decodeStrings(char[] ac) {
		int k = ac.length;
		for (int i = 0; k > i; i++) {
			char c = ac[i];
			int j;
			// The key depends on the position modulo 5. For example, character 7 gives 7 % 5 = 2
			// and is XORed with 83, while character 9 gives 4 and takes the default 123.
			switch (i % 5) {
			case 0:
				j = 115; // 's'
				break;

			case 1:
				j = 10;
				break;

			case 2:
				j = 83; // 'S'
				break;

			case 3:
				j = 65; // 'A'
				break;

			default:
				j = 123; // '{'
				break;
			}
			ac[i] = (char) (c ^ j);
		}

		// The array is changed in place and then copied into an interned String, so equal decoded
		// entries share one instance.
		return new String(ac).intern();
	}
    
}
