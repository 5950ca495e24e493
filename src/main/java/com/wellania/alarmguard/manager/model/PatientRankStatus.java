package com.wellania.alarmguard.manager.model;

import java.io.Serializable;

/**
 * A patient's risk rank for one organ system. Organ types: 1 cardiovascular, 2 oxygen exchange,
 * 3 respiratory. Ranks: 0 none, 1 high, 2 medium, 3 low. It travels inside BedInfo, so it must be
 * serializable, and BedInfo is stored as JSON, hence the no-argument constructor and setters.
 */
public class PatientRankStatus implements Serializable {
    private int mStatusOrganType;
    private int mCurRank;
    private int mLastRank;
    private long mStatusTick;   //评级时间，0 表示没有评级

    public PatientRankStatus() {
    }

    public PatientRankStatus(int statusOrganType, int curRank, int lastRank, long statusTick) {
        this.mStatusOrganType = statusOrganType;
        this.mCurRank = curRank;
        this.mLastRank = lastRank;
        this.mStatusTick = statusTick;
    }

    public int getCurRank() {
        return mCurRank;
    }

    public int getLastRank() {
        return mLastRank;
    }

    public int getStatusOrganType() {
        return mStatusOrganType;
    }

    public long getStatusTick() {
        return mStatusTick;
    }

    public void setCurRank(int curRank) {
        mCurRank = curRank;
    }

    public void setLastRank(int lastRank) {
        mLastRank = lastRank;
    }

    public void setStatusOrganType(int statusOrganType) {
        mStatusOrganType = statusOrganType;
    }

    public void setStatusTick(long statusTick) {
        mStatusTick = statusTick;
    }
}
