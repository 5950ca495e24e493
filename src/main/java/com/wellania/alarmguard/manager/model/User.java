/*
 * Plain bean for the logged-in user: login name, display name, facility, department and two
 * integer type codes. The no-argument constructor and the getter and setter pairs are all a JSON
 * mapper needs to rebuild it. Nothing is checked or defaulted, so the strings stay null and the
 * ints stay 0 until they are set.
 */
package com.wellania.alarmguard.manager.model;

/**
 * The logged-in user. It is stored as JSON, so every field has a getter and a setter.
 */
public class User {
    private String mUsername;
    private String mDisplayName;
    private String mFacility;
    private String mDepartment;
    /**
     * Raw integer codes, stored and returned as given, with no range check.
     */
    private int mUserType;
    private int mRoleType;

    /**
     * Leaves every field at its Java default until the setters or a JSON mapper fill it.
     */
    public User() {
    }

    public String getDepartment() {
        return mDepartment;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getFacility() {
        return mFacility;
    }

    public int getRoleType() {
        return mRoleType;
    }

    public String getUsername() {
        return mUsername;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setDepartment(String department) {
        mDepartment = department;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setFacility(String facility) {
        mFacility = facility;
    }

    public void setRoleType(int roleType) {
        mRoleType = roleType;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setUserType(int userType) {
        mUserType = userType;
    }
}
