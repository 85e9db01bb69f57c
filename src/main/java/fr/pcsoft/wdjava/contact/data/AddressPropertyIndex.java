/*
 * Builds a table from each property constant's ordinal to a fixed number from 1 to 6 for the
 * address properties; every other property keeps 0, so 0 means the property has no address slot.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class AddressPropertyIndex {
	/**
	 * The array has one slot per enum constant, so any ordinal is a valid index, and Java starts
	 * every slot at 0.
	 */
	static final int [] propertyIndexes = new int[EWDPropriete.values().length];

	static {
		// Each assignment has its own try, so a constant missing from the enum at run time leaves
		// only that slot at 0 and the rest of the table is still filled.
		try {
			propertyIndexes[EWDPropriete.PROP_RUE.ordinal()] = 1;
		}catch(final NoSuchFieldError e) {}
		try {
			propertyIndexes[EWDPropriete.PROP_VILLE.ordinal()] = 2;
		}catch(final NoSuchFieldError e) {}
		try {
			propertyIndexes[EWDPropriete.PROP_CODEPOSTAL.ordinal()] = 3;
		}catch(final NoSuchFieldError e) {}
		try {
			propertyIndexes[EWDPropriete.PROP_REGION.ordinal()] = 4;
		}catch(final NoSuchFieldError e) {}
		try {
			propertyIndexes[EWDPropriete.PROP_PAYS.ordinal()] = 5;
		}catch(final NoSuchFieldError e) {}
		try {
			propertyIndexes[EWDPropriete.PROP_POSITION.ordinal()] = 6;
		}catch(final NoSuchFieldError e) {}
	}
}
