/*
 * Pairs the bed details and the alarm of one event notification, converting a protobuf
 * EventNotification into BedInfo and Alarm models. transfer reads the message's bed info,
 * including its nested patient rank status, and its alarm. It passes each field to the model
 * constructors by position. The class also defines integer codes for alarm priority and kinds of
 * technical alarm.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass;

import java.util.LinkedList;
import java.util.List;

public class EventNotification {
    private static final String TAG = "EventNotification";

    private Alarm mAlarm;
    private BedInfo mBedInfo;
    /**
     * Priority codes are 1, 2 and 4 rather than consecutive, so each fits a separate bit; 0 means
     * none.
     */
    public static final int AlarmPriority_NONE = 0;
    public static final int AlarmPriority_HIGH = 1;
    public static final int AlarmPriority_MED = 2;
    public static final int AlarmPriority_LOW = 4;

    /**
     * Technical alarm codes are successive powers of two from 1 to 32, so several can be combined
     * in one int with bitwise OR and tested with AND; 0 means none.
     */
    public static final int TechAlarm_NONE = 0;
    public static final int TechAlarm_ECG_LEAD_OFF = 1;
    public static final int TechAlarm_SPO2_SENSOR_OFF = 2;
    public static final int TechAlarm_BATTERY_LOW = 4;
    public static final int TechAlarm_COMMUNICATION_LOST = 8;
    public static final int TechAlarm_NURSE_CALL = 16;
    public static final int TechAlarm_CALL_HELP = 32;

    public EventNotification(BedInfo bedInfo, Alarm alarm) {
        this.mBedInfo = bedInfo;
        this.mAlarm = alarm;
    }

    /**
     * Protobuf getters return default instances for unset sub-messages, so a notification without
     * bed info or alarm still converts, with zero and empty values, instead of failing.
     */
    public static EventNotification transfer(EventNotificationOuterClass.EventNotification notification) {
        BasisOuterClass.BedInfo bedInfo = notification.getBedInfo();
        // Arguments are matched to the BedInfo constructor by position only; swapping two of the
        // same type still compiles but puts values in the wrong fields.
        BedInfo info = new BedInfo(
                bedInfo.getCmsId(),
                bedInfo.getDeviceId(),
                bedInfo.getPatientGuid(),
                bedInfo.getFirstName(),
                bedInfo.getMidName(),
                bedInfo.getLastName(),
                bedInfo.getFacility(),
                bedInfo.getDepartment(),
                bedInfo.getRoomNo(),
                bedInfo.getBedNo(),
                bedInfo.getCaregroup(),
                bedInfo.getBedStaus(),
                bedInfo.getAge(),
                bedInfo.getMedicalNo(),
                bedInfo.getStandby(),
                bedInfo.getAlarmIconTypeValue(),
                bedInfo.getAssignType(),
                bedInfo.getTransferdestbedNo(),
                bedInfo.getGradeIndexMask(),
                new PatientRankStatus(
                        bedInfo.getPatientRankStatus().getStatusOrganTypeValue(),
                        bedInfo.getPatientRankStatus().getCurRankValue(),
                        bedInfo.getPatientRankStatus().getLastRankValue(),
                        bedInfo.getPatientRankStatus().getStatusTick()
                ));

        BasisOuterClass.Alarm alarm = notification.getAlarm();
        List<EventNotification> list = new LinkedList<>();
        Alarm alarmModel = new Alarm(
                alarm.getDeviceId(),
                alarm.getPatientGuid(),
                alarm.getTag(),
                alarm.getText(),
                alarm.getDateTime(),
                alarm.getTick(),
                alarm.getAlarmType(),
                alarm.getAlarmPriority(),
                alarm.getTextColor(),
                alarm.getBgColor(),
                alarm.getDeviceTypeValue(),
                alarm.getReset(),
                alarm.getAlarmSource()
        );
        return new EventNotification(info, alarmModel);
    }

    public Alarm getAlarm() {
        return mAlarm;
    }

    public BedInfo getBedInfo() {
        return mBedInfo;
    }

    public void setAlarm(Alarm mAlarm) {
        this.mAlarm = mAlarm;
    }

    public void setBedInfo(BedInfo bedInfo) {
        mBedInfo = bedInfo;
    }
}
