/*
 * Orders alarms by descending getAlarmPriority, so priority 3 sorts before 1 because compare
 * returns 3 - 1 = 2.
 */
package alarm.client;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.util.Comparator;

public final class AlarmPriorityComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        int priority = ((BasisOuterClass.Alarm) o1).getAlarmPriority();
        int otherPriority = ((BasisOuterClass.Alarm) o2).getAlarmPriority();
        return otherPriority - priority;
    }
}
