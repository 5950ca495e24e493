/*
 * Pairs a bed with its alarm and parameter lists, as NorvaRiaRes.transfer builds them for a
 * bed-data reply; the lists are kept by reference and handed out unchanged by the getters.
 */
package com.wellania.alarmguard.manager.model;

import java.util.List;

/**
 * The current alarms and parameters of one bed in the multi-bed view.
 */
public class NorvaRiaItem {
    private BedInfo mBedInfo;
    private List<Alarm> mAlarms;
    private List<Parameter> mParameters;

    public NorvaRiaItem(BedInfo bedInfo, List<Alarm> alarms, List<Parameter> parameters) {
        this.mBedInfo = bedInfo;
        this.mAlarms = alarms;
        this.mParameters = parameters;
    }

    public List<Alarm> getAlarms() {
        return mAlarms;
    }

    public BedInfo getBedInfo() {
        return mBedInfo;
    }

    public List<Parameter> getParameters() {
        return mParameters;
    }
}
