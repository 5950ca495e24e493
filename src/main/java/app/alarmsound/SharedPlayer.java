/*
 * Exposes one process-wide MediaPlayer, created when the class first loads.
 */
package app.alarmsound;

import android.media.MediaPlayer;

public final class SharedPlayer {
    public static final MediaPlayer player = new MediaPlayer();
}
