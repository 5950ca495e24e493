package com.wellania.alarmguard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.Query;
import com.wellania.alarmguard.service.AlarmGuardServcie;
import com.wellania.alarmguard.ui.WelcomeActivity;
import com.wellania.alarmguard.ui.account.LoginActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import alarm.cache.AppSettings;
import alarm.client.DemoDataSeeder;
import app.alarm.sync.LoginManager;
import utils.ActivityStack;
import alarm.client.AmsClient;

/** Waiting for the app's threads from a Robolectric test, and the demo server's controls. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Points the server address setting at the in-app demo server, as a user would enter it. */
    public static void useDemoServer() {
        AppSettings.instance.preferences.putString("ServerAddr", "127.0.0.1");
        AppSettings.instance.preferences.putString("ServerPort", "");
    }

    /** Runs the main looper until the condition holds, failing after the given seconds. */
    public static void pumpUntil(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The Activity the app asked to start last, taken off the host's list, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Starts the Activity the app asked for, as the host would, once it has asked for that class. */
    public static <T extends Activity> T waitForActivity(Class<T> type, int seconds) {
        pumpUntil(type.getSimpleName(), seconds, () -> {
            Intent next = peekStarted();
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                nextStarted();
                next = peekStarted();
            }
            return next != null;
        });
        return Robolectric.buildActivity(type, nextStarted()).setup().get();
    }

    /**
     * The device as a user set it up: the permissions and guides the welcome screen asks for are
     * granted, and the server address points at the demo server. Then the launcher starts.
     */
    public static LoginActivity launchToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        useDemoServer();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return waitForActivity(LoginActivity.class, 20);
    }

    /** Types into the login form; the auth code is the one the screen shows, when it asks for one. */
    public static void fillLogin(LoginActivity login, String user, String password) {
        login.userNameInput.setText(user);
        login.passwordInput.setText(password);
        if (login.extraInput.isShown()) {
            pumpUntil("auth code", 5, () -> login.findViewById(com.wellania.alarmguard.R.id.imgView_auth_code).getContentDescription() != null);
            login.extraInput.setText(login.findViewById(com.wellania.alarmguard.R.id.imgView_auth_code).getContentDescription());
        }
    }

    /** Logs in from the login screen and returns the main screen it opens. */
    public static Activity logIn(LoginActivity login, String user, String password) {
        fillLogin(login, user, password);
        login.loginButton.performClick();
        pumpUntil("main screen", 20, () -> peekStarted() != null && !peekStarted().getComponent().getClassName().endsWith("LoginActivity"));
        String name = peekStarted().getComponent().getClassName();
        try {
            return waitForActivity(Class.forName(name).asSubclass(Activity.class), 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes the demo server push its next grade alarm on its next one-second tick. */
    public static void pushAlarmNow() throws ReflectiveOperationException {
        Field client = AMSAgent.class.getDeclaredField("mAMSClient");
        client.setAccessible(true);
        ((AmsClient) client.get(AMSAgent.getInstance())).session.alarmCountdown = 1;
    }

    /**
     * Robolectric makes a new Application for each test while the singletons stay: the listeners
     * the previous Application's onCreate registered and its sticky events go, as they would with
     * its process.
     */
    public static void endProcess() throws ReflectiveOperationException {
        EventBus.getDefault().removeAllStickyEvents();
        for (String name : new String[]{"mAMSystemListeners", "mAMDataListeners"}) {
            Field field = AMSAgent.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Collection<?>) field.get(AMSAgent.getInstance())).clear();
        }
    }

    /** The start of AlarmGuardServcie with this command that the app asked the host for. */
    public static Intent serviceCommand(int command) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedService(); next != null; next = app.getNextStartedService()) {
            if (AlarmGuardServcie.class.getName().equals(next.getComponent().getClassName()) && next.getIntExtra("command", -1) == command) {
                return next;
            }
        }
        throw new AssertionError("the app did not send command " + command);
    }

    /** The query the app has sent and still waits on for this class/function, or null. */
    public static ProtocolData pending(int classId, int functionId) throws ReflectiveOperationException {
        Field field = AMSAgent.class.getDeclaredField("mQueryMap");
        field.setAccessible(true);
        for (Object query : ((Map<?, ?>) field.get(AMSAgent.getInstance())).values()) {
            ProtocolData data = ((Query) query).getData();
            if (data.getClassId() == classId && data.getFunctionId() == functionId) {
                return data;
            }
        }
        return null;
    }

    /** Logs the session out as the app does, and waits until the demo server has taken it. */
    public static void logOut() {
        if (LoginManager.instance.loggedIn) {
            AlarmGuardApp.getInstance().logout();
            pumpUntil("logout", 5, () -> !DemoDataSeeder.instance.showAlerts);
        }
    }

    /** Logs out and lets the screens the logout finished end, so the next login builds its pages anew. */
    public static void logOutAndEndScreens() {
        List<Activity> open = new ArrayList<>(ActivityStack.INSTANCE.activities);
        logOut();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : open) {
            if (!activity.isDestroyed()) {
                host.callActivityOnPause(activity);
                host.callActivityOnStop(activity);
                host.callActivityOnDestroy(activity);
            }
        }
    }

    /**
     * Logs out; the host then gives the service (if the test started it) the stop command the
     * logout sent, ends the main screen the logout finished, as Android would, and the process
     * ends (see endProcess).
     */
    public static void logOutAndEnd(ServiceController<?> service, ActivityController<?> mainScreen) throws ReflectiveOperationException {
        logOut();
        if (service != null) {
            service.withIntent(serviceCommand(3)).startCommand(0, 2).destroy();
        }
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        endProcess();
    }
}
