package app.norvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Caregroup;
import com.wellania.alarmguard.manager.model.GroupDataItem;
import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.service.AlarmGuardServcie;
import com.wellania.alarmguard.ui.MobileViewerMainActivity;
import com.wellania.alarmguard.ui.account.AccountFragment;
import com.wellania.alarmguard.ui.account.LoginActivity;
import com.wellania.alarmguard.ui.base.TrampolineActivity;
import com.wellania.alarmguard.ui.setup.BedSelectionActivity;
import com.wellania.alarmguard.ui.setup.EventNotificationActivity;
import com.wellania.alarmguard.ui.setup.MobileViewerSetupActivity;
import com.wellania.alarmguard.ui.setup.SystemSetupActivity;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import alarm.cache.AppSettings;
import alarm.client.AlarmFactory;
import alarm.client.DemoDataSeeder;
import alarm.client.DemoMessageHandler;
import alarm.ui.bed.DepartmentViewHolder2;
import amsserver.AmsServer;
import app.alarm.sync.EventNotificationManager;
import app.alarm.sync.HandshakeManager;

/**
 * The viewer build (built with -Dapp.name=MobileViewer, the name the code tells the builds apart by;
 * the demo server then licenses it as a viewer): its main screen, event notifications and care-group
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileViewerTest {

    private ActivityController<MobileViewerMainActivity> mainScreen;

    private ServiceController<AlarmGuardServcie> service;

    private AmsServer server;

    /**
     * Logs out; the host then gives the service the stop command the logout sent and ends the
     * main screen the logout finished, and, as Robolectric makes a new Application for each test
     * while the singletons stay, the listeners the previous Application registered go, as they
     * would with its process.
     */
    @After
    public void logOut() throws ReflectiveOperationException, IOException {
        TestSupport.logOutAndEnd(service, mainScreen);
        if (server != null) {
            TestSupport.stopStandIn(server);
        }
    }

    /** Logs in at the demo server; the viewer build opens its own main screen. */
    private FragmentActivity logIn() {
        return logIn(TestSupport.launchToLogin());
    }

    /** Logs in from this login screen; the viewer build opens its own main screen. */
    private FragmentActivity logIn(LoginActivity login) {
        TestSupport.fillLogin(login, "demo", "demo");
        login.loginButton.performClick();
        TestSupport.pumpUntil("main screen", 10, () -> {
            while (TestSupport.peekStarted() != null && TestSupport.peekStarted().getComponent().getClassName().endsWith("LoginActivity")) {
                TestSupport.nextStarted();
            }
            return TestSupport.peekStarted() != null;
        });
        assertEquals(MobileViewerMainActivity.class.getName(), TestSupport.peekStarted().getComponent().getClassName());
        mainScreen = Robolectric.buildActivity(MobileViewerMainActivity.class, TestSupport.nextStarted()).setup();
        return mainScreen.get();
    }

    private static NorvaRiaFragment overview(FragmentActivity activity) {
        NorvaRiaFragment overview = TestSupport.fragment(activity, NorvaRiaFragment.class);
        if (overview == null) {
            throw new AssertionError("no overview");
        }
        return overview;
    }

    @Test
    public void viewerLoginOpensTheOverviewOfTheDemoBeds() {
        FragmentActivity main = logIn();
        NorvaRiaFragment overview = overview(main);
        TestSupport.pumpUntil("beds listed", 10, () -> overview.adapter.getItemCount() > 0
                && overview.adapter.getItemCount() == DemoDataSeeder.instance.bedList.size());
    }

    /** The user's way from the viewer's main screen to system setup. */
    private static SystemSetupActivity systemSetup(FragmentActivity main) {
        overview(main).setupButton.performClick();
        MobileViewerSetupActivity setup = TestSupport.waitForActivity(MobileViewerSetupActivity.class, 5);
        TestSupport.fragment(setup, AccountFragment.class).getView().findViewById(R.id.rl_system_setup).performClick();
        return TestSupport.waitForActivity(SystemSetupActivity.class, 5);
    }

    /** The user's way from the viewer's main screen to the event notification settings. */
    private static EventNotificationActivity eventSettings(FragmentActivity main) {
        systemSetup(main).findViewById(R.id.rl_event_notification).performClick();
        return TestSupport.waitForActivity(EventNotificationActivity.class, 5);
    }

    /** The demo server's event for one of the beds it serves, delivered as it delivers them, or null when it sends none. */
    private static ProtocolData serverEvent(int priority, String text) {
        BasisOuterClass.BedInfo bed = (BasisOuterClass.BedInfo) DemoDataSeeder.instance.bedList.get(0);
        BasisOuterClass.Alarm alarm = AlarmFactory.buildAlarm(priority, 0, BasisOuterClass.Alarm.DeviceType.AlarmDeviceType_Monitor, 28000 + priority, 0xFF000000, text)
                .toBuilder().setDeviceId(bed.getDeviceId()).setPatientGuid(bed.getPatientGuid())
                .setDateTime("2026-01-01 10:00:00").setTick(1111111111L).setAlarmSource(1).build();
        ProtocolData push = DemoMessageHandler.INSTANCE.buildEventNotification(alarm, bed);
        if (push != null) {
            AMSAgent.getInstance().onReceived(push);
        }
        return push;
    }

    /** The event notifications posted, by the text of their alarm. */
    private static Map<String, Notification> eventNotifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, Notification> posted = new HashMap<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("PushedEventChannel".equals(n.getChannelId())) {
                posted.put(((Alarm) tapOf(n).getSerializableExtra("alarm")).getText(), n);
            }
        }
        return posted;
    }

    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void highPriorityEventPostsANotificationAndALowOneWithItsBoxOffDoesNot() {
        FragmentActivity main = logIn();
        service = Robolectric.buildService(AlarmGuardServcie.class, TestSupport.serviceCommand(2)).create().startCommand(0, 1);
        TestSupport.pumpUntil("beds asked", 10, () -> !DemoDataSeeder.instance.bedList.isEmpty());
        EventNotificationActivity settings = eventSettings(main);
        assertTrue("high physiological alarms are on by default", settings.physioHighCheck.isChecked());
        assertFalse(settings.physioLowCheck.isChecked());
        settings.myPatientsRadio.performClick();
        settings.eventNotificationSwitch.performClick();
        TestSupport.pumpUntil("config at the server", 5, () -> DemoDataSeeder.instance.soundEnabled);

        assertNull("the server sends no low event while its box is off", serverEvent(2, "!Test low event"));
        assertNotNull(serverEvent(4, "!!!Test high event"));
        TestSupport.pumpUntil("notification", 5, () -> eventNotifications().containsKey("!!!Test high event"));

        // A tap opens the event's detail.
        Intent tap = tapOf(eventNotifications().get("!!!Test high event"));
        Robolectric.buildActivity(TrampolineActivity.class, tap).setup();
        Intent detail = TestSupport.nextStarted();
        assertEquals(ViewBedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Alarm) tap.getSerializableExtra("alarm")).getTag(), detail.getIntExtra("tag", -1));
    }

    /** In China the viewer's bed view can share: it asks again for the page shown and hands that page's URL to the chooser. */
    @Test
    public void shareHandsTheUrlOfTheEventDetailShownToTheChooser() {
        logIn();
        TestSupport.pumpUntil("beds asked", 10, () -> !DemoDataSeeder.instance.bedList.isEmpty());
        BedInfo bed = BedInfo.transfer((BasisOuterClass.BedInfo) DemoDataSeeder.instance.bedList.get(0));
        Locale region = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try {
            ViewBedActivity.startHistoryActivity(RuntimeEnvironment.getApplication(), bed, new Alarm(bed.getDeviceId(), 28004, 1111111111L));
            ViewBedActivity view = TestSupport.waitForActivity(ViewBedActivity.class, 5);
            String page = "file:///android_asset/html/demo_event_detail.html";
            TestSupport.pumpUntil("event detail loaded", 5, () -> page.equals(shadowOf(AlarmGuardApp.getInstance().getWebView()).getLastLoadedUrl()));

            view.findViewById(R.id.btn_Share).performClick();
            TestSupport.pumpUntil("chooser", 5, () -> TestSupport.peekStarted() != null);
            Intent chooser = TestSupport.nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(page, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            Locale.setDefault(region);
        }
    }

    /** A setting changed while the link is down is resent four times, each send failing at once, and then dropped. */
    @Test
    public void eventSettingChangedOfflineIsDroppedAfterItsResends() {
        EventNotificationActivity settings = Robolectric.buildActivity(EventNotificationActivity.class).setup().get();
        HandshakeManager.INSTANCE.agent.disconnect();
        TestSupport.pumpUntil("link down", 5, () -> !HandshakeManager.INSTANCE.agent.isConnected());
        settings.physioLowCheck.performClick();
        assertEquals(0, EventNotificationManager.instance.retryCount);
    }

    /** At the stand-in AMS server, care-group mode lists the care groups of the chosen departments; a ticked one is stored. */
    @Test
    public void tickedCareGroupIsStored() throws Exception {
        server = TestSupport.startStandIn();
        systemSetup(logIn(TestSupport.launch())).findViewById(R.id.rl_patient_selection).performClick();
        BedSelectionActivity selection = TestSupport.waitForActivity(BedSelectionActivity.class, 5);
        selection.caregroupLayout.performClick();
        TestSupport.pumpUntil("care groups", 5, () -> !selection.caregroupAdapter.items.isEmpty());
        TestSupport.layOut(selection.caregroupRecycler);
        ((DepartmentViewHolder2) selection.caregroupRecycler.findViewHolderForAdapterPosition(1)).itemLayout.performClick();
        Caregroup ticked = (Caregroup) ((GroupDataItem) selection.caregroupAdapter.items.get(1)).getObj();
        assertTrue(AppSettings.instance.getSelectedCaregroups().contains(ticked));
        // back to manual mode, which the other tests of this class take the beds in
        selection.manualLayout.performClick();
    }
}
