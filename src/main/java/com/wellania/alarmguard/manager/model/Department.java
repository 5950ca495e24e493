/*
 * Models a facility and department pair with a default flag, built from two kinds of protobuf
 * response. The department-list conversion also stores the response's default string in a static
 * field. getFullFacility appends that string for default entries. That conversion must therefore
 * run before the suffix means anything, and the value is shared by all instances.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.DepartmentOutClass;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class Department {
    private static final String TAG = "Department";
    private String mDepartment;
    private String mFacility;
    private boolean mIsDefault;
    /**
     * Set by the DepartmentRes overload of tranfer, which replaces it on each call.
     */
    public static String sDefaultString;

    public Department() {
    }

    public Department(String facility, String department, boolean isDefault) {
        this.mFacility = facility;
        this.mDepartment = department;
        this.mIsDefault = isDefault;
    }

    public static List<Department> tranfer(DepartmentOutClass.DepartmentRes departmentRes) {
        List<Department> list = new LinkedList<>();
        sDefaultString = departmentRes.getDefaultString();
        for (var item : departmentRes.getDepartmentList()) {
            list.add(new Department(item.getFacility(), item.getDepartment(),item.getDefault()));
        }
        return list;
    }

    /**
     * Uses the same mapping as the other overload but leaves sDefaultString untouched.
     */
    public static List<Department> tranfer(DepartmentOutClass.UserBelongToDepartmentRes departmentRes) {
        List<Department> list = new LinkedList<>();
        for (var item : departmentRes.getDepartmentList()) {
            list.add(new Department(item.getFacility(), item.getDepartment(),item.getDefault()));
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = true;
        if (this == o) return ret;
        if (!(o instanceof Department)) return false;
        Department that = (Department) o;
        // Equal when the default flags match and facility_department matches ignoring case;
        // hashCode uses the same two parts.
        ret = isDefault() == that.isDefault()
                && Objects.equals(
                toString().toLowerCase(), that.toString().toLowerCase()
        );
        return ret;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public String getFacility() {
        return mFacility;
    }

    /**
     * A null facility becomes empty text; for example, facility North with the flag set and suffix
     * X gives NorthX.
     */
    public String getFullFacility() {
        return (mFacility == null ? "" : mFacility) +
                (mIsDefault ? sDefaultString : "");
    }

    @Override
    public int hashCode() {
        return Objects.hash(toString().toLowerCase(), isDefault());
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public void setDefault(boolean aDefault) {
        mIsDefault = aDefault;
    }

    public void setDepartment(String department) {
        mDepartment = department;
    }

    public void setFacility(String facility) {
        mFacility = facility;
    }

    @Override
    public String toString() {
        return mFacility + "_" + mDepartment;
    }
}
