/*
 * Holds one waveform annotation: a type code from the AnnotationType_* constants, a list of
 * start/end pairs and a list of integer offsets. The constructor and setters store the given lists
 * by reference without copying. The no-arg constructor leaves both lists null until they are set.
 */
package com.wellania.alarmguard.manager.model;

import java.util.List;

public class Annotation {
    public static final int AnnotationType_UNKNOWN = 0;	//未知
    public static final int AnnotationType_PACER = 1;		//起搏
    public static final int AnnotationType_PWAVE = 2;		//P波
    public static final int AnnotationType_QWAVE = 3;		//Q波
    public static final int AnnotationType_TWAVE = 4;		//T波
    private int mType;
    private List<StartEnd> mStartEnds;
    private List<Integer> mOffsets;

    /**
     * Plain mutable pair with public fields; the no-arg form leaves both at 0.
     */
    public static class StartEnd{
        public int start;
        public int end;
        public StartEnd(){

        }

        public StartEnd(int start,int end){
            this.start = start;
            this.end = end;
        }
    }

    public Annotation(){

    }

    public Annotation(int type, List<StartEnd> startEnds,List<Integer> offsets){
        mType = type;
        mStartEnds = startEnds;
        mOffsets = offsets;
    }

    public int getType() {
        return mType;
    }

    public List<StartEnd> getStartEnds(){
        return mStartEnds;
    }

    public List<Integer> getOffsets()
    {
        return mOffsets;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setStartEnds(List<StartEnd> startEnds) {
        mStartEnds = startEnds;
    }

    public void setOffsets(List<Integer> offsets) {
        mOffsets = offsets;
    }
}
