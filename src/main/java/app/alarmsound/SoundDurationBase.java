/*
 * Measures sound file lengths in milliseconds with one shared MediaPlayer.
 */
package app.alarmsound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.wellania.alarmguard.application.AlarmGuardApp;

import app.log.Log2;

import java.io.IOException;

public abstract class SoundDurationBase {
    public static final SharedPlayer durationPlayer = new SharedPlayer();

    public static int measureDuration(String path) {
        // The lock serialises callers because the shared player holds one data source at a time;
        // stop and reset return it to idle for the next call.
        synchronized (durationPlayer) {
            try {
                if (SoundPathRegistry.isBundledSound(path)) {
                    AssetFileDescriptor afd = AlarmGuardApp.getInstance().getAssets().openFd(path);
                    SharedPlayer.player.setDataSource(afd);
                } else {
                    SharedPlayer.player.setDataSource(path);
                }
                MediaPlayer player = SharedPlayer.player;
                player.prepare();
                int duration = player.getDuration();
                player.stop();
                player.reset();
                return duration;
            } catch (IOException e) {
                // On a read failure the player is reset and 0 is returned, so getSegmentDuration
                // then counts only the gap.
                Log2.error("SoundDurationCalcTool", e.getMessage());
                SharedPlayer.player.reset();
                return 0;
            }
        }
    }
}
