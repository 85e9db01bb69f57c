/*
 * Property table for SIP records: only Adresse maps to rank 1, and the rest stay 0.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class SipAddressPropertyMap {
	static final int [] propertyIndexes = new int[EWDPropriete.values().length];

	static {
		try {
			propertyIndexes[EWDPropriete.PROP_ADRESSE.ordinal()] = 1;
		}catch(final NoSuchFieldError e) {}
	}
}
