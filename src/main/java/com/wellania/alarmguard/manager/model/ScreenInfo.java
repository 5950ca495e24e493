/*
 * A plain holder filled through its setters and read through its getters. Nothing here checks the
 * values, so any field that is never set stays 0.
 */
package com.wellania.alarmguard.manager.model;

/**
 * Size and density of the web view that shows a bed, sent with the view-bed request.
 */
public class ScreenInfo {
    private int mWidthPixels;
    private int mHeightPixels;
    private float mXdpi;
    private float mYdpi;
    /**
     * Kept as a float like the two dpi fields, so a fractional scale passes through unchanged.
     */
    private float mInitialScale;

    public int getHeightPixels() {
        return mHeightPixels;
    }

    public float getInitialScale() {
        return mInitialScale;
    }

    public int getWidthPixels() {
        return mWidthPixels;
    }

    public float getXdpi() {
        return mXdpi;
    }

    public float getYdpi() {
        return mYdpi;
    }

    public void setHeightPixels(int heightPixels) {
        mHeightPixels = heightPixels;
    }

    public void setInitialScale(float initialScale) {
        mInitialScale = initialScale;
    }

    public void setWidthPixels(int widthPixels) {
        mWidthPixels = widthPixels;
    }

    public void setXdpi(float xdpi) {
        mXdpi = xdpi;
    }

    public void setYdpi(float ydpi) {
        mYdpi = ydpi;
    }
}
