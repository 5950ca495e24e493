/*
 * playAlarm runs just before a sound starts. In exclusive mode without system sound control it
 * forces the player's stream to the configured volume. It also logs the file whenever it differs
 * from the one played last. Subclasses implement play to load and start a file.
 */
package app.alarmsound;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;

import alarm.cache.AppSettings;
import app.bed.ViewUtilsKt;
import app.log.Log2;

import java.util.Objects;

public abstract class BaseSoundPlayer {
    /**
     * Static, so every player shares one value and a file played again by any player is not logged
     * again.
     */
    public static String lastPlayedFile = "";

    public final void playAlarm(AudioManager audioManager, NotificationManager manager, Context context, String file) {
        int statusID;
        if (AlarmGuardApp.getInstance().isAlarmGuardApp()) {
            AppSettings appSettings = AppSettings.instance;
            if (appSettings.isExclusiveModeEnabled() && !appSettings.isSoundControlBySystem()) {
                // Without notification policy access, exclusive mode is switched off, the power
                // lock is released and a toast is shown, and the method returns before logging.
                if (!manager.isNotificationPolicyAccessGranted()) {
                    appSettings.setExclusiveModeEnabled(false);
                    ViewUtilsKt.releasePowerLock();
                    if (AlarmGuardApp.getInstance().isFDA()) {
                        statusID = R.string.open_exclusive_mode_toast_fda;
                    } else {
                        statusID = R.string.open_exclusive_mode_toast;
                    }
                    android.support.v4.media.session.ToastUtil.showToast(context, statusID, Toast.LENGTH_LONG);
                    return;
                }
                // AudioPlayer uses the music stream and SoundPoolPlayer the ring stream; the
                // volume is written only when it differs, and flag 0 shows no volume UI.
                if (this instanceof AudioPlayer) {
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != appSettings.getVolume()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, appSettings.getVolume(), 0);
                    }
                } else if ((this instanceof SoundPoolPlayer) && audioManager.getStreamVolume(AudioManager.STREAM_RING) != appSettings.getVolume()) {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, appSettings.getVolume(), 0);
                }
            }
        }
        if (!Objects.equals(lastPlayedFile, file)) {
            Log2.info("BaseSoundPlayer", "Play Alarm sound, file name is:" + file + ", volumn is:"
                    + (this instanceof AudioPlayer ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : audioManager.getStreamVolume(AudioManager.STREAM_RING)));
            lastPlayedFile = file;
        }
    }

    public abstract boolean play(String file);
}
