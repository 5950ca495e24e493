package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.AlarmOuterClass;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.util.List;

/**
 * An alarm sent to this handler (class 2, functions 1 and 12), with the bed, the parameters and
 * the waveforms around it. The action mask says which buttons the alarm card offers.
 */
public class GradeAlarm extends GradeAlarmHandleStatus {
    /**
     * Bits of the action mask. An alarm with the confirm bit shows only the confirm button;
     * otherwise it shows accept and forward, each enabled by its own bit.
     */
    private static final int ACTION_ACCEPT = 1;
    private static final int ACTION_FORWARD = 2;
    private static final int ACTION_CONFIRM = 4;

    private int mAction;
    private BedInfo mBedInfo;
    private Alarm mAlarm;
    private int mAlarmHandlerLevel;   //处理人级别
    private int mAlarmStatus;         //处理状态，0 为未处理
    private List<Parameter> mParameters;
    private List<List<HistoryWaveData>> mWaveDatas;  //每行一个波形

    /**
     * Leaves every field empty. Only used as an event payload that carries no alarm.
     */
    public GradeAlarm() {
    }

    /**
     * Keeps the given lists by reference.
     */
    public GradeAlarm(int action, BedInfo bedInfo, Alarm alarm, int alarmHandlerLevel, int alarmStatus,
                      List<Parameter> parameters, List<List<HistoryWaveData>> waveDatas) {
        this.mAction = action;
        this.mBedInfo = bedInfo;
        this.mAlarm = alarm;
        this.mAlarmHandlerLevel = alarmHandlerLevel;
        this.mAlarmStatus = alarmStatus;
        this.mParameters = parameters;
        this.mWaveDatas = waveDatas;
    }

    /**
     * Returns null for a null message. A new alarm is not handled yet, so its status is 0.
     */
    public static GradeAlarm transfer(AlarmOuterClass.GradeAlarmReq req) {
        if (req == null) {
            return null;
        }
        return new GradeAlarm(req.getAction(), BedInfo.transfer(req.getBedInfo()), transferAlarm(req.getAlarm()),
                req.getAlarmHandlerIndex(), 0, Parameter.transfer(req.getParametersList()),
                HistoryWaveData.transfer(req.getHistoryWaveDataArrayList()));
    }

    /**
     * Copies every field of the proto alarm; the device type goes in as its number. Shared by the
     * other alarm models of this package.
     */
    static Alarm transferAlarm(BasisOuterClass.Alarm alarm) {
        return new Alarm(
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
                alarm.getAlarmSource());
    }

    public Alarm getAlarm() {
        return mAlarm;
    }

    public BedInfo getBedInfo() {
        return mBedInfo;
    }

    public int getmAlarmHandlerLevel() {
        return mAlarmHandlerLevel;
    }

    public List<Parameter> getParameters() {
        return mParameters;
    }

    public List<List<HistoryWaveData>> getWaveDatas() {
        return mWaveDatas;
    }

    public boolean hasAcceptAction() {
        return (mAction & ACTION_ACCEPT) != 0;
    }

    public boolean hasConfirmAction() {
        return (mAction & ACTION_CONFIRM) != 0;
    }

    public boolean hasForwardAction() {
        return (mAction & ACTION_FORWARD) != 0;
    }

    @Override
    public String toString() {
        return "GradeAlarm{" +
                "Action=" + mAction +
                ", AlarmHandlerLevel=" + mAlarmHandlerLevel +
                ", AlarmStatus=" + mAlarmStatus +
                ", Handle=" + isHandle() +
                ", BedInfo=" + mBedInfo +
                ", Alarm=" + mAlarm +
                '}';
    }
}
