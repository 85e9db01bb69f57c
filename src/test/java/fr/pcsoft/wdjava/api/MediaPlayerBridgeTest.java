/*
 * Plays a file from the app's files folder through MediaPlayerBridge, using Robolectric's
 * MediaPlayer shadow, and checks the state of the player that MediaPlayerManager holds. A missing
 * file leaves the manager without a player and goes through the error manager.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.media.MediaPlayerManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The bomb icon's sound: a sound file played with Android's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerBridgeTest {

    @Test
    public void aSoundFileIsPlayedAndAMissingOneIsNot() throws Exception {
        File sound = new File(AppContext.getInstance().context.getFilesDir(), "bomba.mp3");
        Files.write(sound.toPath(), new byte[] {1, 2, 3});
        // The shadow only prepares sources it has media info for; this gives every source a 1000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        MediaPlayerBridge.play("bomba.mp3");
        ShadowMediaPlayer player = shadowOf(MediaPlayerManager.getInstance().mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        MediaPlayerBridge.play("none.mp3");
        // Asking for a missing file after a started one clears the held player.
        assertNull(MediaPlayerManager.getInstance().mediaPlayer);
    }

    // A missing sound file ends in the framework's error report (its message is a blanked hidden string).
    @Test
    public void aMissingSoundFileIsReported() {
        // An earlier message is recorded first, so the result below shows that the missing file's
        // report replaced it.
        WDErreurManager.reportError(null, "earlier", 0);
        MediaPlayerBridge.play("none.mp3");
        assertEquals("", WDErreurManager.getLastMessage());
    }
}
