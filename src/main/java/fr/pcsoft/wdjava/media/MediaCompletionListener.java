/*
 * Handles the end of playback for media played without waiting: it releases the shared player
 * through MediaPlayerManager and quietly closes the file stream.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaPlayer;

import fr.pcsoft.wdjava.core.utils.FileStreams;

import java.io.FileInputStream;

/**
 * Fin de la lecture d'un média joué sans attendre : libère le lecteur et ferme le fichier lu.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    private final MediaPlayerManager manager;
    private final FileInputStream[] streams;

    public MediaCompletionListener(MediaPlayerManager manager, FileInputStream[] streams) {
        this.manager = manager;
        this.streams = streams;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        manager.release();
        // streams[0] is read at completion, so a stream stored in the array after construction is
        // the one closed.
        FileStreams.closeQuietly(streams[0]);
    }
}
