/*
 * Property table for e-mail records: Adresse reads rank 1 and every other ordinal stays 0; a
 * NoSuchFieldError leaves the table all zero.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

// Switch lookup table for EWDPropriete ordinals.
final class EmailAddressPropertyMap {
    static final int[] propertyIndexes = new int[EWDPropriete.values().length];

    static {
        try {
            propertyIndexes[EWDPropriete.PROP_ADRESSE.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
