/*
 * Contact property tables are sized by values().length and indexed by ordinal(), so they follow
 * any reordering of these constants.
 */
package fr.pcsoft.wdjava.core;

/** Propriétés 4GL (..Propriété). */
public enum EWDPropriete
{
    PROP_VISIBLE,
    PROP_PLAN,
    PROP_NOMAFFICHE,
    PROP_RUE,
    PROP_VILLE,
    PROP_CODEPOSTAL,
    PROP_REGION,
    PROP_PAYS,
    PROP_POSITION,
    PROP_ADRESSE,
    PROP_PROTOCOLE,
    PROP_DATEBRUTE,
    PROP_ETIQUETTE,
    PROP_TYPE,
    PROP_NUMERO
}
