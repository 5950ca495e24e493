package event;

import app.alarmsound.AlarmLoopState;
import config.OfflineSoundConfig;

/**
 * Posted sticky when the server's system configuration arrives: the offline prompt and the alarm
 * sound loop settings.
 */
public final class SystemConfigEvent {
    public OfflineSoundConfig offlineConfig;
    public AlarmLoopState soundConfig;
}
