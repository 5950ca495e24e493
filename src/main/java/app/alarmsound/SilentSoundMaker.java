/*
 * A sound maker whose start, stop and reset do nothing; it only keeps an AlarmSoundStrategy's
 * config and level calculator in step with new settings.
 */
package app.alarmsound;

import java.util.List;

public final class SilentSoundMaker extends SoundMaker {
    public long lastTimestamp;
    public AlarmSoundStrategy alarmState;
    public SoundRequest request = new SoundRequest();

    @Override
    public final void reset() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void updateConfig(SoundConfigStrategy soundConfig) {
        // alarmState must be assigned before this runs, because it is dereferenced here.
        AlarmSoundConfig alarmConfig = soundConfig.alarmConfig;
        AlarmSoundStrategy alarmState2 = this.alarmState;
        alarmState2.config = alarmConfig;
        List list = alarmConfig.pendingAlarms;
        AlarmLevelCalculator queue = alarmState2.alarmQueue;
        queue.lethalTags = list;
        queue.soundType = alarmConfig.soundType;
    }
}
