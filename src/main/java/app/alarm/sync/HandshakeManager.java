/*
 * Opens the server connection and runs the handshake that checks or restores a session. On connect
 * it sends a HandShakeClient as class 1, function 1, carrying the stored device and session ids, a
 * fixed version string, the app type, the device brand and the OS release. A class 1, function 2
 * reply is copied into serverInfo and preferences under a lock. It is then announced as handshake
 * success, as a sticky DataEvent, and as either session connected or session timeout. Connection
 * callbacks become SystemEvents, and a timed-out handshake query posts HANDSHAKE_TIMEOUT.
 */
package app.alarm.sync;

import android.os.Build;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.event.SystemEventType;
import com.wellania.alarmguard.manager.model.HandShakeServer;
import com.wellania.alarmguard.manager.model.User;
import com.wellania.alarmguard.network.AMSSystemEventListener;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.HandShakeOuterClass;
import com.wellania.alarmguard.network.gpb.HandShakeOuterClass.HandShakeClient;

import alarm.cache.AppSettings;
import events.DataEvent;
import events.SystemEvent;
import util.DepartmentJson;
import util.StringUtils;
import org.greenrobot.eventbus.EventBus;

public final class HandshakeManager extends ProtocolClient implements AMSSystemEventListener {

    public HandShakeServer serverInfo;
    public static final HandshakeManager INSTANCE;

    static {
        HandshakeManager manager = new HandshakeManager();
        manager.serverInfo = new HandShakeServer();
        INSTANCE = manager;
    }

    /**
     * Delegates to the agent inherited from ProtocolClient; the handshake follows when the agent
     * calls onConnected.
     */
    public void connect(String server) {
        agent.connect(server);
    }

    public void sendHandshake() {
        AppSettings settings = AppSettings.instance;
        String sessionId = settings.preferences.getString("sessionId");
        String deviceId = settings.preferences.getString("deviceId");
        HandShakeOuterClass.HandShakeClient.Builder builder = HandShakeOuterClass.HandShakeClient.newBuilder();
        // Empty ids are left unset, so a device with no stored session sends neither field.
        if (StringUtils.isNotEmpty(deviceId)) {
            builder.setDeviceId(deviceId);
        }
        if (StringUtils.isNotEmpty(sessionId)) {
            builder.setSessionId(sessionId);
        }
        if (StringUtils.isNotEmpty("01.31.00.01")) {
            builder.setVersion("01.31.00.01");
        }
        // MobileViewer is the default; AlarmGuard is sent only when isAlarmGuardApp is true.
        HandShakeClient.AppType appType = HandShakeClient.AppType.MobileViewer;
        AlarmGuardApp app = AlarmGuardApp.getInstance();
        if (app.isAlarmGuardApp()) {
            appType = HandShakeClient.AppType.AlarmGuard;
        }
        builder.setAppType(appType);
        builder.setSystemModel(Build.BRAND);
        builder.setSystemVersion(Build.VERSION.RELEASE);
        HandShakeClient client = builder.build();
        queryWithData(
                1,
                1,
                protocol.getSeq(),
                client.toByteArray());
    }

    /*
     * 系统事件响应
     */

    @Override
    public void onClosed() {
        EventBus.getDefault().post(new SystemEvent(SystemEventType.NETWORK_CLOSED));
    }

    @Override
    public void onConnectFailure() {
        EventBus.getDefault().post(new SystemEvent(SystemEventType.NETWORK_CONNECT_FAILURE));
    }

    @Override
    public void onConnected() {
        // The handshake request is sent before NETWORK_CONNECTED is posted.
        sendHandshake();
        EventBus.getDefault().post(new SystemEvent(SystemEventType.NETWORK_CONNECTED));
    }

    @Override
    public void onQueryTimeout(int seq, int classId, int functionId) {
        // Only handshake timeouts are reported; timeouts of other queries are ignored here.
        if (classId == 1 &&
            functionId == 1) {
            EventBus.getDefault().post(new SystemEvent(SystemEventType.HANDSHAKE_TIMEOUT));
        }
    }

    /*
     * 网络数据响应
     */

    @Override
    public void onReceived(ProtocolData pd) {

        int classId = pd.getClassId();
        int functionId = pd.getFunctionId();

        if (classId == 1 &&
            functionId == 2) {

            HandShakeOuterClass.HandShakeServer server = (HandShakeOuterClass.HandShakeServer) pd.getModelObject();

            // 填充对象
            synchronized (this) {
                // Locking on the singleton makes these fields and preference writes one update for
                // any reader that locks on the same object.
                serverInfo.setDeviceName(server.getDeviceName());
                serverInfo.setDeviceActived(server.getDeviceActived());
                serverInfo.setLicense(server.getLicense());
                serverInfo.setLogined(server.getLogined());
                serverInfo.setSrvVersion(server.getVersion());
                serverInfo.setSessionId(server.getSessionId());

                // 更新授权码开关状态
                AppSettings settings = AppSettings.instance;
                boolean authCodeSwitch = server.getAuthCodeSwitch();
                // The auth-code switch is overwritten with the server's value on every handshake
                // reply.
                settings.preferences.putBoolean("auth_code", authCodeSwitch);
                // the functions the server licenses to this device, read by AppSettings
                settings.preferences.putInt(server.getLicense(), "license");
                BasisOuterClass.User user = server.getUser();
                User loginuser = new User();
                loginuser.setDisplayName(user.getDisplayName());
                loginuser.setUsername(user.getUsername());
                loginuser.setFacility(user.getFacility());
                loginuser.setDepartment(user.getDepartment());
                loginuser.setUserType(user.getUserTypeValue());
                loginuser.setRoleType(user.getRoleTypeValue());

                // Session管理，缓存会话信息到preference
                String sessionId = serverInfo.getSessionId();
                // The session id just copied into serverInfo is persisted, so the next
                // sendHandshake sends it back.
                AppSettings appsetting = AppSettings.instance;
                appsetting.preferences.putString("sessionId", sessionId);
                String userJson = DepartmentJson.toJson(loginuser);
                // The user is stored as JSON under the key "userType".
                settings.preferences.putString("userType", userJson);
                EventBus.getDefault().post(new SystemEvent(SystemEventType.HANDSHAKE_SUCCESS));
            }

            // Posted sticky, so subscribers that register later still get the latest handshake
            // reply.
            EventBus.getDefault().postSticky(new DataEvent(classId, functionId, server));

            // Both flags must be true; a reply that is logged in but not activated posts
            // SESSION_TIMEOUT and leaves LoginManager's loggedIn unchanged.
            if (server.getLogined() && server.getDeviceActived()) {
                LoginManager.instance.loggedIn = true;
                EventBus.getDefault().post(new SystemEvent(SystemEventType.SESSION_CONNNECTED));
            } else {
                EventBus.getDefault().post(new SystemEvent(SystemEventType.SESSION_TIMEOUT));
            }
        }
    }
}
