package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.network.gpb.AlarmOuterClass;

import java.util.LinkedList;
import java.util.List;

/**
 * One entry of the alarm history: the alarm, its bed and how it was handled.
 */
public class HistoryGradeAlarm {
    private int mAlarmStatus;   //1 超时，2 转发，3 接受，4 无响应，5 关闭
    private Alarm mAlarm;
    private BedInfo mBedInfo;

    public HistoryGradeAlarm(int alarmStatus, Alarm alarm, BedInfo bedInfo) {
        this.mAlarmStatus = alarmStatus;
        this.mAlarm = alarm;
        this.mBedInfo = bedInfo;
    }

    /**
     * One entry per history item, in received order. Returns null for a null message.
     */
    public static List<HistoryGradeAlarm> transfer(AlarmOuterClass.HisotryGradeAlarmRes res) {
        if (res == null) {
            return null;
        }
        List<HistoryGradeAlarm> list = new LinkedList<>();
        for (var item : res.getBedAlarmsList()) {
            list.add(new HistoryGradeAlarm(item.getStatusValue(), GradeAlarm.transferAlarm(item.getAlarm()),
                    BedInfo.transfer(item.getBedInfo())));
        }
        return list;
    }

    public Alarm getAlarm() {
        return mAlarm;
    }

    public int getAlarmStatus() {
        return mAlarmStatus;
    }

    /**
     * The string resource naming the status. An unknown status gets the unknown text.
     */
    public int getAlarmStatusStrId() {
        switch (mAlarmStatus) {
            case 1:
                return R.string.forward_time_out;
            case 2:
                return R.string.forwarded;
            case 3:
                return R.string.accepted;
            case 4:
                return R.string.no_response;
            case 5:
                return R.string.off;
            default:
                return R.string.unknow_reason;
        }
    }

    public BedInfo getBedInfo() {
        return mBedInfo;
    }
}
