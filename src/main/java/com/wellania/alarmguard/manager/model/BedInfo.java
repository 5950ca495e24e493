/*
 * Describes one bed: its CMS and device ids, the patient's identity and details, its location,
 * status codes, grade mask and patient rank status. Equality and hashing use only the location
 * string from toString (facility, department, room, bed), compared without regard to case.
 * equalDeviceId offers a separate match on CMS and device ids. The static transfer copies a
 * protobuf BasisOuterClass.BedInfo into this class field by field, building a PatientRankStatus
 * from its nested rank message. Instances are mutable, so changing a location field alters the
 * hash of a bed already stored in a hashed collection.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.io.Serializable;
import java.util.Objects;

public class BedInfo implements Serializable {

    /**
     * Bed operation status codes from unknown to system silence; nothing in this class checks that
     * mBedStatus holds one of them.
     */
    public static final int Unknown = 0;       //节点未知状态
    public static final int None = 1;          //节点无操作
    public static final int AlarmPause = 2;       //警报暂停
    public static final int AlarmClose = 3;      //警报关闭
    public static final int AudioPause = 4;     //本地报警暂停
    public static final int AudioClose = 5;      //本地报警关闭
    public static final int AlarmReset = 6;       //警报复位
    public static final int SystemSilence = 7;  //系统静音

    /**
     * Single-bit grade flags, one per level, meant to be ORed into mGradeIndexMask:
     * GRADLE_ONE_MASK | GRADLE_THREE_MASK gives 5, and (mask & GRADLE_THREE_MASK) != 0 tests for
     * level three.
     */
    public static final int GRADLE_ONE_MASK = 1;
    public static final int GRADLE_TWO_MASK = 2;
    public static final int GRADLE_THREE_MASK = 4;
    public static final int GRADLE_FOUR_MASK = 8;
    public static final int GRADLE_FIVE_MASK = 16;
    public static final int GRADLE_SIX_MASK = 32;

    private long mCmsId;

    private long mDeviceId;

    private String mPatientGuid;

    private String mFirstName;

    private String mMidName;

    private String mLastname;

    private String mFacility;

    private String mDepartment;

    private String mRoomNo;

    private String mBedNo;

    private String mCaregroup;

    private int mBedStatus; //病床状态

    private int mAge;

    private String mMedicalNo;

    private boolean mStandby; //是否待机

    private int mAlarmIcon;

    private int mAssignType;

    private String mTransferdestbedNo; //转床 目标床号

    private int mGradeIndexMask; //等级掩码，见 GRADLE_*_MASK



    private PatientRankStatus mPatientRankStatus; //病人评级

    public BedInfo() {
        // Explicitly zero, meaning no grade level is set.
        mGradeIndexMask = 0;
    }

    /**
     * Stores every argument as given, with no null checks; both transfer methods call it with this
     * same argument order.
     */
    public BedInfo(long mCmsId, long mDeviceId, String mPatientGuid, String mFirstName, String mMidName, String mLastname, String mFacility, String mDepartment, String mRoomNo, String mBedNo, String mCaregroup, int mBedStatus, int mAge, String mMedicalNo, boolean mStandby, int mAlarmIcon, int mAssignType, String mTransferdestbedNo, int mGradeIndexMask, PatientRankStatus mPatientRankStatus) {
        this.mCmsId = mCmsId;
        this.mDeviceId = mDeviceId;
        this.mPatientGuid = mPatientGuid;
        this.mFirstName = mFirstName;
        this.mMidName = mMidName;
        this.mLastname = mLastname;
        this.mFacility = mFacility;
        this.mDepartment = mDepartment;
        this.mRoomNo = mRoomNo;
        this.mBedNo = mBedNo;
        this.mCaregroup = mCaregroup;
        this.mBedStatus = mBedStatus;
        this.mAge = mAge;
        this.mMedicalNo = mMedicalNo;
        this.mStandby = mStandby;
        this.mAlarmIcon = mAlarmIcon;
        this.mAssignType = mAssignType;
        this.mTransferdestbedNo = mTransferdestbedNo;
        this.mGradeIndexMask = mGradeIndexMask;
        this.mPatientRankStatus = mPatientRankStatus;
    }

    /**
     * Matches on CMS id and device id together, ignoring location; two beds at the same location
     * with different devices are equal under equals yet differ here.
     */
    public boolean equalDeviceId(BedInfo ip) {
        if (this == ip) return true;
        if (ip == null) return false;
        return mDeviceId == ip.mDeviceId && mCmsId == ip.mCmsId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Accepts any object, not only BedInfo, and compares string forms ignoring case, so a key
        // in upper case matches the same key in lower case. Null location fields print as the text
        // null, so they compare equal to one another.
        return toString().equalsIgnoreCase(o.toString());
    }

    @Override
    public String toString() {
        // Location key joined with underscores: facility F1, department ICU, room 101 and bed 3
        // give F1_ICU_101_3. equals and hashCode both depend on this string.
        return mFacility + "_" + mDepartment + "_" + mRoomNo + "_" + mBedNo;
    }

    public int getAge() {
        return mAge;
    }

    public int getAlarmIcon() {
        return mAlarmIcon;
    }

    public int getAssignType() {
        return mAssignType;
    }

    public String getBedNo() {
        return mBedNo;
    }

    public int getBedStatus() {
        return mBedStatus;
    }

    public String getCaregroup() {
        return mCaregroup;
    }

    public long getCmsId() {
        return mCmsId;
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

    public String getFirstName() {
        return mFirstName;
    }

    public int getGradeIndexMask() {
        return mGradeIndexMask;
    }

    public String getLastname() {
        return mLastname;
    }

    public String getMedicalNo() {
        return mMedicalNo;
    }

    public String getMidName() {
        return mMidName;
    }

    public String getPatientGuid() {
        return mPatientGuid;
    }

    public PatientRankStatus getPatientRankStatus() {
        return mPatientRankStatus;
    }

    public String getRoomNo() {
        return mRoomNo;
    }

    public String getTransferdestbedNo() {
        return mTransferdestbedNo;
    }

    @Override
    public int hashCode() {
        // Hashes the lowercased location key so that keys differing only in letter case, which
        // equals treats as equal, hash alike.
        return Objects.hash(this.toString().toLowerCase());
    }

    public boolean isStandby() {
        return mStandby;
    }

    public void setAge(int mAge) {
        this.mAge = mAge;
    }

    public void setAlarmIcon(int mAlarmIcon) {
        this.mAlarmIcon = mAlarmIcon;
    }

    public void setAssignType(int mAssignType) {
        this.mAssignType = mAssignType;
    }

    public void setBedNo(String mBedNo) {
        this.mBedNo = mBedNo;
    }

    public void setBedStatus(int mBedStatus) {
        this.mBedStatus = mBedStatus;
    }

    public void setCaregroup(String mCaregroup) {
        this.mCaregroup = mCaregroup;
    }

    public void setCmsId(long mCmsId) {
        this.mCmsId = mCmsId;
    }

    public void setDepartment(String mDepartment) {
        this.mDepartment = mDepartment;
    }

    public void setDeviceId(long mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setFacility(String mFacility) {
        this.mFacility = mFacility;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setGradeIndexMask(int mGradeIndexMask) {
        this.mGradeIndexMask = mGradeIndexMask;
    }

    public void setLastname(String mLastname) {
        this.mLastname = mLastname;
    }

    public void setMedicalNo(String mMedicalNo) {
        this.mMedicalNo = mMedicalNo;
    }

    public void setMidName(String mMidName) {
        this.mMidName = mMidName;
    }

    public void setPatientGuid(String mPatientGuid) {
        this.mPatientGuid = mPatientGuid;
    }

    public void setPatientRankStatus(PatientRankStatus mPatientRankStatus) {
        this.mPatientRankStatus = mPatientRankStatus;
    }

    public void setRoomNo(String mRoomNo) {
        this.mRoomNo = mRoomNo;
    }

    public void setStandby(boolean mStandby) {
        this.mStandby = mStandby;
    }

    public static BedInfo transfer(BasisOuterClass.BedInfo bi) {
        // Null input gives null. Otherwise fields map in constructor order, and the alarm icon is
        // stored as the enum's numeric value from getAlarmIconTypeValue.
        return bi != null ? new BedInfo(bi.getCmsId(), bi.getDeviceId(), bi.getPatientGuid(), bi.getFirstName(), bi.getMidName(), bi.getLastName(), bi.getFacility(), bi.getDepartment(), bi.getRoomNo(), bi.getBedNo(), bi.getCaregroup(), bi.getBedStaus(), bi.getAge(), bi.getMedicalNo(),
                bi.getStandby(), bi.getAlarmIconTypeValue(), bi.getAssignType(), bi.getTransferdestbedNo(), bi.getGradeIndexMask(), new PatientRankStatus(bi.getPatientRankStatus().getStatusOrganTypeValue(), bi.getPatientRankStatus().getCurRankValue(), bi.getPatientRankStatus().getLastRankValue(), bi.getPatientRankStatus().getStatusTick()))
                : null;
    }
}
