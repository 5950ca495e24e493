/*
 * Collects the handshake reply through one setter per field. Only the device name, session id and
 * login flag can be read back; the activation flag, license and server version have no getter in
 * this class.
 */
package com.wellania.alarmguard.manager.model;

/**
 * What the server said in its handshake reply (class 1, function 2).
 */
public class HandShakeServer {
    private String mDeviceName;
    private boolean mDeviceActived;
    private int mLicense;
    private boolean mLogined;
    private String mSrvVersion;
    /**
     * Stays null until setSessionId runs; likewise the boolean fields start false and the license
     * 0.
     */
    private String mSessionId;

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public boolean isLogined() {
        return mLogined;
    }

    public void setDeviceActived(boolean deviceActived) {
        mDeviceActived = deviceActived;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setLicense(int license) {
        mLicense = license;
    }

    public void setLogined(boolean logined) {
        mLogined = logined;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setSrvVersion(String srvVersion) {
        mSrvVersion = srvVersion;
    }
}
