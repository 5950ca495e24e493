/*
 * Filled by the static transfer, which copies each proto parameter field by field into a new
 * instance. There are no setters, so outside this class a Parameter can only be read through its
 * getters.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.util.LinkedList;
import java.util.List;

/**
 * One measured value of a bed, with the colours and alarm state it is drawn with.
 */
public class Parameter {
    private int mTag;
    private String mName;
    private String mValue;
    private String mUnit;
    private String mSource;       //来源名称，作为标题显示
    private String mMeasure;      //测量时间
    private int mColor;
    private int mSrcColor;        //标题背景色
    /**
     * Taken as a raw number from the proto; this class gives it no meaning of its own.
     */
    private int mAlarmPriority;
    private boolean mReset;
    private boolean mAlarmSwitch; //报警开关
    private boolean mUnreliable;  //数值不可信，描边显示
    private int mTdSource1;       //非 0 时为标题文字颜色
    private int mTdSource2;       //为 100 时使用特殊颜色

    /**
     * One Parameter per proto entry, keeping the order. An empty input gives an empty list.
     */
    public static List<Parameter> transfer(List<BasisOuterClass.Parameter> parameters) {
        // A LinkedList keeps the received order, but callers that index into it walk the list on
        // each get.
        List<Parameter> list = new LinkedList<>();
        // A null list throws here, because the for-each asks it for an iterator; an empty list
        // gives an empty result.
        for (var item : parameters) {
            // A new object per entry, so no two items of the list share state.
            Parameter parameter = new Parameter();
            parameter.mTag = item.getTag();
            parameter.mName = item.getName();
            parameter.mValue = item.getValue();
            parameter.mUnit = item.getUnit();
            parameter.mSource = item.getSource();
            parameter.mMeasure = item.getMeasure();
            parameter.mColor = item.getColor();
            parameter.mSrcColor = item.getSrcColor();
            parameter.mAlarmPriority = item.getAlarmPriority();
            parameter.mReset = item.getReset();
            // The proto's switch flag is stored as the alarm switch and read back through
            // isAlarmSwitch.
            parameter.mAlarmSwitch = item.getSwitch();
            parameter.mUnreliable = item.getUnreliable();
            parameter.mTdSource1 = item.getTdSource1();
            parameter.mTdSource2 = item.getTdSource2();
            list.add(parameter);
        }
        return list;
    }

    public int getAlarmPriority() {
        return mAlarmPriority;
    }

    public int getColor() {
        return mColor;
    }

    public String getMeasure() {
        return mMeasure;
    }

    public String getName() {
        return mName;
    }

    public String getSource() {
        return mSource;
    }

    public int getSrcColor() {
        return mSrcColor;
    }

    public int getTag() {
        return mTag;
    }

    public int getTdSource1() {
        return mTdSource1;
    }

    public int getTdSource2() {
        return mTdSource2;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isAlarmSwitch() {
        return mAlarmSwitch;
    }

    public boolean isReset() {
        return mReset;
    }

    public boolean isUnreliable() {
        return mUnreliable;
    }
}
