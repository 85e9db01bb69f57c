/*
 * Maps the label property's ordinal to 1 and the type property's ordinal to 2; every other
 * property stays 0, and each entry is guarded on its own.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class EtiquetteTypePropertyIndex {
	static final int [] propertyIndexes = new int[EWDPropriete.values().length];

	static {
		try {
			propertyIndexes[EWDPropriete.PROP_ETIQUETTE.ordinal()] = 1;
		}catch(final NoSuchFieldError e) {}
		try {
			propertyIndexes[EWDPropriete.PROP_TYPE.ordinal()] = 2;
		}catch(final NoSuchFieldError e) {}
	}
}
