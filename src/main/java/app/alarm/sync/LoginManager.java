/*
 * Turns class 1 login and account messages from the service into EventBus posts and records a
 * successful login. Most functions are forwarded as DataEvents. A login response is also posted on
 * its own, and this registered instance receives it in onLoginRes on the main thread to save the
 * user. A forced logout is forwarded as a Notification and acknowledged.
 */
package app.alarm.sync;

import com.wellania.alarmguard.manager.model.Notification;
import com.wellania.alarmguard.manager.model.User;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.AccountOuterClass;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.LoginOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import alarm.cache.AppSettings;
import events.DataEvent;
import util.DepartmentJson;

public final class LoginManager extends ProtocolClient {
    public static final LoginManager instance;

    /**
     * Starts false and is set true by a successful login response.
     */
    public boolean loggedIn;

    static {
        LoginManager manager = new LoginManager();
        manager.loggedIn = false;
        // Registration routes the LoginRes posted by onReceived into onLoginRes.
        EventBus.getDefault().register(manager);
        instance = manager;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onLoginRes(LoginOuterClass.LoginRes response) {
        BasisOuterClass.User userp = response.getUser();
        // The User is built before the result is checked, but it is only used on success.
        User user = new User();
        user.setDisplayName(userp.getDisplayName());
        user.setUsername(userp.getUsername());
        user.setFacility(userp.getFacility());
        user.setDepartment(userp.getDepartment());
        user.setUserType(userp.getUserTypeValue());
        user.setRoleType(userp.getRoleTypeValue());
        LoginOuterClass.LoginRes.LoginResultType resultType = response.getResultType();
        // Any other result leaves the preferences and loggedIn unchanged.
        if (resultType == LoginOuterClass.LoginRes.LoginResultType.SUCCESS) {
            AppSettings settings = AppSettings.instance;
            String username = user.getUsername();
            // The username and the whole user as JSON are stored under the keys loginUsername and
            // userType.
            settings.preferences.putString("loginUsername", username);
            String userJson = DepartmentJson.toJson(user);
            settings.preferences.putString("userType", userJson);
            this.loggedIn = true;
        }
    }

    @Override
    public void onReceived(ProtocolData data) {
        int classId = data.getClassId();
        int functionId = data.getFunctionId();
        // Messages of any other class, or of an unlisted function, are ignored.
        if (classId == 1) {
            if (functionId == 4) {
                LoginOuterClass.AuthCode msg = (LoginOuterClass.AuthCode)data.getModelObject();
                // Only the code string is forwarded, not the whole message.
                EventBus.getDefault().post(new DataEvent(classId, functionId, msg.getCode()));
            } else if (functionId == 88) {
                LoginOuterClass.AuthCodeImg msg = (LoginOuterClass.AuthCodeImg)data.getModelObject();
                EventBus.getDefault().post(new DataEvent(classId, functionId, msg));
            } else if (functionId == 6) {
                LoginOuterClass.LoginRes resp = (LoginOuterClass.LoginRes)data.getModelObject();
                // Posted on its own for onLoginRes, and again inside a DataEvent for other
                // listeners.
                EventBus.getDefault().post(resp);
                EventBus.getDefault().post(new DataEvent(classId, functionId, resp));
            } else if (functionId == 14) {
                AccountOuterClass.MaintainPasswordRes msg = (AccountOuterClass.MaintainPasswordRes)data.getModelObject();
                EventBus.getDefault().post(new DataEvent(classId, functionId, msg));
            } else if (functionId == 12) {
                AccountOuterClass.ChangePasswordRes msg = (AccountOuterClass.ChangePasswordRes)data.getModelObject();
                EventBus.getDefault().post(new DataEvent(classId, functionId, msg));
            } else if (functionId == 9) {
                LoginOuterClass.PassiveLogoutReq req = (LoginOuterClass.PassiveLogoutReq)data.getModelObject();
                // The Notification is built from the notification's type, title and content plus
                // the conflicting device name.
                Notification notification = new Notification(req.getNotification().getTypeValue(), req.getNotification().getTitle(), req.getNotification().getContent(), req.getConflictDeviceName());
                EventBus.getDefault().post(new DataEvent(classId, functionId, notification));
                // acknowledge the forced logout
                this.send((byte)2, classId, 10, data.getSeq());
            }
        }

    }
}
