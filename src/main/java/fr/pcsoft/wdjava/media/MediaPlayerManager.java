/*
 * Single shared holder of the current MediaPlayer, and getInstance always returns the same object.
 * release frees the player and clears the field so that a new player can be set.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaPlayer;

/**
 * Le lecteur de média de l'application (un seul à la fois).
 */
public final class MediaPlayerManager {
    /** Textes du lecteur : 0 message de journal, 1 message "média introuvable", 2 droit d'accès réseau (blancs). */
    public static final String[] KEYS = {"", "", ""};

    private static final MediaPlayerManager instance = new MediaPlayerManager();

    /** Le lecteur en cours, ou null. */
    public MediaPlayer mediaPlayer = null;

    private MediaPlayerManager() {
    }

    public static MediaPlayerManager getInstance() {
        return instance;
    }

    /** Libère le lecteur en cours. */
    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes a second release a no-op instead of releasing the same
            // player twice.
            mediaPlayer = null;
        }
    }
}
