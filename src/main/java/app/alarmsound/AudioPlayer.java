/*
 * Plays one sound file at a time through a single MediaPlayer. play loads the file, from the app's
 * assets when SoundPathRegistry lists it and otherwise as a path, then starts asynchronous
 * preparation. PlayerPreparedListener then applies playAlarm's volume rules and starts playback.
 * currentFile carries the file name from play to that listener.
 */
package app.alarmsound;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;

import app.log.Log2;

import java.io.IOException;

public final class AudioPlayer extends BaseSoundPlayer {
    public final AudioManager audioManager;
    public final NotificationManager notificationManager;
    public final Context context;
    public final MediaPlayer mediaPlayer;
    public String currentFile = "";

    public AudioPlayer(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        // Returning true marks the error as handled, so MediaPlayer does not also call an
        // OnCompletionListener.
        this.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log2.error("AduioPlayer", "MediaPlayer error what:" + what + ", extra:" + extra);
            return true;
        });
    }

    @Override
    public final boolean play(String file) {
        MediaPlayer player = this.mediaPlayer;
        if (player.isPlaying()) {
            player.stop();
            player.reset();
        }
        try {
            // reset puts the player back in the idle state that setDataSource requires, whatever
            // state the previous file left it in.
            player.reset();
            if (SoundPathRegistry.isBundledSound(file)) {
                AssetFileDescriptor afd = this.context.getAssets().openFd(file);
                player.setDataSource(afd);
            } else {
                player.setDataSource(file);
            }
            // The stream whose volume playAlarm sets for this player.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setVolume(1.0f, 1.0f);
            // Set before prepareAsync so the prepared callback reads this file's name.
            this.currentFile = file;
            player.prepareAsync();
            // true only means preparation began; playback starts in onPrepared.
            return true;
        } catch (IOException e) {
            Log2.error("AduioPlayer", e.getMessage());
            android.support.v4.media.session.ToastUtil.showToast(AlarmGuardApp.getInstance().getApplicationContext(),
                    R.string.sound_file_corruption_missing, Toast.LENGTH_SHORT);
            return false;
        }
    }
}
