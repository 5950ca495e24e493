/*
 * Turns app, session and configuration events into audit log records. Each record is sent to the
 * server as a class 1, function 64 request, or is queued with an offline timestamp while the
 * handshake agent reports no connection. Records come from direct calls (logBedSelection,
 * logExclusiveMode, other managers), from protocol callbacks (passive logout in onReceived), and
 * from EventBus DataEvents handled on the main thread (password change, login, busy mode). Sent
 * records wait in pendingRequests until a function 65 reply removes them or onQueryTimeout writes
 * them again, and onConnected replays the queued ones. The user name and device ID are refreshed
 * on every write, the device name only from the handshake reply, and in demo mode nothing is
 * recorded.
 */
package app.alarm.sync;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.User;
import com.wellania.alarmguard.network.AMSSystemEventListener;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.AccountOuterClass.ChangePasswordRes;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass.AppAuditLog;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass.AppAuditLog.AuditLogType;
import com.wellania.alarmguard.network.gpb.HandShakeOuterClass.HandShakeServer;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.LoginRes;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.PassiveLogoutReq;
import com.wellania.alarmguard.view.ValuePickView.TimeUnitEnum;

import alarm.cache.AppSettings;
import events.DataEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AuditLogger extends ProtocolClient implements AMSSystemEventListener {

    /**
     * Read once in the constructor and sent as the source of every record.
     */
    public String appName = "";
    /**
     * deviceId and userName are overwritten in writeAuditLog only by non-null values, so a write
     * with no user or stored ID reuses the previous ones, and both stay empty until first set.
     */
    public String deviceId = "";
    public String userName = "";
    /**
     * Set only from the handshake reply (function 2) in onDataReceivedEvent; until then every
     * record carries an empty device name.
     */
    public String deviceName = "";
    /**
     * Offline queue, appended by writeAuditLog and drained by onConnected without a lock; each
     * entry already holds its offline time in the detail text.
     */
    public ArrayList<AuditLogEntry> pendingLogs;

    // sequence number of a sent log -> the log, until the server confirms it
    public ConcurrentHashMap<Integer, AuditLogEntry> pendingRequests;

    private AuditLogger() {
        // Registering here is what delivers DataEvents to onDataReceivedEvent; because the
        // constructor runs when INSTANCE is created, AlarmGuardApp.getInstance() must already
        // return the application when this class is first used.
        EventBus.getDefault().register(this);
        this.appName = AlarmGuardApp.getInstance().getAppName();
        this.pendingLogs = new ArrayList<>();
        this.pendingRequests = new ConcurrentHashMap<>();
    }

    /**
     * The single instance; onReceived and the network code refer to it directly.
     */
    public static final AuditLogger INSTANCE = new AuditLogger();

    /**
     * Packs user name, app name, device text, type and description into one AppAuditLog message;
     * the description is passed through unchanged when sent.
     */
    public final void writeAuditLog(AuditLogType auditLogType, String auditLogDesc){
        if (AlarmGuardApp.getInstance().isDemo()){
            return;
        }

        AppSettings settings = AppSettings.instance;
        User user = settings.getUser();
        if (user != null && user.getUsername() != null){
            this.userName = user.getUsername();
        }
        // Read from preferences on every call, so a change of the stored ID shows in the next
        // record.
        String s_deviceId = settings.preferences.getString("deviceId");
        if (s_deviceId != null){
            this.deviceId = s_deviceId;
        }

        // With deviceId "A1" and no handshake yet, the device field reads "(Device ID:A1, Device
        // Name:)".
        StringBuilder deviceBuilder = new StringBuilder();
        deviceBuilder.append("(Device ID:");
        deviceBuilder.append(this.deviceId);
        deviceBuilder.append(", Device Name:");
        deviceBuilder.append(this.deviceName);
        deviceBuilder.append(")");

        AppAuditLog auditLogData = AppAuditLog.newBuilder().setUserName(this.userName).setSource(this.appName).setDeviceName(deviceBuilder.toString()).setTitle(auditLogType).setDesc(auditLogDesc).build();
        // When connected, the log is sent now and kept under its sequence number until function 65
        // confirms it or the query times out. The confirmation waits until the log is kept.
        if (HandshakeManager.INSTANCE.agent.isConnected()) {
            // This sequence number is also the key onReceived and onQueryTimeout use to find the
            // entry again.
            int seq = protocol.getSeq();
            synchronized (pendingRequests) {
                queryWithData(1, 64, seq, auditLogData.toByteArray());
                pendingRequests.put(seq, new AuditLogEntry(auditLogType, auditLogDesc));
            }
        } else {
            // Offline records get the local time at creation, with a two-digit year, appended to
            // the description; the entry keeps that text through replay, so the server sees when
            // the record was actually produced.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
            StringBuilder descBuilder = new StringBuilder();
            descBuilder.append(auditLogDesc);
            descBuilder.append(" (Generation time of offline log: ");
            descBuilder.append(sdf.format(new Date()));
            descBuilder.append(")");
            AuditLogEntry logEntry = new AuditLogEntry(auditLogType, descBuilder.toString());
            // The queue has no size limit; every disconnected write adds one entry until
            // onConnected sends them.
            this.pendingLogs.add(logEntry);
        }


    }

    @Override
    public final void onReceived(ProtocolData data) {
        int classId = data.getClassId();
        int funcId = data.getFunctionId();
        if (classId != 1) {
            return;
        }
        if (65 == funcId){
            synchronized (pendingRequests) {
                // A sequence number that is not pending, such as a second confirmation for the
                // same record, is ignored.
                if (pendingRequests.containsKey(data.getSeq())) {
                    pendingRequests.remove(data.getSeq());
                }
            }
        } else if (9 == funcId){
            // The cast relies on function 9 always carrying a PassiveLogoutReq model object.
            PassiveLogoutReq logoutReq = (PassiveLogoutReq) data.getModelObject();

            String unknownDesc = "unknown";
            String conflictDesc = "user conflict. Conflict device is: ";
            String timeoutDesc = "session timeout.";
            String reasonDesc = "";
            if (logoutReq.getLogoutType() == PassiveLogoutReq.PassiveLogoutType.SESSION_TIMEOUT){
                reasonDesc = timeoutDesc;
            } else if (logoutReq.getLogoutType() == PassiveLogoutReq.PassiveLogoutType.USER_CONFLICT){
                // For a conflict device named "Tab-2" the record reads "Logout because of user
                // conflict. Conflict device is: Tab-2", with no final period unlike the other
                // reasons.
                reasonDesc = conflictDesc + logoutReq.getConflictDeviceName();
            } else if (logoutReq.getLogoutType() == PassiveLogoutReq.PassiveLogoutType.USER_INFO_CHANGE){
                reasonDesc = "user information changed.";
            } else if (logoutReq.getLogoutType() == PassiveLogoutReq.PassiveLogoutType.PHONE_INFO_CHANGE) {
                reasonDesc = "mobile information changed.";
            } else if (logoutReq.getLogoutType() == PassiveLogoutReq.PassiveLogoutType.SERVER_RESTART) {
                reasonDesc = "server restart.";
            } else {
                reasonDesc = unknownDesc;
            }
            StringBuilder descBuilder = new StringBuilder();
            descBuilder.append("Logout because of ");
            descBuilder.append(reasonDesc);

            // INSTANCE is this same object; if the connection is down at this moment the logout
            // record is queued offline.
            INSTANCE.writeAuditLog(AuditLogType.SYSTEMSAFE, descBuilder.toString());
        }
    }

    @Override
    public final void onQueryTimeout(int id, int classId, int funcId) {
        if (classId == 1 && funcId == 64) {
            if (this.pendingRequests.containsKey(id)) {
                AuditLogEntry logEntry = pendingRequests.get(id);
                this.writeAuditLog(logEntry.type,logEntry.detail);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceivedEvent(DataEvent evt) {
        if (evt.classId != 1) {
            return;
        }
        Object payload = evt.payload;
        int reqFuncID = evt.functionId;
        if (reqFuncID == 12){
            // Any result other than SUCCESS is logged as a failure, without a reason.
            ChangePasswordRes res = (ChangePasswordRes)payload;
            String successDesc = "Password changed successfully.";
            String failureDesc = "Failed to change password.";

            String changePasswordDesc = failureDesc;

            if (res.getResultType() == ChangePasswordRes.ChangePasswordResultType.SUCCESS){
                changePasswordDesc = successDesc;
            } else {
                changePasswordDesc = failureDesc;
            }

            writeAuditLog(AuditLogType.SYSTEMSAFE, changePasswordDesc);
        } else if (reqFuncID == 6){
            // The record is loginDesc followed by reasonDesc: a success leaves reasonDesc empty
            // ("Login successfully."), while AUTH_CODE_ERROR gives "Login failed because of wrong
            // verification code."
            LoginRes res = (LoginRes)payload;
            String unknownDesc = "unknow";
            String successDesc = "Login successfully.";
            String failureDesc = "Login failed because of ";

            String reasonDesc = "";
            String loginDesc = successDesc;

            if (res.getResultType() == LoginRes.LoginResultType.SUCCESS){
                loginDesc = successDesc;
            } else {
                loginDesc = failureDesc;
                if (res.getResultType() == LoginRes.LoginResultType.AUTH_CODE_ERROR) {
                    reasonDesc = "wrong verification code.";
                } else if (res.getResultType() == LoginRes.LoginResultType.AUTH_CODE_TIMEOUT) {
                    reasonDesc = "verification code request time out.";
                } else if (res.getResultType() == LoginRes.LoginResultType.CLIENT_NOT_EXIST) {
                    reasonDesc = "login timeout";
                } else if (res.getResultType() == LoginRes.LoginResultType.ConnectMLDAPFail) {
                    reasonDesc = "failing to connect MLDAP server.";
                } else if (res.getResultType() == LoginRes.LoginResultType.DEVICE_NOT_ACTIVE) {
                    reasonDesc = "device is not activated.";
                } else if (res.getResultType() == LoginRes.LoginResultType.NoAuth) {
                    reasonDesc = "no authorization.";
                } else if (res.getResultType() == LoginRes.LoginResultType.RETRY_TIMES_MAX) {
                    reasonDesc = "reaching max retry times.";
                } else if (res.getResultType() == LoginRes.LoginResultType.LICENSE_ERROR) {
                    reasonDesc = "license error.";
                } else if (res.getResultType() == LoginRes.LoginResultType.USERNAME_PASSWORD_ERROR) {
                    // Only this reason names the user, taken from the response rather than from
                    // settings.
                    if (res.getUser() != null){
                        reasonDesc = "wrong username or password, username is " + res.getUser().getUsername() + ".";
                    } else {
                        reasonDesc = "wrong username or password.";
                    }
                } else {
                    // Any other non-success type ends the text with the unknown description.
                    reasonDesc = unknownDesc;
                }
            }
            StringBuilder descBuilder = new StringBuilder();
            descBuilder.append(loginDesc);
            descBuilder.append(reasonDesc);

            writeAuditLog(AuditLogType.SYSTEMSAFE, descBuilder.toString());
        } else if (reqFuncID == 26){
            // Function 26 reports busy mode: a payload of 1 records entering busy status with the
            // stored duration, and any other value records leaving it.
            Integer profile_id = (Integer)payload;
            Integer busyDuration = AppSettings.instance.getBusyModeDuration();
            // Both values come from the total seconds, so min is total minutes rather than a
            // remainder and only one unit is shown: 5400 s gives hr 1 and "1(hour)", 7200 s gives
            // "2(hours)", and 1800 s gives hr 0, min 30 and "30(minutes)".
            Integer hr = busyDuration / 3600;
            Integer min = busyDuration / 60;
            String hoursUnit = "(hours)";
            String hourUnit = "(hour)";
            String minutesUnit = "(minutes)";
            String durationDesc = "";
            TimeUnitEnum timeUnit = null;
            int val = 0;
            if (hr > 0){
                val = hr;
                timeUnit = TimeUnitEnum.HOUR;
            } else if (min > 0){
                val = min;
                timeUnit = TimeUnitEnum.MIN;
            }
            // A duration under 60 s leaves timeUnit null and val 0, so the else branch yields
            // "0(hours)".
            if (timeUnit == TimeUnitEnum.MIN){
                durationDesc = val + minutesUnit;
            } else {
                String unitDesc ;
                if (val == 1){
                    unitDesc = hourUnit;
                } else {
                    unitDesc = hoursUnit;
                }
                durationDesc = val + unitDesc;
            }
            if (profile_id == 1){
                StringBuilder descBuilder = new StringBuilder();
                descBuilder.append("Enter busy status, duration is ");
                descBuilder.append(durationDesc);
                descBuilder.append(".");

                writeAuditLog(AuditLogType.SYSTEMCONFIG, descBuilder.toString());
            } else {
                writeAuditLog(AuditLogType.SYSTEMCONFIG, "Exit busy status.");
            }
        }else if (reqFuncID == 2){
            HandShakeServer handShake = (HandShakeServer)payload;
            // Only stores the name for the device field of later records; nothing is logged for
            // the handshake itself.
            this.deviceName = handShake.getDeviceName();
        }
    }

    // 事件处理；
    @Override
    public final void onConnected() {
        // Each queued entry goes back through writeAuditLog, which sends it while the connection
        // reports connected. The entry already carries its offline time, so no second suffix is
        // added. It leaves the queue before writing, and a drop stops the replay with the rest
        // still queued.
        for(Iterator iterator = this.pendingLogs.iterator(); iterator.hasNext() && HandshakeManager.INSTANCE.agent.isConnected();) {
            AuditLogEntry log = (AuditLogEntry)iterator.next();
            iterator.remove();
            writeAuditLog(log.type, log.detail);
        }

    }
    /**
     * Joins beds as "facility department room bed", separated by ", ", and leaves out the facility
     * when it is null or empty; a null or empty list gives "". For example, two beds give "North
     * ICU 101 3, ICU 102 1" when only the first has a facility.
     */
    public static String formatBedList(List<BedInfo> beds){
        String s ="";
        if (beds == null || beds.size() <=0){
            return s;
        }
        StringBuilder bedListDesc = new StringBuilder();
        for(Iterator iterator = beds.iterator(); iterator.hasNext();) {
            BedInfo bed = (BedInfo)iterator.next();
            if (bed.getFacility() != null && !bed.getFacility().equals("")){
                bedListDesc.append(bed.getFacility() + " " + bed.getDepartment() + " " + bed.getRoomNo() + " " + bed.getBedNo());
            } else {
                bedListDesc.append(bed.getDepartment() + " " + bed.getRoomNo() + " " + bed.getBedNo());
            }
            if (iterator.hasNext()) {
                bedListDesc.append(", ");
            } else {
                String poiStr = ",";
                if (bedListDesc.substring(bedListDesc.length()).equals(poiStr)){
                    bedListDesc.deleteCharAt(bedListDesc.length());
                }
            }
        }
        s = bedListDesc.toString();
        return s;
    }

    /**
     * Records the current bed selection. Choice type 2 is logged as "Terminal" and split into
     * levels by bits 0x1 and 0x2 of each bed's grade mask; any other type is logged as
     * "ConfigTool" with one flat list.
     */
    public final void logBedSelection(){
        AppSettings settings = AppSettings.instance;
        List<BedInfo> allBed = null;
        try {
            allBed = settings.getSelectedBeds();
        } catch (NullException e) {
            e.printStackTrace();
        }
        int bedSelectType = settings.getChoiceBedType();
        String bedSelectTypeStr;
        String bedListStr;
        if (bedSelectType != 2) {
            bedSelectTypeStr = "ConfigTool";
            bedListStr = formatBedList(allBed);
        } else {
            bedSelectTypeStr = "Terminal";
            ArrayList<BedInfo> one = new ArrayList<BedInfo>();
            ArrayList<BedInfo> two = new ArrayList<BedInfo>();
            for (int i = 0; i < allBed.size(); i++) {
                BedInfo bi =  allBed.get(i);
                // A bed with mask 3 is listed under both levels, and one with mask 0 under
                // neither.
                if ((bi.getGradeIndexMask() & 0x1) != 0){
                    one.add(bi);
                }
                if ((bi.getGradeIndexMask() & 0x2) != 0){
                    two.add(bi);
                }
            }
            StringBuilder levelDesc = new StringBuilder();
            levelDesc.append("Level one -> [");
            levelDesc.append(formatBedList(one));
            levelDesc.append("]");
            levelDesc.append(" ");
            levelDesc.append(",");
            levelDesc.append("Level two -> [");
            levelDesc.append(formatBedList(two));
            levelDesc.append("]");
            bedListStr = levelDesc.toString();
        }
        // With one level-one bed the text reads "Bed selection type is:Terminal, Selected bed:
        // Level one -> [ICU 101 3] ,Level two -> []."
        StringBuilder bedListStrBuilder = new StringBuilder();
        bedListStrBuilder.append("Bed selection type is:");
        bedListStrBuilder.append(bedSelectTypeStr);
        bedListStrBuilder.append(", ");
        bedListStrBuilder.append("Selected bed: ");
        bedListStrBuilder.append(bedListStr);
        bedListStrBuilder.append(".");
        String selectedBedsStr = bedListStrBuilder.toString();
        writeAuditLog(AuditLogType.ALARMMANAGER, selectedBedsStr);
    }
    /**
     * Logs the stored exclusive mode flag as it is when called, so the call belongs after the
     * setting has been saved.
     */
    public final void logExclusiveMode(){
        boolean is_exc = AppSettings.instance.isExclusiveModeEnabled();
        String s;
        if (is_exc) {
            s = "Enter exclusive mode.";
        } else {
            s = "Exit exclusive mode.";
        }
        writeAuditLog(AuditLogType.SYSTEMCONFIG, s);
    }

}
