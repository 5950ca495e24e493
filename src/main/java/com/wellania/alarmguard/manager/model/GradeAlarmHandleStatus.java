package com.wellania.alarmguard.manager.model;

/**
 * Whether an alarm has been handled. The parameter and wave views draw a handled alarm in dimmed
 * colours.
 */
public class GradeAlarmHandleStatus {
    private boolean mHaveHandle;    //是否已处理

    public boolean isHandle() {
        return mHaveHandle;
    }

    /**
     * There is no way back: once handled, an alarm stays handled.
     */
    public void setHaveHandle() {
        mHaveHandle = true;
    }
}
