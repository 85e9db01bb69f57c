/*
 * Returns the name of the default charset, used for texts that carry no byte order mark.
 */
package fr.pcsoft.wdjava.core.utils;

import java.nio.charset.Charset;

/**
 * Encodages des textes.
 */
public final class CharsetUtils {

    private CharsetUtils() {
    }

    /**
     * Nom de l'encodage d'un texte sans marque d'ordre des octets : l'encodage par défaut de la plateforme.
     *
     * @param charsetCode code 4GL du jeu de caractères demandé (255 : celui par défaut).
     */
    public static String getDefaultEncoding(int charsetCode) {
        // Charset.defaultCharset() is the same for every charsetCode, UTF-8 on Android.
        return Charset.defaultCharset().name();
    }
}
