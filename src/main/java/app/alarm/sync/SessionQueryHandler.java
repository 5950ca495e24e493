/*
 * Sends login state checks and bed info queries and republishes their replies. requestLoginState
 * sends class 1 function 70 and queryBedInfo sends function 68; replies arrive in onReceived as
 * functions 71 and 69, and each is posted unchanged on the EventBus as a DataEvent with its class
 * and function ids.
 */
package app.alarm.sync;

import alarm.cache.AppSettings;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass;
import com.wellania.alarmguard.network.gpb.LoginOuterClass;
import events.DataEvent;
import util.StringUtils;
import org.greenrobot.eventbus.EventBus;

//批量监床信息查询

public final class SessionQueryHandler extends ProtocolClient {

    public final static SessionQueryHandler instance = new SessionQueryHandler();


    public final void requestLoginState() {
        LoginOuterClass.CheckLoginStateReq.Builder reqBuilder = LoginOuterClass.CheckLoginStateReq.newBuilder();

        AppSettings appSetting = AppSettings.instance;
        String sessionId = appSetting.preferences.getString("sessionId");
        String deviceId = appSetting.preferences.getString("deviceId");
        // Blank values are left unset, so the request may carry neither id.
        if(StringUtils.isNotBlank(deviceId)){
            reqBuilder.setDeviceId(deviceId);
        }
        if(StringUtils.isNotBlank(sessionId)){
            reqBuilder.setSessionId(sessionId);
        }
        LoginOuterClass.CheckLoginStateReq stateReq = reqBuilder.build();
        queryWithData(1, 70, protocol.getSeq(), stateReq.toByteArray());
    }

    public final void queryBedInfo(String medicalNo,String vId,String facility,String department,String roomNumber,String bedNumber){

        // All six fields are set without checks; protobuf setters throw NullPointerException on
        // null, so callers must pass non-null strings.
        BedInfoOutClass.QueryBedInfoReq req = BedInfoOutClass.QueryBedInfoReq.
                newBuilder().
                setMedicalNo(medicalNo).
                setVId(vId).
                setFacility(facility).
                setDepartment(department).
                setRoomNumber(roomNumber).
                setBedNumber(bedNumber).
                build();
        queryWithData(1, 68, protocol.getSeq(), req.toByteArray());
    }

    @Override
    public void onReceived(ProtocolData data) {

        int cid = data.getClassId();
        int fid = data.getFunctionId();

        if (cid != 1) {
            return;
        }

        if(fid == 69){
            // The raw protobuf result is posted without conversion to a model class, unlike the
            // caregroup and department handlers.
            BedInfoOutClass.QueryBedInfoRes res = (BedInfoOutClass.QueryBedInfoRes) data.getModelObject();
            DataEvent event = new DataEvent(cid, fid,res);
            EventBus.getDefault().post(event);
        }
        else if( fid == 71)
        {
            // 查询设备登录状态返回
            LoginOuterClass.CheckLoginStateRes checkLoginStateRes = (LoginOuterClass.CheckLoginStateRes) data.getModelObject();
            DataEvent event = new DataEvent(cid, fid, checkLoginStateRes);
            EventBus.getDefault().post(event);
        }


    }
}
