package com.wellania.alarmguard.manager.model;

import java.io.Serializable;

/**
 * A bed asked for by another app through the third-party interface. It is passed as an intent
 * extra, so it is serializable.
 */
public class IntegrateBedInfo implements Serializable {
    private String mMedicalNo;
    private String mVId;
    private String mFacility;
    private String mDepartment;
    private String mRoomNo;
    private String mBedNo;

    public IntegrateBedInfo(String medicalNo, String vId, String facility, String department, String roomNo, String bedNo) {
        this.mMedicalNo = medicalNo;
        this.mVId = vId;
        this.mFacility = facility;
        this.mDepartment = department;
        this.mRoomNo = roomNo;
        this.mBedNo = bedNo;
    }

    public String getBedNo() {
        return mBedNo;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public String getFacility() {
        return mFacility;
    }

    public String getMedicalNo() {
        return mMedicalNo;
    }

    public String getRoomNo() {
        return mRoomNo;
    }

    public String getVId() {
        return mVId;
    }
}
