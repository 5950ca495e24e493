/*
 * Starts an AudioPlayer's MediaPlayer once asynchronous preparation finishes.
 */
package app.alarmsound;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer owner;

    public PlayerPreparedListener(AudioPlayer audioPlayer) {
        this.owner = audioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        AudioPlayer audioPlayer = this.owner;
        // playAlarm runs first so the stream volume is set before the sound starts.
        audioPlayer.playAlarm(audioPlayer.audioManager, audioPlayer.notificationManager, audioPlayer.context, audioPlayer.currentFile);
        audioPlayer.mediaPlayer.start();
    }
}
