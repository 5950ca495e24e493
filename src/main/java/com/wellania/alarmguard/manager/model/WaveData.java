/*
 * Converts one protobuf waveform chunk into a model. transfer copies each scalar setting, turns
 * the repeated scales and samples into arrays, and rebuilds each annotation from new lists of its
 * start/end pairs and offsets. transfer is the only code that writes the fields. The getters
 * return the stored arrays themselves, so a caller that changes one changes the chunk.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.util.LinkedList;
import java.util.List;

/**
 * One chunk of a waveform with the settings it is drawn with. A sample of 2.1474836E09 marks an
 * invalid point.
 */
public class WaveData {
    private int mTag;
    private String mName;
    private String mUnit;
    private int mSpeed;
    private int mGain;
    private int mColor;
    private int mPaceColor;       //起搏标记颜色
    private int mSampleRate;
    private int mScaleType;       //2 时按刻度画参考线
    private String[] mScales;
    private float mMix;           //下限
    private float mMax;           //上限
    private Float[] mData;
    private Annotation[] mAnnotations;

    public static WaveData transfer(BasisOuterClass.WaveData wd) {
        WaveData waveData = new WaveData();
        waveData.mTag = wd.getTag();
        waveData.mName = wd.getName();
        waveData.mUnit = wd.getUnit();
        waveData.mSpeed = wd.getSpeed();
        waveData.mGain = wd.getGain();
        waveData.mColor = wd.getColor();
        waveData.mPaceColor = wd.getPaceColor();
        waveData.mSampleRate = wd.getSampleRate();
        // Kept as the enum's raw number, so a value this build has no constant for still passes
        // through.
        waveData.mScaleType = wd.getScaleTypeValue();
        waveData.mScales = wd.getScalesList().toArray(new String[0]);
        // The proto's min goes into mMix, which getMix returns.
        waveData.mMix = wd.getMin();
        waveData.mMax = wd.getMax();
        // Boxing gives Float objects; an empty sample list gives a zero-length array, not null.
        waveData.mData = wd.getDataList().toArray(new Float[0]);
        List<Annotation> annotations = new LinkedList<>();
        for (var item : wd.getAnnotationsList()) {
            List<Annotation.StartEnd> startEnds = new LinkedList<>();
            for (var se : item.getStartEndsList()) {
                startEnds.add(new Annotation.StartEnd(se.getStart(), se.getEnd()));
            }
            // Offsets are copied into a new list, so the annotation does not share the protobuf's
            // own list.
            annotations.add(new Annotation(item.getType(), startEnds, new LinkedList<>(item.getOffsetsList())));
        }
        // A chunk without annotations gets an empty array.
        waveData.mAnnotations = annotations.toArray(new Annotation[0]);
        return waveData;
    }

    public Annotation[] getAnnotations() {
        return mAnnotations;
    }

    public int getColor() {
        return mColor;
    }

    public Float[] getData() {
        return mData;
    }

    public int getGain() {
        return mGain;
    }

    public float getMax() {
        return mMax;
    }

    public float getMix() {
        return mMix;
    }

    public String getName() {
        return mName;
    }

    public int getPaceColor() {
        return mPaceColor;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public String[] getScales() {
        return mScales;
    }

    public int getScaleType() {
        return mScaleType;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public int getTag() {
        return mTag;
    }

    public String getUnit() {
        return mUnit;
    }
}
