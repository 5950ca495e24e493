/*
 * Pairs two bed lists from one server response: the beds of one's own department and the beds that
 * have alarms. transfer converts the protobuf BedInfoRes into this class, copying each proto bed
 * with the same field mapping as BedInfo.transfer.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass;

import java.util.LinkedList;
import java.util.List;

public class BedInfoRes {

    private List<BedInfo> mMyDepartBedInfos; //自己科室的 病床信息
    private List<BedInfo> mAlarmBedInfos; //有警报的 病床信息
    private final static String TAG="BedInfoRes";

    public BedInfoRes(List<BedInfo> mMyDepartBedInfos, List<BedInfo> mAlarmBedInfos) {
        this.mMyDepartBedInfos = mMyDepartBedInfos;
        this.mAlarmBedInfos = mAlarmBedInfos;
    }

    //从BedInfoRes  proto 消息转换为 BedInfoRes java 对象
    public static BedInfoRes transfer(BedInfoOutClass.BedInfoRes bedInfoRes) {
        // LinkedLists keep the proto order; an empty proto list yields an empty list, never null.
        List<BedInfo> myDepartBedInfos=new LinkedList<>();

        List<BedInfo> alarmBedInfos=new LinkedList<>();

        // Each proto bed becomes a new BedInfo; a bed present in both proto lists produces two
        // separate objects, though they compare equal by location.
        for (BasisOuterClass.BedInfo bi : bedInfoRes.getBedinfoList()) {
            BedInfo bedInfo=new BedInfo(bi.getCmsId(), bi.getDeviceId(), bi.getPatientGuid(), bi.getFirstName(), bi.getMidName(), bi.getLastName(), bi.getFacility(), bi.getDepartment(), bi.getRoomNo(), bi.getBedNo(), bi.getCaregroup(), bi.getBedStaus(), bi.getAge(), bi.getMedicalNo(),
                    bi.getStandby(), bi.getAlarmIconTypeValue(), bi.getAssignType(), bi.getTransferdestbedNo(), bi.getGradeIndexMask(), new PatientRankStatus(bi.getPatientRankStatus().getStatusOrganTypeValue(), bi.getPatientRankStatus().getCurRankValue(), bi.getPatientRankStatus().getLastRankValue(), bi.getPatientRankStatus().getStatusTick()));
            myDepartBedInfos.add(bedInfo);
        }

        for (BasisOuterClass.BedInfo bi : bedInfoRes.getAlarmBedInfoList()) {
            BedInfo bedInfo=new BedInfo(bi.getCmsId(), bi.getDeviceId(), bi.getPatientGuid(), bi.getFirstName(), bi.getMidName(), bi.getLastName(), bi.getFacility(), bi.getDepartment(), bi.getRoomNo(), bi.getBedNo(), bi.getCaregroup(), bi.getBedStaus(), bi.getAge(), bi.getMedicalNo(),
                    bi.getStandby(), bi.getAlarmIconTypeValue(), bi.getAssignType(), bi.getTransferdestbedNo(), bi.getGradeIndexMask(), new PatientRankStatus(bi.getPatientRankStatus().getStatusOrganTypeValue(), bi.getPatientRankStatus().getCurRankValue(), bi.getPatientRankStatus().getLastRankValue(), bi.getPatientRankStatus().getStatusTick()));
            alarmBedInfos.add(bedInfo);
        }
        // The constructor stores the lists by reference and the getters return those same lists,
        // so callers can change the result in place.
        return new BedInfoRes(myDepartBedInfos, alarmBedInfos);
    }

    public List<BedInfo> getAlarmBedInfos() {
        return mAlarmBedInfos;
    }

    public List<BedInfo> getMyDepartBedInfos() {
        return mMyDepartBedInfos;
    }

    public void setAlarmBedInfos(List<BedInfo> alarmBedInfos) {
        mAlarmBedInfos = alarmBedInfos;
    }

    public void setMyDepartBedInfos(List<BedInfo> myDepartBedInfos) {
        mMyDepartBedInfos = myDepartBedInfos;
    }
}
