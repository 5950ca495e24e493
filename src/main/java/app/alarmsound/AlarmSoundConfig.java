/*
 * Holds the alarm sound settings (the repeat gaps, the file used for each alarm level and each
 * file's measured length) and turns them into replay countdowns. loadSettings copies a loop
 * state's values, picks a file set by sound type and then re-measures the files through
 * refreshDurations. getSegmentDuration only reads the stored lengths, so its results follow
 * whatever refreshDurations last measured. The constructor measures the default files once.
 */
package app.alarmsound;

import alarm.cache.AppSettings;

import java.util.ArrayList;
import java.util.List;

public final class AlarmSoundConfig extends SoundDurationBase {
    /**
     * Picks the file set in loadSettings; in getSegmentDuration, value 1 drops the gap after
     * segment 9.
     */
    public int soundType = 0;
    /**
     * When 0, AlarmSoundMaker replays only while hasRecentAlarms finds an alarm recorded within
     * intervalSeconds.
     */
    public int repeatCount = 1;
    public int firstRepeatSeconds = 20;
    public int secondRepeatSeconds = 20;
    public int thirdRepeatSeconds = 10;
    /**
     * Age limit in seconds that hasRecentAlarms uses to keep an entry in alarmTimes.
     */
    public final int intervalSeconds = 60;
    /**
     * Lengths in milliseconds as returned by measureDuration; a file that could not be read gives
     * 0.
     */
    public int reminderDuration;
    public int promptDuration;
    public int lowDuration;
    public int midDuration;
    public int highDuration;
    public int lethalDuration;
    /**
     * updateConfig hands this list to AlarmLevelCalculator as lethalTags; loadSettings replaces it
     * with the loop state's list object rather than copying it.
     */
    public List pendingAlarms = new ArrayList();
    public final String reminderSoundPath = "sound/iso/AlarmOffReminder.wav";
    public final String promptSoundPath = "sound/istatus/iStatusPromt.wav";
    public String lowSoundPath = "sound/iso/AlarmLevelLow.wav";
    public String midSoundPath = "sound/iso/AlarmLevelMid.wav";
    public String highSoundPath = "sound/iso/AlarmLevelHigh.wav";
    public String lethalSoundPath = "sound/iso/AlarmLevelLethalArrh.wav";

    public AlarmSoundConfig() {
        refreshDurations();
        this.pendingAlarms.clear();
    }

    // Ticks until the sound for the given segment is played again.
    public final int getSegmentDuration(int segment) {
        // Each case adds the file length in 200 ms steps (ms / 200) to a gap in the same steps
        // (seconds * 10 / 2 = seconds * 5). For example, a 3000 ms low sound with
        // firstRepeatSeconds 20 gives 15 + 100 = 115. Segments outside 1 to 9 return 0.
        int d = 0;
        switch (segment) {
            case 1:
                d = (this.reminderDuration / 200) + ((this.firstRepeatSeconds * 10) / 2);
                break;
            case 2:
                d = (this.reminderDuration / 200) + ((this.secondRepeatSeconds * 10) / 2);
                break;
            case 3:
                d = (this.reminderDuration / 200) + ((this.thirdRepeatSeconds * 10) / 2);
                break;
            case 4:
                d = (this.lowDuration / 200) + ((this.firstRepeatSeconds * 10) / 2);
                break;
            case 5:
            case 7:
                d = (this.promptDuration / 200) + ((this.thirdRepeatSeconds * 10) / 2);
                break;
            case 6:
                d = (this.midDuration / 200) + ((this.secondRepeatSeconds * 10) / 2);
                break;
            case 8:
                d = (this.highDuration / 200) + ((this.thirdRepeatSeconds * 10) / 2);
                break;
            case 9:
                // Sound type 1 adds no gap after the lethal sound, so it is due again as soon as
                // its length has passed.
                if (1 == this.soundType) {
                    d = this.lethalDuration / 200;
                    break;
                } else {
                    d = (this.lethalDuration / 200) + ((this.thirdRepeatSeconds * 10) / 2);
                    break;
                }
        }
        return d;
    }

    /**
     * Every call reopens each file through the shared measuring player, so it must run after any
     * path changes.
     */
    public final void refreshDurations() {
        this.promptDuration = SoundDurationBase.measureDuration(this.promptSoundPath);
        this.reminderDuration = SoundDurationBase.measureDuration(this.reminderSoundPath);
        this.lowDuration = SoundDurationBase.measureDuration(this.lowSoundPath);
        this.midDuration = SoundDurationBase.measureDuration(this.midSoundPath);
        this.highDuration = SoundDurationBase.measureDuration(this.highSoundPath);
        this.lethalDuration = SoundDurationBase.measureDuration(this.lethalSoundPath);
    }

    public final void loadSettings(AlarmLoopState loop) {
        this.soundType = loop.count;
        this.repeatCount = loop.level;
        this.pendingAlarms = loop.items;
        this.firstRepeatSeconds = loop.counter;
        this.secondRepeatSeconds = loop.priority;
        this.thirdRepeatSeconds = loop.timeout;
        // The custom-sound switch is reset to false first, so only type 4 turns it back on.
        AppSettings appSettings = AppSettings.instance;
        appSettings.preferences.putBoolean(appSettings.getKey("custom_alarm_sound_switch"), false);
        // Types 0, 1 and 5 pick a built-in set, and any other type except 4 falls back to the iso
        // set. Type 4 takes the custom low, mid and high paths only when the custom effect
        // preference is set, and it leaves the lethal path as it was.
        switch (loop.count) {
            case 0:
                this.lowSoundPath = "sound/iso/AlarmLevelLow.wav";
                this.midSoundPath = "sound/iso/AlarmLevelMid.wav";
                this.highSoundPath = "sound/iso/AlarmLevelHigh.wav";
                this.lethalSoundPath = "sound/iso/AlarmLevelLethalArrh.wav";
                break;
            case 1:
                this.lowSoundPath = "sound/iso2/AlarmLevelLow.wav";
                this.midSoundPath = "sound/iso2/AlarmLevelMid.wav";
                this.highSoundPath = "sound/iso2/AlarmLevelHigh.wav";
                this.lethalSoundPath = "sound/iso2/AlarmLevelLethalArrh.wav";
                break;
            case 4:
                appSettings.preferences.putBoolean(appSettings.getKey("custom_alarm_sound_switch"), true);
                if (appSettings.preferences.getBoolean("custom_alarm_sound_effect", false)) {
                    this.lowSoundPath = appSettings.getLowSoundPath();
                    this.midSoundPath = appSettings.getMidSoundPath();
                    this.highSoundPath = appSettings.getHighSoundPath();
                    break;
                }
                break;
            case 5:
                this.lowSoundPath = "sound/iso3/AlarmLevelLow.wav";
                this.midSoundPath = "sound/iso3/AlarmLevelMid.wav";
                this.highSoundPath = "sound/iso3/AlarmLevelHigh.wav";
                this.lethalSoundPath = "sound/iso3/AlarmLevelLethalArrh.wav";
                break;
            default:
                this.lowSoundPath = "sound/iso/AlarmLevelLow.wav";
                this.midSoundPath = "sound/iso/AlarmLevelMid.wav";
                this.highSoundPath = "sound/iso/AlarmLevelHigh.wav";
                this.lethalSoundPath = "sound/iso/AlarmLevelLethalArrh.wav";
                break;
        }
        // Re-measures after the paths change so the stored lengths match the chosen files.
        refreshDurations();
    }
}
