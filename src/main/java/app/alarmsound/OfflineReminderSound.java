/*
 * Keeps the offline reminder file's measured length and an enabled flag.
 */
package app.alarmsound;

public final class OfflineReminderSound extends SoundDurationBase {
    public final int duration = SoundDurationBase.measureDuration("sound/iso/AlarmOffReminder.wav");
    public boolean enabled = true;
}
