package app.alarmsound;

import com.wellania.alarmguard.manager.model.Alarm;

import java.util.List;

/**
 * The alarm-level calculator behind AlarmSoundStrategy.alarmQueue: which sound level (request
 * priority 0 silent, 4 low, 6 mid, 8 high, 9 lethal) a list of alarms calls for. lethalTags is the
 * server's lethal-arrhythmia tag list and soundType its sound set, both taken from the config by
 * the makers' updateConfig.
 */
public final class AlarmLevelCalculator {
    /** Cleared with the other fields when the strategy is built; nothing reads it. */
    public int level;
    public int soundType;
    public List lethalTags;

    /**
     * The highest level among the alarms, mapped as SoundEventDispatcher.onAlarm maps one alarm:
     * a lethal tag gives 9, priority above 3 gives 8, 3 gives 6, 2 gives 4, anything lower 0.
     */
    public int getLevel(List alarms) {
        int result = 0;
        for (Object o : alarms) {
            Alarm alarm = (Alarm) o;
            int alarmLevel;
            if (isQueued(alarm.getTag())) {
                alarmLevel = 9;
            } else {
                int priority = alarm.getAlarmPriority();
                if (liftsLowToMedium(alarm.getTag()) && priority == 2) {
                    priority = 3;
                }
                alarmLevel = priority > 3 ? 8 : priority == 3 ? 6 : priority == 2 ? 4 : 0;
            }
            result = Math.max(result, alarmLevel);
        }
        return result;
    }

    /** True when the tag is in the lethal-arrhythmia list. */
    public boolean isQueued(int tag) {
        return lethalTags.contains(tag);
    }

    /**
     * Tags whose low priority counts as medium. The first commit names no such tag, so none is
     * lifted.
     */
    public static boolean liftsLowToMedium(int tag) {
        return false;
    }
}
