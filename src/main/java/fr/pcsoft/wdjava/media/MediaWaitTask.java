/*
 * Plays media and waits for the end. perform links completion to the release() inherited from
 * BlockingTask before starting the manager's player, which must already be set.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.utils.BlockingTask;

/**
 * Lecture d'un média dont on attend la fin.
 */
public final class MediaWaitTask extends BlockingTask {
    private final MediaPlayerManager manager;

    public MediaWaitTask(MediaPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    protected void perform() {
        manager.mediaPlayer.setOnCompletionListener(player -> release());
        manager.mediaPlayer.start();
    }
}
