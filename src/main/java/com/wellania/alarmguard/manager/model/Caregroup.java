/*
 * Represents a care group identified by facility, department and group name on one device, and
 * converts protobuf Caregroup messages into it. transfer copies each message's six fields into a
 * new instance in list order. Equality and hashing rely on the facility_department_name key from
 * toString, compared without case; equality also requires the same device id.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.CaregroupOutClass;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class Caregroup {
    private static final String TAG = "Caregroup";

    private String mCaregroupName;
    private String mDepartment;
    private String mFacility;
    private int mCaregroupIndex;
    private long mDeviceId;
    private String mShiftName;

    public Caregroup() {
    }

    public Caregroup(long deviceId, String facility, String department, String shiftName, String caregroupName, int caregroupIndex) {
        this.mDeviceId = deviceId;
        this.mFacility = facility;
        this.mDepartment = department;
        this.mShiftName = shiftName;
        this.mCaregroupName = caregroupName;
        this.mCaregroupIndex = caregroupIndex;
    }
    /**
     * Returns a new LinkedList; an empty message list gives an empty result.
     */
    public static List<Caregroup> transfer(List<CaregroupOutClass.Caregroup> caregroups) {
        List<Caregroup> list = new LinkedList<>();
        for (var item : caregroups) {
            list.add(new Caregroup(
                    item.getDeviceId(),
                    item.getFacility(),
                    item.getDepartment(),
                    item.getShiftName(),
                    item.getCaregroupName(),
                    item.getCaregroupIndex()));
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = true;
        if (this == o) return ret;
        if (o == null) return !ret;
        Caregroup other = (Caregroup) o;
        // For example, Ward_ICU_Red on device 7 equals ward_icu_RED on device 7 but not on device
        // 8; index and shift name are ignored.
        ret = toString().equalsIgnoreCase(other.toString()) && mDeviceId == other.mDeviceId;
        return ret;
    }

    public int getCaregroupIndex() {
        return mCaregroupIndex;
    }

    public String getCaregroupName() {
        return mCaregroupName;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public long getDeviceId() {
        return mDeviceId;
    }

    public String getFacility() {
        return mFacility;
    }

    /**
     * Joins department and shift with an underscore, so ICU and Night give ICU_Night; a null part
     * appears as the text null.
     */
    public String getFullShiftName() {
        return mDepartment + "_" + mShiftName;
    }

    public String getShiftName() {
        return mShiftName;
    }

    @Override
    public int hashCode() {
        // Hashes the lowercased key without the device id, so equal objects hash alike, while the
        // same group on different devices shares a bucket.
        return Objects.hash(toString().toLowerCase());
    }

    public void setCaregroupIndex(int caregroupIndex) {
        mCaregroupIndex = caregroupIndex;
    }

    public void setCaregroupName(String caregroupName) {
        mCaregroupName = caregroupName;
    }

    public void setDepartment(String department) {
        mDepartment = department;
    }

    public void setDeviceId(long deviceId) {
        mDeviceId = deviceId;
    }

    public void setFacility(String facility) {
        mFacility = facility;
    }

    public void setShiftName(String shiftName) {
        mShiftName = shiftName;
    }

    @Override
    public String toString() {
        return mFacility + "_" + mDepartment + "_" + mCaregroupName;
    }
}
