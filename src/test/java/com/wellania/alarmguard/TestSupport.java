package com.wellania.alarmguard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.ConnectState;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.Query;
import com.wellania.alarmguard.service.AlarmGuardServcie;
import com.wellania.alarmguard.ui.WelcomeActivity;
import com.wellania.alarmguard.ui.account.AccountFragment;
import com.wellania.alarmguard.ui.account.LoginActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import alarm.cache.AppSettings;
import alarm.client.DemoDataSeeder;
import app.alarm.sync.LoginManager;
import utils.ActivityStack;
import alarm.client.AmsClient;
import amsserver.AmsServer;

/** Waiting for the app's threads from a Robolectric test, and the demo server's controls. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Points the server address setting at the in-app demo server, as a user would enter it. */
    public static void useDemoServer() {
        AppSettings.instance.preferences.putString("ServerAddr", "127.0.0.1");
        AppSettings.instance.preferences.putString("ServerPort", "");
        AppSettings.instance.preferences.putBoolean("ssl_switch", true);
    }

    /**
     * Points the server address setting at the stand-in AMS server on this port (SSL off), as a
     * user would enter it; as the server setup screen does then, a link still open is closed.
     */
    public static void useStandIn(int port) {
        AppSettings.instance.preferences.putString("ServerAddr", "127.0.0.1");
        AppSettings.instance.preferences.putString("ServerPort", String.valueOf(port));
        AppSettings.instance.preferences.putBoolean("ssl_switch", false);
        AMSAgent.getInstance().disconnect();
    }

    /** Starts the stand-in AMS server on a free port and points the setting at it. */
    public static AmsServer startStandIn() throws IOException {
        int port = freePort();
        AmsServer server = new AmsServer(port);
        useStandIn(port);
        return server;
    }

    /**
     * Stops the stand-in AMS server after the test has logged out: no address is left for
     * NetworkManager's tick to reconnect to, the link is closed, the queries left unanswered time
     * out, and their events and the close events reach the main thread before the next test starts;
     * the demo state the stand-in shares is reset.
     */
    public static void stopStandIn(AmsServer server) throws IOException {
        DemoDataSeeder.instance.showAlerts = false;
        AppSettings.instance.preferences.putString("ServerAddr", "");
        AMSAgent agent = AMSAgent.getInstance();
        agent.disconnect();
        pumpUntil("disconnect", 5, () -> agent.getConnectState() != ConnectState.CONNECTED && agent.getConnectState() != ConnectState.CONNECTING);
        pumpUntil("queries settled", 8, () -> pendingQueries() == 0);
        pumpFor(500);
        server.shutdown();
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

    /** Runs the main looper for the given milliseconds, as the app's threads work. */
    public static void pumpFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        pumpUntil(millis + " ms", (int) (millis / 1000) + 5, () -> System.currentTimeMillis() > end);
    }

    /** The Activity the app asked to start last, taken off the host's list, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The Activity the app asked to start last, left on the host's list, or null. */
    public static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Starts the Activity the app asked for once it has asked for that class, and returns its controller. */
    public static <T extends Activity> ActivityController<T> waitForController(Class<T> type, int seconds) {
        pumpUntil(type.getSimpleName(), seconds, () -> {
            Intent next = peekStarted();
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                nextStarted();
                next = peekStarted();
            }
            return next != null;
        });
        return Robolectric.buildActivity(type, nextStarted()).setup();
    }

    /** Starts the Activity the app asked for, as the host would, once it has asked for that class. */
    public static <T extends Activity> T waitForActivity(Class<T> type, int seconds) {
        return waitForController(type, seconds).get();
    }

    /**
     * The device as a user set it up: the permissions and guides the welcome screen asks for are
     * granted. Then the launcher starts, and the login screen it opens is returned.
     */
    public static LoginActivity launch() {
        restartMainThreadPoster();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return waitForActivity(LoginActivity.class, 20);
    }

    /**
     * Robolectric empties the main looper when a test ends. An event that a background thread
     * posted just before then loses its message, and EventBus's main-thread poster, still marked
     * active, sends no other: no later main-thread event would arrive. The events it holds go, as
     * they would with the process, and it sends again.
     */
    private static void restartMainThreadPoster() {
        try {
            Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Handler poster = (Handler) posterField.get(EventBus.getDefault());
            Field active = poster.getClass().getDeclaredField("handlerActive");
            Field queue = poster.getClass().getDeclaredField("queue");
            active.setAccessible(true);
            queue.setAccessible(true);
            Method poll = queue.getType().getDeclaredMethod("poll");
            poll.setAccessible(true);
            synchronized (poster) {
                if (active.getBoolean(poster) && !poster.hasMessages(0)) {
                    while (poll.invoke(queue.get(poster)) != null) {
                        // dropped
                    }
                    active.setBoolean(poster, false);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** As launch, with the server address pointing at the demo server first, as a user would enter it. */
    public static LoginActivity launchToLogin() {
        useDemoServer();
        return launch();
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

    /** Logs in from the login screen and returns the controller of the main screen of this class it opens. */
    public static <T extends Activity> ActivityController<T> logInKeepingController(LoginActivity login, Class<T> mainScreen, String user, String password) {
        fillLogin(login, user, password);
        login.loginButton.performClick();
        return waitForController(mainScreen, 10);
    }

    /** The first fragment of this type the activity holds, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity, type, f -> true);
    }

    /** The first fragment of this type the activity holds that meets the condition, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<? super T> condition) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && condition.test(type.cast(f))) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Selects the main screen's beds tab, as a user would. */
    public static void selectBedsTab(Activity main) {
        TabLayout tabs = main.findViewById(com.wellania.alarmguard.R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView caption = tabs.getTabAt(i).getCustomView().findViewById(com.wellania.alarmguard.R.id.tv_caption);
            if (main.getString(com.wellania.alarmguard.R.string.title_norvaria).contentEquals(caption.getText())) {
                tabs.getTabAt(i).select();
            }
        }
    }

    /** Logs in as demo at the demo server, selects the last tab and returns the account page once it shows. */
    public static AccountFragment openAccountTab() {
        return openAccountTab(launchToLogin());
    }

    /** Logs in as demo from this login screen, selects the last tab and returns the account page once it shows. */
    public static AccountFragment openAccountTab(LoginActivity login) {
        FragmentActivity main = (FragmentActivity) logIn(login, "demo", "demo");
        TabLayout tabs = main.findViewById(com.wellania.alarmguard.R.id.tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        pumpUntil("account page", 5, () -> fragment(main, AccountFragment.class) != null && fragment(main, AccountFragment.class).isResumed());
        return fragment(main, AccountFragment.class);
    }

    /** Lays the view out at 1080x1920, as the screen would draw it. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A local port no server listens on now. */
    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Hands the app a server message built from these fields, as the link delivers it. */
    public static void receive(int classId, int functionId, byte type, int seq, Object model) {
        ProtocolData message = new ProtocolData();
        message.setClassId(classId);
        message.setFunctionId(functionId);
        message.setType(type);
        message.setSeq(seq);
        message.setModelObject(model);
        AMSAgent.getInstance().onReceived(message);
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
        for (Object query : queryMap().values()) {
            ProtocolData data = ((Query) query).getData();
            if (data.getClassId() == classId && data.getFunctionId() == functionId) {
                return data;
            }
        }
        return null;
    }

    /** Queries made and not yet answered or timed out, in the agent's query map. */
    public static int pendingQueries() {
        try {
            return queryMap().size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The agent's map of the queries it still waits on. */
    private static Map<?, ?> queryMap() throws ReflectiveOperationException {
        Field field = AMSAgent.class.getDeclaredField("mQueryMap");
        field.setAccessible(true);
        return (Map<?, ?>) field.get(AMSAgent.getInstance());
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
