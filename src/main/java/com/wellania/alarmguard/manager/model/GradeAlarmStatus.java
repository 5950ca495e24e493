/*
 * Holds one alarm status change read from a GradeAlarmStatusReq. transfer fills it field by field
 * after the no-argument constructor and reuses GradeAlarm.transferAlarm for the alarm, and callers
 * read it back through the getters. Only the result flag can be changed afterwards.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.AlarmOuterClass;

/**
 * A status change of one alarm (class 2, function 5). The status uses the same numbers as the
 * handling request: 2 forward, 3 accepted, 4 no response, 5 off.
 */
public class GradeAlarmStatus {
    private int mAlarmStatus;
    private Alarm mAlarm;
    private int mAlarmHandlerLevel;
    private boolean mAlarmStatusResult;   //操作是否成功

    /**
     * Left empty so transfer can set the private fields directly; an instance made only here has a
     * null alarm, zero numbers and a false result.
     */
    public GradeAlarmStatus() {
    }

    /**
     * Returns null for a null message.
     */
    public static GradeAlarmStatus transfer(AlarmOuterClass.GradeAlarmStatusReq req) {
        if (req == null) {
            return null;
        }
        GradeAlarmStatus status = new GradeAlarmStatus();
        // The status is taken as the enum's number, so a value outside the known list still comes
        // through as its raw number instead of failing.
        status.mAlarmStatus = req.getTypeValue();
        status.mAlarm = GradeAlarm.transferAlarm(req.getAlarm());
        status.mAlarmHandlerLevel = req.getAlarmHandlerIndex();
        status.mAlarmStatusResult = req.getAlarmStatusResult();
        return status;
    }

    public Alarm getAlarm() {
        return mAlarm;
    }

    public int getAlarmHandlerLevel() {
        return mAlarmHandlerLevel;
    }

    public int getAlarmStatus() {
        return mAlarmStatus;
    }

    public boolean getAlarmStatusResult() {
        return mAlarmStatusResult;
    }

    /**
     * The only setter, so the result can be overwritten after transfer while the other fields stay
     * as the message gave them.
     */
    public void setAlarmStatusResult(boolean alarmStatusResult) {
        mAlarmStatusResult = alarmStatusResult;
    }

    @Override
    public String toString() {
        return "GradeAlarmStatus{" +
                "AlarmStatus=" + mAlarmStatus +
                ", AlarmHandlerLevel=" + mAlarmHandlerLevel +
                ", AlarmStatusResult=" + mAlarmStatusResult +
                ", Alarm=" + mAlarm +
                '}';
    }
}
