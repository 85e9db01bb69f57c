/*
 * Searches for contacts and hands the search to ContactFinder, either without a source or within a
 * given contact source. findContact fixes the identifier to 1, with no name or value, and
 * delegates to findContactSource. findContactSource enters a named context, resolves the source
 * argument, runs the search, and leaves the context in a finally block. A ContactException is
 * reported against the context and turned into a boolean built from the exception's return value.
 * The string table is built at class load with the same two-step XOR scheme as the other api
 * classes, using this class's own keys.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.contact.ContactException;
import fr.pcsoft.wdjava.contact.ContactFinder;
import fr.pcsoft.wdjava.contact.WDContactSource;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class ContactFunctions {
    /**
     * Slot 11 names the context entered by findContactSource, so the entries must keep their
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
            decodeStrings(toXorChars(""))
    };

	/**
	 * Shorthand for findContactSource with identifier 1 and a null name and value.
	 */
	public static WDObjet findContact(final WDObjet pSource)
	{
		return findContactSource(pSource, 1, null, null);
	}
	public static WDObjet findContactSource(final WDObjet pSource, final int pId, final String pNom, final String pValeur)
	{
		// Entered before the try so that the finally block always leaves it, including when the
		// search throws.
		final WDContexte contexte = ContextManager.enter(encodedStrings[11], 0);
		try
		{
			WDContactSource source = null;
			// a null value skips the source check and searches without a source
			if (pSource != null && !pSource.isValeurNull())
			{
				// A text argument is accepted and leaves source null, so the search runs without a
				// source object. Only a non-text value must be a contact source.
				WDChaine texte = pSource.checkType(WDChaine.class);
				if (texte == null)
				{
					if (pSource != null)
						source = pSource.checkType(WDContactSource.class);
					// Any other type reports an error with no message.
					if (source == null)
						WDErreurManager.reportError(new String[0]);
				}
			}
			return ContactFinder.find(source, pId, pNom, pValeur);
		}
		catch (final ContactException erreur)
		{
			WDErreurManager.reportError(contexte, erreur);
			// On failure the caller gets a boolean rather than the search result, so callers must
			// handle both kinds of return value.
			return new WDBooleen(erreur.getReturnValue());
		}
		finally
		{
			contexte.leave();
		}
	}
	 // XOR-decodes an entry of the obfuscated string table
	 private static String decodeStrings(char[] ac) {
			int k = ac.length;
			for (int i = 0; k > i; i++) {
				char c = ac[i];
				int j;
				// For example, character 6 gives 6 % 5 = 1 and is XORed with 37, while character 4
				// takes the default 38.
				switch (i % 5) {
				case 0:
					j = 115; // 's'
					break;

				case 1:
					j = 37; // '%'
					break;

				case 2:
					j = 29;
					break;

				case 3:
					j = 82; // 'R'
					break;

				default:
					j = 38; // '&'
					break;
				}
				ac[i] = (char) (c ^ j);
			}

			return new String(ac).intern();
		}
	 
	    
	    /**
	     * 0x26 is 38, the default key, so a one-character entry is XORed with 38 here and then
	     * with 115 at position 0.
	     */
	    private static char [] toXorChars( String s ) {
			char [] arr = s.toCharArray();
			if ( arr.length == 1 ) {
				arr[0] ^= 0x26;
			}
			return arr;
		}
}
