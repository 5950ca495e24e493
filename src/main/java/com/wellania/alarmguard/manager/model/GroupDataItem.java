package com.wellania.alarmguard.manager.model;

/**
 * One row of a grouped list: type 1 is a group header, type 2 an item of the group above it.
 */
public class GroupDataItem {
    private Object mObj;
    private int mType;

    public GroupDataItem(Object obj, int type) {
        this.mObj = obj;
        this.mType = type;
    }

    public Object getObj() {
        return mObj;
    }

    public int getType() {
        return mType;
    }
}
