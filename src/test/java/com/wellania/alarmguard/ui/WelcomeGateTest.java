package com.wellania.alarmguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.ConnectState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first start's privacy and permission gate, in a process of its own (nothing connected before). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGateTest {

    @Test
    public void withoutTheNotificationPermissionNothingConnectsAndNoLoginOpens() {
        TestSupport.useDemoServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The network tick starts after five seconds and, for a dropped link, reconnects two later.
        TestSupport.pumpFor(9000);
        assertEquals(ConnectState.IDLE, AMSAgent.getInstance().getConnectState());
        assertNull(TestSupport.peekStarted());

        // Agreeing to the permission list asks for the notification permission; back from that, storage (not
        // asked for on Android 13 and later) must not end the app
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_permission_config).performClick();
        TestSupport.pumpFor(500);
        welcome.pause().resume();
        TestSupport.pumpFor(500);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_prompt_title);
        assertTrue(title == null || !app.getString(R.string.permission_storage_apply).contentEquals(title.getText()));
    }
}
