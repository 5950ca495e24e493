/*
 * Holds the alarm, offline and reminder sound settings for a single shared instance, and decides
 * which files those settings point to. applySoundConfig checks the user's custom alarm and offline
 * paths from AppSettings. Each path must be non-empty, must be accepted by a MediaPlayer's
 * setDataSource and, for alarm paths, must exist on disk. When the checks pass, the custom paths
 * are stored and a preference flag is set to true. Otherwise the bundled sound/iso files are used
 * and the flag is set to false. Either way an audit log entry is written before the durations are
 * refreshed.
 */
package app.alarmsound;

import android.media.MediaPlayer;

import alarm.cache.AppSettings;
import app.alarm.sync.AuditLogger;
import app.log.Log2;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;

import java.io.File;
import java.io.IOException;

public final class SoundConfigStrategy {
    /**
     * Built in the static block with fresh alarm, offline and reminder configs, so none of the
     * three fields is null once the class is loaded.
     */
    public static final SoundConfigStrategy INSTANCE;

    public AlarmSoundConfig alarmConfig;
    public OfflineSoundStrategy offlineConfig;
    public OfflineReminderSound reminderConfig;

    static {
        SoundConfigStrategy strategy = new SoundConfigStrategy();
        strategy.alarmConfig = new AlarmSoundConfig();
        strategy.offlineConfig = new OfflineSoundStrategy();
        strategy.reminderConfig = new OfflineReminderSound();
        INSTANCE = strategy;
    }

    /**
     * Returns false both when the file is absent and when building or checking the File throws any
     * exception, so callers treat every failure as a missing file.
     */
    public static boolean fileExists(String path) {
        try {
            File f = new File(path);
            return f.exists();
        } catch (Exception e) {
            return false;
        }
    }

    public final void applySoundConfig() {
        // A local player used only to probe whether each candidate path is accepted as a data
        // source; nothing here prepares or starts it.
        MediaPlayer player = new MediaPlayer();
        AlarmSoundConfig alarm = this.alarmConfig;

        // Determine if we should use custom sounds or ISO defaults
        boolean useCustom = alarm.soundType == 4;

        // Custom alarm paths are considered only when soundType is 4; any other value leaves the
        // alarm paths untouched and skips refreshDurations.
        if (useCustom) {
            AppSettings app = AppSettings.instance;
            String highPath = app.getHighSoundPath();
            String midPath = app.getMidSoundPath();
            String lowPath = app.getLowSoundPath();

            // Validate paths and check that the player accepts them
            String checkHigh = app.getHighSoundPath();
            String checkMid = app.getMidSoundPath();
            String checkLow = app.getLowSoundPath();

            // All three paths must be non-empty and exist; a single failing path sends all four
            // levels back to the bundled files, so custom and bundled sounds are never mixed.
            boolean pathsValid = !checkHigh.isEmpty()
                    && !checkMid.isEmpty()
                    && !checkLow.isEmpty()
                    && fileExists(checkHigh) && fileExists(checkMid) && fileExists(checkLow);

            if (pathsValid) {
                // Each setDataSource has its own try, so every rejected path is logged, not just
                // the first; reset before each call returns the player to idle so it can accept a
                // new source.
                try {
                    player.reset();
                    player.setDataSource(highPath);
                } catch (IOException ex) {
                    Log2.error("SoundConfigStrategy", ex.getMessage());
                    pathsValid = false;
                }
                try {
                    player.reset();
                    player.setDataSource(midPath);
                } catch (IOException ex) {
                    Log2.error("SoundConfigStrategy", ex.getMessage());
                    pathsValid = false;
                }
                try {
                    player.reset();
                    player.setDataSource(lowPath);
                } catch (IOException ex) {
                    Log2.error("SoundConfigStrategy", ex.getMessage());
                    pathsValid = false;
                }
            }

            if (pathsValid) {
                alarm.lowSoundPath = app.getLowSoundPath();
                alarm.midSoundPath = app.getMidSoundPath();
                alarm.highSoundPath = app.getHighSoundPath();
                // The lethal level reuses the custom high path, because the settings supply only
                // three custom paths.
                alarm.lethalSoundPath = app.getHighSoundPath();
                app.preferences.putBoolean("custom_alarm_sound_effect", true);

                AuditLogger.INSTANCE.writeAuditLog(
                        AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG,
                        "Set custom alarm sound path: low alarm sound path: " + alarm.lowSoundPath
                                + "; med alarm sound path: " + alarm.midSoundPath
                                + "；high alarm sound path: " + alarm.highSoundPath + ";");
            } else {
                alarm.lowSoundPath = "sound/iso/AlarmLevelLow.wav";
                alarm.midSoundPath = "sound/iso/AlarmLevelMid.wav";
                alarm.highSoundPath = "sound/iso/AlarmLevelHigh.wav";
                alarm.lethalSoundPath = "sound/iso/AlarmLevelLethalArrh.wav";
                app.preferences.putBoolean("custom_alarm_sound_effect", false);

                AuditLogger.INSTANCE.writeAuditLog(
                        AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG,
                        "Set custom alarm sound as ISO.");
            }
            // Called after the paths are assigned in both branches, so it sees the final paths.
            alarm.refreshDurations();
        }

        OfflineSoundStrategy offline = this.offlineConfig;
        boolean useOfflineCustom = offline.soundType == 4;

        if (useOfflineCustom) {
            String customPath = AppSettings.instance.preferences.getString("custom_offlien_sound_path");
            // Unlike the alarm paths, the offline path gets no fileExists check; only emptiness
            // and acceptance by setDataSource decide.
            boolean pathValid = !customPath.isEmpty();

            if (pathValid) {
                try {
                    player.reset();
                    player.setDataSource(customPath);
                } catch (IOException ex) {
                    Log2.error("SoundConfigStrategy", ex.getMessage());
                    pathValid = false;
                }
            }

            if (pathValid) {
                // The same preference key is read again here, so anything that writes the custom
                // offline path must use exactly this key.
                offline.path = AppSettings.instance.preferences.getString("custom_offlien_sound_path");
                AppSettings.instance.preferences.putBoolean("custom_offline_sound_effect", true);

                AuditLogger.INSTANCE.writeAuditLog(
                        AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG,
                        "Set custom offline sound path: " + offline.path + ";");
            } else {
                offline.path = "sound/iso/AlarmLevelHigh.wav";
                AppSettings.instance.preferences.putBoolean("custom_offline_sound_effect", false);

                AuditLogger.INSTANCE.writeAuditLog(
                        AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG,
                        "Set custom offline sound as ISO");
            }
            // Measured from the final path, custom or bundled, so the duration matches
            // offline.path.
            offline.duration = SoundDurationBase.measureDuration(offline.path);
        }
    }
}
