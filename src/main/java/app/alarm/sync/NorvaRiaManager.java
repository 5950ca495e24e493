/*
 * Builds the NorvaRiaReq for the selected beds or care groups and handles the class 1 replies to
 * it. Replies for functions 53 and 57 are converted to NorvaRiaItem lists and posted as DataEvents
 * on the default EventBus, and function 74 is posted unconverted. The latest function 53 list is
 * also kept in multiBeds.
 */
package app.alarm.sync;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Caregroup;
import com.wellania.alarmguard.manager.model.NorvaRiaItem;
import com.wellania.alarmguard.manager.model.NorvaRiaRes;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.CaregroupOutClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass.NorvaRiaReq;

import alarm.cache.AppSettings;
import events.DataEvent;
import app.log.Log2;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class NorvaRiaManager extends ProtocolClient {

    private NorvaRiaManager(){
        this.multiBeds = new ArrayList<>();
    }

    /**
     * Starts as an empty list and is replaced, not appended to, by each function 53 reply.
     */
    public List multiBeds;

    public static final NorvaRiaManager INSTANCE = new NorvaRiaManager();



    /**
     * 构建多床请求参数
     */
    public static NorvaRiaReq.Builder buildNorvaRiaRequest() {
        List<BedInfo> bedselected = null;
        AppSettings mem = AppSettings.instance;
        int selectionType = mem.getSelectionMode();
        NorvaRiaReq.Builder builder = NorvaRiaReq.newBuilder();
        List<Caregroup> caregroupArr = null;
        try {
            if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                bedselected = mem.getSelectedBeds();
                caregroupArr = mem.getSelectedCaregroups();
            } else {
                if (1 == selectionType) {
                    bedselected = mem.getSelectedBeds();
                } else {
                    caregroupArr = mem.getSelectedCaregroups();
                }
            }
        } catch (NullException ignored) {
        }
        List<BasisOuterClass.BedInfo> bedinfoArr = new LinkedList<BasisOuterClass.BedInfo>();
        if (bedselected != null) {
            // request by beds
            builder.setTypeValue(1);
            for (Iterator iterator = bedselected.iterator(); iterator.hasNext(); ) {
                BedInfo bed_sele = (BedInfo) iterator.next();
                BasisOuterClass.BedInfo bed_ite = BasisOuterClass.BedInfo.newBuilder().setDeviceId(bed_sele.getDeviceId()).setCmsId(bed_sele.getCmsId()).setFacility(bed_sele.getFacility()).setDepartment(bed_sele.getDepartment()).setRoomNo(bed_sele.getRoomNo()).setBedNo(bed_sele.getBedNo()).setGradeIndexMask(bed_sele.getGradeIndexMask()).build();
                bedinfoArr.add(bed_ite);
            }
        }
        builder.addAllBedinfo(bedinfoArr);
        List<CaregroupOutClass.Caregroup> caregroups=new LinkedList<>();
        if (caregroupArr != null) {
            // request by care groups
            builder.setTypeValue(2);

            for (Caregroup group : caregroupArr) {
                Caregroup caregroup = group;
                CaregroupOutClass.Caregroup.Builder caregroupBuilder = CaregroupOutClass.Caregroup.newBuilder();

                caregroupBuilder.setDeviceId(caregroup.getDeviceId());
                // Text fields are set only when not blank, so blank values stay at their protobuf
                // defaults; the device ID and index are always copied.
                if (StringUtils.isNotBlank(caregroup.getFacility())){
                    caregroupBuilder.setFacility(caregroup.getFacility());
                }
                if (StringUtils.isNotBlank(caregroup.getDepartment())){
                    caregroupBuilder.setDepartment(caregroup.getDepartment());
                }
                if (StringUtils.isNotBlank(caregroup.getShiftName())){
                    caregroupBuilder.setShiftName(caregroup.getShiftName());
                }
                if (StringUtils.isNotBlank(caregroup.getCaregroupName())){
                    caregroupBuilder.setCaregroupName(caregroup.getCaregroupName());
                }
                caregroupBuilder.setCaregroupIndex(caregroup.getCaregroupIndex());
                caregroups.add(caregroupBuilder.build());
            }

        }
        builder.addAllCaregroup(caregroups);
        return builder;
    }

    @Override
    public final void onReceived(ProtocolData data) {
        int classId = data.getClassId();
        int funcId = data.getFunctionId();
        if (classId != 1) {
            return;
        }
        // Function 51 is only logged, and no event is posted.
        if (51 == funcId) {
            Log2.debug("NorvaRiaManager", "receive notifyAppParams.");
        } else if (53 == funcId) {

            NorvaRiaOutClass.NorvaRiaRes mbr = (NorvaRiaOutClass.NorvaRiaRes) data.getModelObject();
            List<NorvaRiaItem> items = NorvaRiaRes.transfer(mbr);
            // Stored before posting, so subscribers reading multiBeds see the same list they
            // receive.
            multiBeds = items;
            EventBus.getDefault().post(new DataEvent(classId, funcId, items));
        }else if (57 == funcId) {
            // Function 57 is converted and posted like 53, but not stored.
            NorvaRiaOutClass.NorvaRiaDataRes mdr = (NorvaRiaOutClass.NorvaRiaDataRes)data.getModelObject();
            List<NorvaRiaItem> items = NorvaRiaRes.transfer(mdr);
            EventBus.getDefault().post(new DataEvent(classId, funcId, items));
        } else if (74 == funcId){
            // Posted as the raw protobuf message.
            NorvaRiaOutClass.NotifyTransforBedInfoRes res = (NorvaRiaOutClass.NotifyTransforBedInfoRes) data.getModelObject();
            EventBus.getDefault().post(new DataEvent(classId, funcId, res));
        }
    }
}
