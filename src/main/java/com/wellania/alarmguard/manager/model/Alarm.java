/*
 * Holds one alarm raised for a device and patient, with its text, time, type, priority, display
 * colours, device kind and source, and orders alarms for display. Identity rests on device id, tag
 * and tick alone: equals and hashCode read only those three, so two alarms with different text or
 * priority but the same trio count as one in sets and maps. The static compare sorts by the
 * effective priority from getAlarmPriority, then puts technical alarms first, then newer date
 * strings first. toString turns the numeric codes into readable names for logging.
 */
package com.wellania.alarmguard.manager.model;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import common.DateFormatter;

public class Alarm implements Serializable {
    /**
     * Device-kind codes for mAlarmDeviceType; value 1 is not defined here, and toString prints any
     * unlisted code as its plain number.
     */
    public static final int ALARM_DEVICE_TYPE_UNKNOW=0;   //未知
    public static final int ALARM_DEVICE_TYPE_MONITOR=2;  //监护仪设备
    public static final int ALARM_DEVICE_TYPE_PUMP=3;  //输液泵设备
    public static final int ALARM_DEVICE_TYPE_VENT=4;  //呼吸机设备
    /**
     * Origin codes for mAlarmSource, named in toString; any other value prints as its number.
     */
    public static final int ALARM_SOURCE_UNKNOWN = 0;  //未知
    public static final int ALARM_SOURCE_DEVICE = 1;	//设备警报
    public static final int ALARM_SOURCE_CUSTOM =2;		//自定义警报
    public static final int ALARM_SOURCE_INFOSYSTEM = 3;	//Infosystem产生的警报
    public static final int ALARM_SOURCE_STATUSRANK = 4;      //等级警报
    private long mDeviceId;
    private String mPatientGuid;
    private int mTag;
    private String mText;
    /**
     * Date and time kept as text; compare parses it with DateFormatter to break ties, so a string
     * that does not parse leaves the tie unresolved.
     */
    private String mDateTime;
    private long mTick;
    /**
     * Holds an AlarmType code; compare treats only TECHNOLOGY specially.
     */
    private int mAlarmType;
    /**
     * Raw stored priority; read it through getAlarmPriority, which can replace it based on the
     * tag.
     */
    private int mAlarmPriority;
    private int mTextColor;
    private int mBgColor;
    private int mAlarmDeviceType;     //输液泵，呼吸机，监护仪
    private boolean mReset;
    private int   mAlarmSource;     //警报来源

    // 降序排列：先按优先级，再按技术报警，最后按时间
    public static int compare(Alarm a1,Alarm a2){
        // Higher effective priority sorts first: a1 at 2 and a2 at 4 give 4 - 2 = 2, a positive
        // result that places a2 ahead of a1.
        int result = a2.getAlarmPriority() - a1.getAlarmPriority();
        if(result==0){
            // At equal priority a technical alarm goes first: a2 TECHNOLOGY gives 1 and a1
            // TECHNOLOGY gives -1. Two different non-technical types, such as PHYSIOLOGY_HIGH and
            // PHYSIOLOGY_LOW, give 0 and fall through to the date check.
            result=a1.getAlarmType()==a2.getAlarmType()?0:
                    a2.getAlarmType()==AlarmType.TECHNOLOGY?1:
                            a1.getAlarmType()==AlarmType.TECHNOLOGY?-1:0;
            if(result==0){
                try {
                    Date date1=DateFormatter.parse(a1.getDateTime());
                    Date date2=DateFormatter.parse(a2.getDateTime());
                    // If either parse yields null the result stays 0 and the two alarms tie.
                    if(date1!=null&&date2!=null){
                        // Operands are reversed so the newest comes first: a2 later than a1 yields
                        // 1, which puts a2 ahead.
                        result = Long.compare(date2.getTime(), date1.getTime());
                    }
                } catch (ParseException e) {
                    // A bad date string only prints the stack trace; the comparison then returns 0
                    // instead of throwing.
                    e.printStackTrace();
                }
            }
        }
        return result;
    }



    public Alarm() {
    }

    /**
     * Sets only the three fields that equals and hashCode read; all other fields keep their
     * defaults.
     */
    public Alarm(long mDeviceId, int mTag, long mTick) {
        this.mDeviceId = mDeviceId;
        this.mTag = mTag;
        this.mTick = mTick;
    }

    public Alarm(long mDeviceId, String mPatientGuid, int mTag, String mText, String mDateTime, long mTick, int mAlarmType,
                 int mAlarmPriority, int mTextColor, int mBgColor, int mAlarmDeviceType, boolean mReset, int mAlarmSource) {
        this.mDeviceId = mDeviceId;
        this.mPatientGuid = mPatientGuid;
        this.mTag = mTag;
        this.mText = mText;
        this.mDateTime = mDateTime;
        this.mTick = mTick;
        this.mAlarmType = mAlarmType;
        this.mAlarmPriority = mAlarmPriority;
        this.mTextColor = mTextColor;
        this.mBgColor = mBgColor;
        this.mAlarmDeviceType = mAlarmDeviceType;
        this.mReset = mReset;
        this.mAlarmSource = mAlarmSource;
    }

    @Override
    public String toString() {
        // Each code is tested separately; a value not listed keeps its String.valueOf form, so an
        // unexpected type 7 prints as 7.
        String alarmType = String.valueOf(mAlarmType);
        if (mAlarmType == 0) alarmType = "PHYSIOLOGY";
        if (mAlarmType == 1) alarmType = "PHYSIOLOGY_HIGH";
        if (mAlarmType == 2) alarmType = "PHYSIOLOGY_LOW";
        if (mAlarmType == 3) alarmType = "TECHNOLOGY";
        // Uses the raw mAlarmPriority, not the tag-adjusted value from getAlarmPriority, so the
        // printed priority can differ from the one compare sorts by.
        String alarmPriority = String.valueOf(mAlarmPriority);
        if (mAlarmPriority == 0) alarmPriority = "NONE";
        if (mAlarmPriority == 1) alarmPriority = "PROMPT";
        if (mAlarmPriority == 2) alarmPriority = "LOW";
        if (mAlarmPriority == 3) alarmPriority = "MEDIUM";
        if (mAlarmPriority == 4) alarmPriority = "HIGH or EP_FALL";
        if (mAlarmPriority == 5) alarmPriority = "EXCLUSIVE";
        if (mAlarmPriority == 20) alarmPriority = "NURSE_CALL_LEVEL";
        String alarmDeviceType = String.valueOf(mAlarmDeviceType);
        if (mAlarmDeviceType == ALARM_DEVICE_TYPE_UNKNOW) alarmDeviceType = "UNKNOW";
        if (mAlarmDeviceType == ALARM_DEVICE_TYPE_MONITOR) alarmDeviceType = "MONITOR";
        if (mAlarmDeviceType == ALARM_DEVICE_TYPE_PUMP) alarmDeviceType = "PUMP";
        if (mAlarmDeviceType == ALARM_DEVICE_TYPE_VENT) alarmDeviceType = "VENT";
        String alarmSource = String.valueOf(mAlarmSource);
        if (mAlarmSource == ALARM_SOURCE_UNKNOWN) alarmSource = "UNKNOW";
        if (mAlarmSource == ALARM_SOURCE_DEVICE) alarmSource = "DEVICE";
        if (mAlarmSource == ALARM_SOURCE_CUSTOM) alarmSource = "CUSTOM";
        if (mAlarmSource == ALARM_SOURCE_INFOSYSTEM) alarmSource = "INFOSYSTEM";
        if (mAlarmSource == ALARM_SOURCE_STATUSRANK) alarmSource = "STATUSRANK";
        // The device id is printed through the string form of a DeviceId wrapper, not as the raw
        // long.
        return "Alarm{" +
                "DeviceId=" + new DeviceId(mDeviceId) +
                ", Tag=" + mTag +
                ", Text='" + mText + "\'" +
                ", DateTime='" + mDateTime + "\'" +
                ", Tick=" + mTick +
                ", AlarmType=" + alarmType +
                ", AlarmPriority=" + alarmPriority +
                ", AlarmDeviceType=" + alarmDeviceType +
                ", Reset=" + mReset +
                ", AlarmSource=" + alarmSource +
                '}';
    }

    public int getAlarmDeviceType() {
        return mAlarmDeviceType;
    }

    public int getAlarmPriority() {
        int priority = mAlarmPriority;
        // The tag overrides the stored priority: tag 29670 always reports 4 and tag 10654 always
        // reports 20, whatever setAlarmPriority stored; any other tag returns the stored value.
        // compare sorts by this result.
        return mTag == 29670 ? 4 : mTag == 10654 ? 20 : priority;
    }

    public int getAlarmType() {
        return mAlarmType;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public long getDeviceId() {
        return mDeviceId;
    }

    public int getTag() {
        return mTag;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public long getTick() {
        return mTick;
    }

    public boolean isReset() {
        return mReset;
    }

    public void setAlarmDeviceType(int mAlarmDeviceType) {
        this.mAlarmDeviceType = mAlarmDeviceType;
    }

    /**
     * For the two tags that getAlarmPriority overrides, the value set here is never what
     * getAlarmPriority returns.
     */
    public void setAlarmPriority(int mAlarmPriority) {
        this.mAlarmPriority = mAlarmPriority;
    }

    public void setAlarmType(int mAlarmType) {
        this.mAlarmType = mAlarmType;
    }

    public void setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }

    public void setDateTime(String mDateTime) {
        this.mDateTime = mDateTime;
    }

    public void setDeviceId(long mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setReset(boolean mReset) {
        this.mReset = mReset;
    }

    public void setTag(int mTag) {
        this.mTag = mTag;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setTick(long mTick) {
        this.mTick = mTick;
    }

    public String getPatientGuid() {
        return mPatientGuid;
    }

    public void setPatientGuid(String mPatientGuid) {
        this.mPatientGuid = mPatientGuid;
    }

    public int getAlarmSource() {
        return mAlarmSource;
    }

    public void setAlarmSource(int mAlarmSource) {
        this.mAlarmSource = mAlarmSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Alarm alarm = (Alarm) o;

        // Text, type, priority, colours, source and reset flag are ignored, so changing them never
        // alters equality.
        return mDeviceId ==  alarm.mDeviceId        //deviceId
                &&  mTag == alarm.mTag
                &&  mTick == alarm.mTick;      //报警开始产生的时间
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, keeping the two consistent; changing deviceId,
        // tag or tick on an alarm already in a hashed collection leaves it under its old hash.
        return Objects.hash(mDeviceId, mTag, mTick);
    }


}
