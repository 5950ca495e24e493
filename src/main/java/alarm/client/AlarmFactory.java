/*
 * Keeps nine fixed alarm templates, built once when the class loads, and turns a randomly picked
 * template into a concrete alarm for a given bed. buildAlarm creates each template with only its
 * display fields set. randomAlarm copies one template, stamps it with the current local time as
 * text, and adds the bed's device id and patient guid plus tick, reset and source values. The list
 * is public and mutable, and randomAlarm reads its size on each call, so later edits change which
 * alarms can be picked.
 */
package alarm.client;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public final class AlarmFactory {

    /**
     * Every member shown is static, so this instance carries no state of its own.
     */
    public static final AlarmFactory INSTANCE = new AlarmFactory();

    /**
     * In the rows below, priority 4 entries use text color 0xFFFFFFFF and start with "!!!", while
     * priority 3 and 2 entries use 0xFF000000 and start with "!!" and "!". Only the last entry has
     * alarm type 3.
     */
    public static final ArrayList<BasisOuterClass.Alarm> alarms = new ArrayList<>();

    static {
        alarms.add(buildAlarm(4, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28694, 0xFFFFFFFF, "!!!SpO2 Desat <80"));
        alarms.add(buildAlarm(3, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28549, 0xFF000000, "!!SpO2 Low <90"));
        alarms.add(buildAlarm(3, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28553, 0xFF000000, "!!NIBP-S High >160"));
        alarms.add(buildAlarm(4, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 29119, 0xFFFFFFFF, "!!!NIBP-S Extremely High"));
        alarms.add(buildAlarm(3, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28505, 0xFF000000, "!!HR High >75"));
        alarms.add(buildAlarm(4, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28658, 0xFFFFFFFF, "!!!Extreme Tachy"));
        alarms.add(buildAlarm(3, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28562, 0xFF000000, "!!RR Low <8"));
        alarms.add(buildAlarm(2, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28582, 0xFF000000, "!T1 High >38.0"));
        alarms.add(buildAlarm(2, 3, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 27028, 0xFF000000, "!ECG Lead Off"));
    }

    /**
     * Background color is fixed at 0. Date/time, device id, patient guid, tick, reset and source
     * stay at their builder defaults; randomAlarm fills them in later.
     */
    public static BasisOuterClass.Alarm buildAlarm(int alarmPriority, int type, BasisOuterClass.Alarm.DeviceType deviceType,
                                                   int tag, int textColor, String text) {
        return BasisOuterClass.Alarm.newBuilder().
                setAlarmPriority(alarmPriority).
                setAlarmType(type).
                setBgColor(0).
                setDeviceType(deviceType).
                setTag(tag).
                setTextColor(textColor).
                setText(text)
                .build();
    }

    public static BasisOuterClass.Alarm randomAlarm(BasisOuterClass.BedInfo bed) {
        // 取随机值
        int size = alarms.size();
        Random random = new Random();
        // nextInt(size) returns 0..size-1, so with the nine entries above the index is 0..8. If
        // the list is emptied, nextInt(0) throws IllegalArgumentException.
        int index = random.nextInt(size);

        BasisOuterClass.Alarm min = alarms.get(index);

        // 以随机选中的报警为模板，填入当前时间和病床信息
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A new SimpleDateFormat is made on every call, so no formatter is shared between threads.
        // The text uses the JVM's default time zone.
        String dateTime = sdf1.format(new Date());

        // setDateTime is called twice, and the later call with the fresh timestamp wins. If bed is
        // the empty BedInfo that BedRoster.findBed returns on a miss, device id is 0 and patient
        // guid is empty.
        return BasisOuterClass.Alarm.newBuilder().
                setAlarmPriority(min.getAlarmPriority()).
                setAlarmType(min.getAlarmType()).
                setBgColor(min.getBgColor()).
                setDateTime(min.getDateTime()).
                setDeviceType(min.getDeviceType()).
                setTag(min.getTag()).
                setTextColor(min.getTextColor()).
                setText(min.getText()).
                setDateTime(dateTime).
                setDeviceId(bed.getDeviceId()).
                setPatientGuid(bed.getPatientGuid()).setTick(1111111111L).setReset(random.nextBoolean()).setAlarmSource(1).build();
    }
}
