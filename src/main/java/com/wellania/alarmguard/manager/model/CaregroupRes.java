/*
 * Holds two Caregroup lists from one CaregroupRes message, a general list and an alarm list, each
 * converted with Caregroup.transfer.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.CaregroupOutClass;

import java.util.List;

public class CaregroupRes {
    private List<Caregroup> mCaregroupList;
    private List<Caregroup> mAlarmCaregroupList;

    public List<Caregroup> getAlarmCaregroupList() {
        return mAlarmCaregroupList;
    }

    public List<Caregroup> getCaregroupList() {
        return mCaregroupList;
    }

    /**
     * Both lists are always set, and they are empty rather than null when the message carries no
     * entries, since protobuf list getters return empty lists.
     */
    public static CaregroupRes transfer(CaregroupOutClass.CaregroupRes caregroupRes) {
        CaregroupRes res = new CaregroupRes();
        res.setCaregroupList(Caregroup.transfer(caregroupRes.getCaregroupList()));
        res.setAlarCaregroupList(Caregroup.transfer(caregroupRes.getAlarmCaregroupList()));
        return res;
    }

    public void setAlarCaregroupList(List<Caregroup> alarmCaregroupList) {
        mAlarmCaregroupList = alarmCaregroupList;
    }

    public void setCaregroupList(List<Caregroup> caregroupList) {
        mCaregroupList = caregroupList;
    }
}
