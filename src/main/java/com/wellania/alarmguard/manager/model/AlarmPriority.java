/*
 * Integer alarm priority levels; a larger number ranks higher in Alarm.compare. HIGH and EP_FALL
 * share the value 4, so no check can tell them apart.
 */
package com.wellania.alarmguard.manager.model;

public final class AlarmPriority {

    public static final int NONE = 0;
    public static final int PROMPT = 1;
    public static final int LOW = 2;
    public static final int MEDIUM = 3;
    public static final int HIGH = 4;
    public static final int EP_FALL = 4;   // 跌倒第四级别警报
    public static final int EXCLUSIVE = 5;
    public static final int NURSE_CALL_LEVEL = 20;   // 呼叫病人等级
}
