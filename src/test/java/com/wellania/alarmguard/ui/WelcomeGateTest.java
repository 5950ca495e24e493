package com.wellania.alarmguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.ConnectState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start's privacy and permission gate, in a process of its own (nothing connected before). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGateTest {

    @Test
    public void withoutTheNotificationPermissionNothingConnectsAndNoLoginOpens() {
        TestSupport.useDemoServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The network tick starts after five seconds and, for a dropped link, reconnects two later.
        TestSupport.pumpFor(9000);
        assertEquals(ConnectState.IDLE, AMSAgent.getInstance().getConnectState());
        assertNull(TestSupport.peekStarted());
    }
}
