/*
 * Maps the ordinal of one raw-date property constant to 1 and leaves every other slot at 0.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class DateBrutePropertyIndex {
	static final int [] propertyIndexes = new int[EWDPropriete.values().length];

	static {
		// If the constant is absent at run time, the error is swallowed and its slot stays 0.
		try {
			propertyIndexes[EWDPropriete.PROP_DATEBRUTE.ordinal()] = 1;
		}catch(final NoSuchFieldError e) {}
	}
}
