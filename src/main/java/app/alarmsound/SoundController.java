/*
 * Central shared controller that turns a SoundRequest into audio and vibration. The sounds map,
 * filled by rebuildSounds from SoundConfigStrategy, maps a request's priority key to a SoundEntry
 * holding a path and a vibration time. customPlayers, filled by SoundEventDispatcher.applyConfig,
 * maps each path to the player that handles it. play stops everything and tries the sound; if that
 * fails, it reapplies the whole configuration and retries once, then vibrates. The static block
 * leaves toneHolder, isoPlayer, vibrationHolder and context unset, so they must be assigned before
 * play or stopAll runs.
 */
package app.alarmsound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import alarm.cache.AppSettings;

import java.util.HashMap;

public final class SoundController {
    public static final SoundController INSTANCE;

    public AudioPlayer toneHolder;
    public HashMap customPlayers;
    public Context context;
    public Vibrator vibrationHolder;
    public HashMap sounds;
    public SoundPoolPlayer isoPlayer;
    public SoundConfigStrategy soundConfig;

    static {
        SoundController controller = new SoundController();
        controller.customPlayers = new HashMap();
        controller.sounds = new HashMap();
        controller.soundConfig = SoundConfigStrategy.INSTANCE;
        INSTANCE = controller;
    }

    public final void play(SoundRequest request) {
        // Stopping first means a new request always cuts off the previous sound and vibration.
        stopAll();

        boolean playbackSuccess = canPlay(request);
        // A false result triggers a full reload: applySoundConfig re-validates the paths,
        // applyConfig pushes them to every maker and rebuilds both maps, and the request is
        // retried once with its result ignored.
        if (!playbackSuccess) {
            SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
            dispatcher.getClass();
            SoundConfigStrategy config = SoundConfigStrategy.INSTANCE;
            config.applySoundConfig();
            dispatcher.applyConfig(config);
            canPlay(request);
        }

        SoundEntry entry;
        // An unknown key falls back to an empty entry with zero vibration, which sends play into
        // the cancel branch below.
        if (sounds.containsKey(request.priority)) {
            entry = (SoundEntry) sounds.get(request.priority);
        } else {
            entry = new SoundEntry("", 0);
        }
        entry.getClass();

        AppSettings settings = AppSettings.instance;
        // The "VibrationSwith" preference counts as on when it is unset.
        boolean vibrationEnabled = settings.preferences.getBoolean("VibrationSwith", true);

        int durationMs = entry.vibrationMs;
        // Vibration needs a positive time and the switch on; any entry with a non-empty path has
        // at least 1000 ms, so every real sound vibrates unless the switch is off.
        if (durationMs > 0 && vibrationEnabled) {
            Vibrator vibratorObj = vibrationHolder;
            int sdkVer = Build.VERSION.SDK_INT;
            // API 26 and later take a VibrationEffect; older versions use the millisecond
            // overload.
            if (sdkVer >= 26) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE);
                vibratorObj.vibrate(vibrationEffect);
            } else {
                vibratorObj.vibrate(durationMs);
            }
        } else {
            Vibrator vibratorObj = vibrationHolder;
            vibratorObj.cancel();
        }
    }

    public final void stopAll() {
        SoundPoolPlayer isoHolder = isoPlayer;
        SoundPool pool = isoHolder.soundPool;
        int activeStream = isoHolder.streamId;
        // Stops the stream that isoPlayer started last; loadAll resets that stream id to 0.
        pool.stop(activeStream);

        AudioPlayer tonePlayer = toneHolder;
        MediaPlayer mediaPlayer = tonePlayer.mediaPlayer;
        // The isPlaying check keeps stop from being called on a player that is not running.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        Vibrator vibratorObj = vibrationHolder;
        vibratorObj.cancel();
    }

    /**
     * Returns true, meaning there is nothing to retry, when the entry's path is empty or sound is
     * switched off; otherwise returns the result of the player mapped to the path, or of
     * toneHolder if no player is mapped. Example: key 0 has an empty path, so it returns true and
     * plays nothing.
     */
    public final boolean canPlay(SoundRequest request) {
        SoundEntry entry;
        if (sounds.containsKey(request.priority)) {
            entry = (SoundEntry) sounds.get(request.priority);
        } else {
            entry = new SoundEntry("", 0);
        }
        String audioPath = entry.path;
        boolean isEnabled = request.soundEnabled;

        boolean result;
        if (audioPath.isEmpty() || !isEnabled) {
            result = true;
        } else if (customPlayers.containsKey(audioPath)) {
            Object rawPlayer = customPlayers.get(audioPath);
            BaseSoundPlayer targetPlayer = (BaseSoundPlayer) rawPlayer;
            result = targetPlayer.play(audioPath);
        } else {
            boolean fallbackResult = toneHolder.play(audioPath);
            result = fallbackResult;
        }
        return result;
    }

    /**
     * Keys are request priorities: 0 is silent; 1, 2, 3 and 11 share the reminder file; 4, 6, 8
     * and 9 take the low, mid, high and lethal alarm sounds; 10 takes the offline sound; 5 and 7
     * take the prompt sound. Clearing first leaves only entries built from the current config.
     */
    public final void rebuildSounds() {
        sounds.clear();

        sounds.put(0, new SoundEntry("", 0));

        SoundConfigStrategy config = soundConfig;
        OfflineReminderSound reminderConf = config.reminderConfig;
        reminderConf.getClass();
        int reminderMs = reminderConf.duration;
        // Reminder entries use the reminder duration as their vibration time, raised to 1000 ms by
        // SoundEntry when shorter.
        sounds.put(1, new SoundEntry("sound/iso/AlarmOffReminder.wav", reminderMs));

        reminderConf = config.reminderConfig;
        reminderConf.getClass();
        reminderMs = reminderConf.duration;
        sounds.put(2, new SoundEntry("sound/iso/AlarmOffReminder.wav", reminderMs));

        reminderConf = config.reminderConfig;
        reminderConf.getClass();
        reminderMs = reminderConf.duration;
        sounds.put(3, new SoundEntry("sound/iso/AlarmOffReminder.wav", reminderMs));

        AlarmSoundConfig alarmConf = config.alarmConfig;
        String lowPath = alarmConf.lowSoundPath;
        alarmConf = config.alarmConfig;
        int lowDur = alarmConf.lowDuration;
        sounds.put(4, new SoundEntry(lowPath, lowDur));

        alarmConf = config.alarmConfig;
        String midPath = alarmConf.midSoundPath;
        alarmConf = config.alarmConfig;
        int midDur = alarmConf.midDuration;
        sounds.put(6, new SoundEntry(midPath, midDur));

        alarmConf = config.alarmConfig;
        String highPath = alarmConf.highSoundPath;
        alarmConf = config.alarmConfig;
        int highDur = alarmConf.highDuration;
        sounds.put(8, new SoundEntry(highPath, highDur));

        alarmConf = config.alarmConfig;
        String lethalPath = alarmConf.lethalSoundPath;
        alarmConf = config.alarmConfig;
        int lethalDur = alarmConf.lethalDuration;
        sounds.put(9, new SoundEntry(lethalPath, lethalDur));

        OfflineSoundStrategy offlineConf = config.offlineConfig;
        String offlinePath = offlineConf.path;
        offlineConf = config.offlineConfig;
        int offlineDur = offlineConf.duration;
        sounds.put(10, new SoundEntry(offlinePath, offlineDur));

        reminderConf = config.reminderConfig;
        reminderConf.getClass();
        reminderMs = reminderConf.duration;
        sounds.put(11, new SoundEntry("sound/iso/AlarmOffReminder.wav", reminderMs));

        alarmConf = config.alarmConfig;
        String promptPath = alarmConf.promptSoundPath;
        alarmConf = config.alarmConfig;
        int promptDur = alarmConf.promptDuration;
        sounds.put(5, new SoundEntry(promptPath, promptDur));

        promptPath = alarmConf.promptSoundPath;
        alarmConf = config.alarmConfig;
        promptDur = alarmConf.promptDuration;
        sounds.put(7, new SoundEntry(promptPath, promptDur));
    }
}
