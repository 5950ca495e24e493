package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import alarm.cache.AppSettings;
import amsserver.AmsServer;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.account.LoginActivity;

/**
 * Stand-in for the Android device that runs the app (the README's start command): Robolectric
 * creates the real Application from the manifest, the server address setting is pointed at a
 * server (the in-app demo server, 127.0.0.1, unless -Dserver=address[:port] names another, or
 * -DamsServer=port starts the stand-in AMS server on that loopback port), the device's user has
 * granted the notification permission, Do Not Disturb access and the battery exemption the welcome
 * screen checks, and the launcher Activity starts. With -Dlogin=user/password the user types
 * these (and the auth code the screen shows, when it asks for one) into the login screen and taps
 * its button. It pumps the main looper in real time, starts the Activities the
 * app asks for, and prints which Activity is in front and the texts its views show each time that
 * changes. It runs for -Dseconds (default 15). It does the host's part and no more.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException, IOException {
        Application app = RuntimeEnvironment.getApplication();
        Integer amsServer = Integer.getInteger("amsServer");
        String[] server = (amsServer != null ? "127.0.0.1:" + amsServer : System.getProperty("server", "127.0.0.1")).split(":");
        if (amsServer != null) {
            // the stand-in AMS server speaks plain ws
            new AmsServer(amsServer);
            AppSettings.instance.preferences.putBoolean("ssl_switch", false);
        }
        AppSettings.instance.preferences.putString("ServerAddr", server[0]);
        AppSettings.instance.preferences.putString("ServerPort", server.length > 1 ? server[1] : "");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        String[] login = System.getProperty("login", "").split("/", 2);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> started = new ArrayList<>();
        started.add(start(launch));
        long end = System.currentTimeMillis() + 1000L * Long.getLong("seconds", 15);
        String shown = "";
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started.add(start(next));
            }
            Activity front = null;
            for (ActivityController<? extends Activity> controller : started) {
                if (!controller.get().isFinishing()) {
                    front = controller.get();
                }
            }
            String screen = front == null ? "(no activity)" : front.getClass().getSimpleName()
                    + texts(front.getWindow().getDecorView());
            if (front instanceof LoginActivity && login.length == 2) {
                // the auth code, when the screen asks for one, is typed as its image shows it
                LoginActivity form = (LoginActivity) front;
                CharSequence code = form.findViewById(R.id.imgView_auth_code).getContentDescription();
                if (!form.extraInput.isShown() || code != null) {
                    form.userNameInput.setText(login[0]);
                    form.passwordInput.setText(login[1]);
                    form.extraInput.setText(code);
                    form.loginButton.performClick();
                    login = new String[0];
                }
            }
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
            Thread.sleep(100);
        }
    }

    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
