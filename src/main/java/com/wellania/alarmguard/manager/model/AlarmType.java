/*
 * Integer alarm-type codes; at equal priority, Alarm.compare puts TECHNOLOGY ahead of the other
 * types.
 */
package com.wellania.alarmguard.manager.model;

public class AlarmType {
    public static final int PHYSIOLOGY = 0;
    public static final int PHYSIOLOGY_HIGH = 1;
    public static final int PHYSIOLOGY_LOW = 2;
    public static final int TECHNOLOGY = 3;
}
