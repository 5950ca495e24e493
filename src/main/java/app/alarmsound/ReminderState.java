/*
 * Extends strategy state with the reminder sound config and an enable flag.
 */
package app.alarmsound;

public final class ReminderState extends SoundStrategyState {
    public OfflineReminderSound config;
    public boolean enabled;
}
