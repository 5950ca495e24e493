/*
 * Chooses the offline sound file from a config's sound type and keeps its measured length for
 * OfflineSoundMaker's countdown. soundLevel, taken from promptType, decides there whether the
 * sound repeats (level 2 blocks it) and whether repeats stop after 300 idle ticks (level 0).
 */
package app.alarmsound;

import config.OfflineSoundConfig;

import alarm.cache.AppSettings;

public final class OfflineSoundStrategy extends SoundDurationBase {
    public int duration = 0;
    public int soundLevel = 0;
    public int soundType = 0;
    public String path = "sound/iso/AlarmLevelHigh.wav";

    public OfflineSoundStrategy() {
        this.duration = SoundDurationBase.measureDuration("sound/iso/AlarmLevelHigh.wav");
    }

    public final void applyConfig(OfflineSoundConfig config) {
        this.soundType = config.soundType;
        this.soundLevel = config.promptType;
        AppSettings appSettings = AppSettings.instance;
        appSettings.preferences.putBoolean(appSettings.getKey("custom_offline_sound_switch"), false);
        // Types 0, 1 and 5 pick built-in files. Type 4 uses the stored custom path only when the
        // custom effect preference is set. Other types keep the current path.
        switch (config.soundType) {
            case 0:
                this.path = "sound/iso/AlarmLevelHigh.wav";
                break;
            case 1:
                this.path = "sound/iso2/AlarmLevelHigh.wav";
                break;
            case 4:
                appSettings.preferences.putBoolean(appSettings.getKey("custom_offline_sound_switch"), true);
                if (appSettings.preferences.getBoolean("custom_offline_sound_effect", false)) {
                    this.path = appSettings.preferences.getString("custom_offlien_sound_path");
                    break;
                }
                break;
            case 5:
                this.path = "sound/iso3/AlarmLevelHigh.wav";
                break;
        }
        // Re-measured after every change so the countdown matches the chosen file; an unreadable
        // file gives 0.
        this.duration = SoundDurationBase.measureDuration(this.path);
    }
}
