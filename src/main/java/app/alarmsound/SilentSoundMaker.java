package app.alarmsound;

import com.google.android.material.datepicker.n_2;

import java.util.List;

/**
 * Never plays. start, stop and reset do nothing; updateConfig only keeps alarmState in step with
 * new settings.
 */
public final class SilentSoundMaker extends SoundMaker {
    public long lastTimestamp;
    public AlarmSoundStrategy alarmState;
    public SoundRequest request;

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
        AlarmSoundConfig alarmConfig = soundConfig.alarmConfig;
        // alarmState must be set before the first updateConfig.
        AlarmSoundStrategy alarmState2 = this.alarmState;
        alarmState2.config = alarmConfig;
        List list = alarmConfig.pendingAlarms;
        n_2 queue = alarmState2.alarmQueue;
        queue.e = list;
        queue.d = alarmConfig.soundType;
    }
}
