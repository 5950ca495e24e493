package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;

import java.util.LinkedList;
import java.util.List;

/**
 * Converts the multi-bed replies: the bed list (function 53) and the bed data (function 57).
 */
public class NorvaRiaRes {

    /**
     * The beds of the multi-bed view, as a list of BedInfo in received order. The list is raw
     * because callers store it under a List of NorvaRiaItem while reading BedInfo from it.
     */
    public static List transfer(NorvaRiaOutClass.NorvaRiaRes res) {
        List<BedInfo> list = new LinkedList<>();
        for (BasisOuterClass.BedInfo bi : res.getBedinfoList()) {
            list.add(BedInfo.transfer(bi));
        }
        return list;
    }

    /**
     * One item per bed, in received order, each with its alarms and parameters.
     */
    public static List<NorvaRiaItem> transfer(NorvaRiaOutClass.NorvaRiaDataRes res) {
        List<NorvaRiaItem> list = new LinkedList<>();
        for (var item : res.getNorvaRiaList()) {
            List<Alarm> alarms = new LinkedList<>();
            for (BasisOuterClass.Alarm alarm : item.getAlarmsList()) {
                alarms.add(GradeAlarm.transferAlarm(alarm));
            }
            list.add(new NorvaRiaItem(BedInfo.transfer(item.getBedInfo()), alarms,
                    Parameter.transfer(item.getParamsList())));
        }
        return list;
    }
}
