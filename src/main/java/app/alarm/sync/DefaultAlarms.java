/*
 * Holds four prebuilt GradeAlarm objects, one for low battery and three for high, medium and low
 * system checks, exposed through the static instance. All four are built once during class
 * initialization. Each wraps an Alarm with fixed priority, source, text, colour, type, tick, tag
 * and device id, plus a BedInfo whose bed number carries the label. sendAlarmStatus separately
 * posts a GradeAlarmStatus with result true as DataEvent class 2, function 5.
 */
package app.alarm.sync;

import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.model.GradeAlarmStatus;

import java.util.ArrayList;

import events.DataEvent;
import org.greenrobot.eventbus.EventBus;

public final class DefaultAlarms {

    public GradeAlarm lowBatteryAlarm;

    public GradeAlarm systemCheckHighAlarm;

    public GradeAlarm systemCheckMediumAlarm;

    public GradeAlarm systemCheckLowAlarm;

    /**
     * Assigned only after syncDefaultAlarms has filled all four fields, so code that reads through
     * instance sees them non-null.
     */
    public static final DefaultAlarms instance;

    static {
        DefaultAlarms d = new DefaultAlarms();
        // Clearing the fields makes every null check in syncDefaultAlarms pass, so all four alarms
        // are built here.
        d.lowBatteryAlarm = null;
        d.systemCheckHighAlarm = null;
        d.systemCheckMediumAlarm = null;
        d.systemCheckLowAlarm = null;
        d.syncDefaultAlarms();
        instance = d;
    }

    public static void sendAlarmStatus() {
        GradeAlarmStatus status = new GradeAlarmStatus();
        status.setAlarmStatusResult(true);
        EventBus.getDefault().post(new DataEvent(
                2,
                5,
                status));
    }

    /**
     * Each block builds its alarm only when the field is null, so a repeated call keeps existing
     * objects; the work is done while holding this object's lock.
     */
    private void syncDefaultAlarms() {
        synchronized (this) {
            DefaultAlarms d = this;
            if (d.lowBatteryAlarm == null) {
                Alarm alarm = new Alarm();
                // Priorities are 2 for low battery, 4 for high, 3 for medium and 2 for low; text
                // is black everywhere except the high alarm, which uses white.
                alarm.setAlarmPriority(2);
                alarm.setAlarmSource(1);
                alarm.setText("Low Battery!");
                alarm.setTextColor(0xff000000);
                alarm.setAlarmType(3);
                alarm.setTick(123456789L);
                // Every alarm gets its own tag and its own device id and tick, so the four can be
                // told apart by any of them.
                alarm.setTag(268435453);
                alarm.setDeviceId(123456789L);
                BedInfo bed = new BedInfo();
                bed.setBedNo("Mobile Device");
                // The first GradeAlarm argument is 0 for low battery and 1 for the system-check
                // alarms; both lists start empty.
                d.lowBatteryAlarm = new GradeAlarm(0, bed, alarm, 0, 0, new ArrayList<>(), new ArrayList<>());
            }
            if (d.systemCheckHighAlarm == null) {
                Alarm alarm = new Alarm();
                alarm.setAlarmPriority(4);
                alarm.setAlarmSource(1);
                alarm.setText("System Check - High");
                alarm.setTextColor(0xffffffff);
                alarm.setAlarmType(0);
                alarm.setTick(1234567891L);
                alarm.setTag(268435450);
                alarm.setDeviceId(1234567891L);
                BedInfo bed = new BedInfo();
                bed.setBedNo("System Check - High");
                d.systemCheckHighAlarm = new GradeAlarm(1, bed, alarm, 0, 0, new ArrayList<>(), new ArrayList<>());
            }
            if (d.systemCheckMediumAlarm == null) {
                Alarm alarm = new Alarm();
                alarm.setAlarmPriority(3);
                alarm.setAlarmSource(1);
                alarm.setText("System Check - Medium");
                alarm.setTextColor(0xff000000);
                alarm.setAlarmType(0);
                alarm.setTick(1234567892L);
                alarm.setTag(268435451);
                alarm.setDeviceId(1234567892L);
                BedInfo bed = new BedInfo();
                bed.setBedNo("System Check - Medium");
                d.systemCheckMediumAlarm = new GradeAlarm(1, bed, alarm, 0, 0, new ArrayList<>(), new ArrayList<>());
            }
            if (d.systemCheckLowAlarm == null) {
                Alarm alarm = new Alarm();
                alarm.setAlarmPriority(2);
                alarm.setAlarmSource(1);
                alarm.setText("System Check - Low");
                alarm.setTextColor(0xff000000);
                alarm.setAlarmType(0);
                alarm.setTick(1234567893L);
                alarm.setTag(268435452);
                alarm.setDeviceId(1234567893L);
                BedInfo bed = new BedInfo();
                bed.setBedNo("System Check - Low");
                d.systemCheckLowAlarm = new GradeAlarm(1, bed, alarm, 0, 0, new ArrayList<>(), new ArrayList<>());
            }
        }
    }
}
