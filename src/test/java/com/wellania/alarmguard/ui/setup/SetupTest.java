package com.wellania.alarmguard.ui.setup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.GroupDataItem;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;
import com.wellania.alarmguard.ui.account.LoginActivity;
import com.wellania.alarmguard.ui.bed.BedManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import alarm.cache.AlarmRepository;
import alarm.cache.AppSettings;
import alarm.ui.bed.DepartmentViewHolder2;
import alarm.ui.bed.SortAdapter;
import amsserver.AmsServer;
import app.alarm.sync.AppUpdateManager;
import app.alarm.sync.AuditLogEntry;
import app.alarm.sync.AuditLogger;
import app.alarm.sync.BedInfoManager;
import app.alarm.sync.BedLayoutManager;

/** The setup screens reached from the login screen and, from a login at the demo server or the stand-in AMS server, the account tab. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    private AmsServer server;

    /** Logs out and lets the finished screens end, so the next login builds its pages anew. */
    @After
    public void logOut() throws IOException {
        TestSupport.logOutAndEndScreens();
        if (server != null) {
            TestSupport.stopStandIn(server);
        }
        System.clearProperty("updateVersion");
        System.clearProperty("updateFile");
    }

    /** Logs in, selects the account tab and taps one of its rows. */
    private void tapAccountRow(int row) {
        TestSupport.openAccountTab().getView().findViewById(row).performClick();
    }

    /** Logs in at the stand-in AMS server and opens system setup from the account tab. */
    private SystemSetupActivity systemSetupAtTheStandIn() throws IOException {
        server = TestSupport.startStandIn();
        TestSupport.openAccountTab(TestSupport.launch()).getView().findViewById(R.id.rl_system_setup).performClick();
        return TestSupport.waitForActivity(SystemSetupActivity.class, 2);
    }

    /** Opens the department list from system setup and returns it once loaded. */
    private static DepartmentActivity departments(SystemSetupActivity system) {
        system.findViewById(R.id.rl_department_selection).performClick();
        DepartmentActivity screen = TestSupport.waitForActivity(DepartmentActivity.class, 2);
        TestSupport.pumpUntil("departments", 5, () -> !screen.departmentAdapter.items.isEmpty());
        return screen;
    }

    /** The row holder of the named department, laid out. */
    private static DepartmentViewHolder2 row(DepartmentActivity screen, String department) {
        int row = -1;
        for (int i = 0; i < screen.departmentAdapter.items.size(); i++) {
            GroupDataItem item = (GroupDataItem) screen.departmentAdapter.items.get(i);
            if (item.getType() == 2 && department.equals(((Department) item.getObj()).getDepartment())) {
                row = i;
            }
        }
        TestSupport.layOut(screen.departmentList);
        return (DepartmentViewHolder2) screen.departmentList.findViewHolderForAdapterPosition(row);
    }

    @Test
    public void chosenDepartmentIsSavedAndItsBedsAreAskedFor() throws Exception {
        // A second session, which starts with the demo's stored beds.
        TestSupport.logIn(TestSupport.launchToLogin(), "demo", "demo");
        logOut();
        tapAccountRow(R.id.rl_system_setup);
        SystemSetupActivity system = TestSupport.waitForActivity(SystemSetupActivity.class, 2);
        DepartmentViewHolder2 picu = row(departments(system), "PICU");
        assertFalse(picu.checkBox.isChecked());
        picu.itemLayout.performClick();
        assertTrue(AppSettings.instance.getDepartments().contains(new Department("", "PICU", false)));
        ((DepartmentActivity) picu.itemView.getContext()).finishActivity();

        // The bed overview asks for the beds of the chosen departments (1/19).
        Robolectric.buildActivity(BedManagerActivity.class).setup();
        TestSupport.pumpUntil("PICU beds", 5, () -> BedInfoManager.instance.bedInfoRes != null
                && BedInfoManager.instance.bedInfoRes.getMyDepartBedInfos().stream().anyMatch(b -> "PICU".equals(b.getDepartment())));

        // Back in the list, the department reply is taken in again and PICU stays chosen.
        assertTrue(row(departments(system), "PICU").checkBox.isChecked());
    }

    /** The sound setup screen, opened from system setup, keeps in its action bar the title it sets. */
    @Test
    public void soundSetupShowsItsOwnTitle() {
        tapAccountRow(R.id.rl_system_setup);
        TestSupport.waitForActivity(SystemSetupActivity.class, 2).findViewById(R.id.rl_alarm_sound).performClick();
        SoundSetupActivity sound = TestSupport.waitForActivity(SoundSetupActivity.class, 2);
        assertEquals(sound.getString(R.string.alarm_sound_setup), String.valueOf(sound.getSupportActionBar().getTitle()));
    }

    /** At the stand-in AMS server, the department the user belongs to is listed checked and cannot be unchecked. */
    @Test
    public void usersOwnDepartmentShowsAsFixed() throws Exception {
        DepartmentActivity screen = departments(systemSetupAtTheStandIn());
        TestSupport.pumpUntil("the user's departments", 5, () -> !AlarmRepository.getInstance().userDepartments.isEmpty());
        DepartmentViewHolder2 icu = row(screen, "ICU");
        assertTrue(icu.checkBox.isChecked());
        assertFalse(icu.checkBox.isEnabled());
        assertTrue(row(screen, "PICU").checkBox.isEnabled());
    }

    /** Logs in and opens account → bed layout → monitor parameters once the default layout is saved. */
    private ParamSortActivity openMonitorParams() {
        tapAccountRow(R.id.rl_patient_view_layout);
        BedLayoutActivity layout = TestSupport.waitForActivity(BedLayoutActivity.class, 2);
        TestSupport.pumpUntil("default layout", 5, () -> {
            try {
                return !AppSettings.instance.getMonitorParams().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        layout.findViewById(R.id.rl_monitor_param).performClick();
        return TestSupport.waitForActivity(ParamSortActivity.class, 2);
    }

    @Test
    public void reorderedParametersAreSaved() throws Exception {
        ParamSortActivity screen = openMonitorParams();
        String first = ((BedLayout.SortItem) screen.adapter.items.get(0)).getName();
        screen.editButton.performClick();
        // A drag of the first item onto the third, as the drag helper reports it.
        screen.adapter.onItemMoved(0, 2);
        screen.finishButton.performClick();
        assertEquals(first, AppSettings.instance.getMonitorParams().stream()
                .filter(item -> item.getOrder() == 2).findFirst().get().getName());
    }

    @Test
    public void pickerListsTheLayoutsParameters() {
        ParamSortActivity screen = openMonitorParams();
        TestSupport.pumpUntil("full layout", 5, () -> BedLayoutManager.instance.layoutState.layout != null);
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add, 0);
        ParamSelectActivity picker = TestSupport.waitForActivity(ParamSelectActivity.class, 2);
        SortAdapter list = (SortAdapter) ((RecyclerView) picker.findViewById(R.id.recycler)).getAdapter();
        assertTrue(list.items.stream().anyMatch(item -> "QT/QTc".equals(((BedLayout.SortItem) item.getObj()).getName())));
    }

    @Test
    public void serverSavedFromTheLoginScreenIsTheOneLoggedInTo() {
        // A new user: no server address yet, SSL on as on a new device, no auth code switch from a handshake.
        AppSettings.instance.preferences.putString("ServerAddr", "");
        AppSettings.instance.preferences.putBoolean("ssl_switch", true);
        AppSettings.instance.preferences.putBoolean("auth_code", false);
        LoginActivity login = TestSupport.launch();
        login.findViewById(R.id.btn_setup).performClick();
        ServerSetupActivity setup = TestSupport.waitForActivity(ServerSetupActivity.class, 2);
        setup.serverAddrInput.setText("127.0.0.1");
        setup.serverPortInput.setText("443");
        setup.finishActivity();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(setup.isFinishing());
        // Connected with the saved address, the login screen shows the demo server's auth code row.
        TestSupport.pumpUntil("auth code row", 5, login.extraInput::isShown);
        assertEquals(AlarmGuardMainActivity.class, TestSupport.logIn(login, "demo", "demo").getClass());
    }

    @Test
    public void badPortIsRefusedAndAGoodAddressIsSaved() {
        TestSupport.launchToLogin();
        ServerSetupActivity screen = Robolectric.buildActivity(ServerSetupActivity.class).setup().get();
        screen.serverAddrInput.setText("127.0.0.1");
        screen.serverPortInput.setText("70000");
        screen.networkTestButton.performClick();
        assertEquals(screen.getString(R.string.server_port_illegal), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppSettings.instance.preferences.getString("ServerPort"));

        screen.serverPortInput.setText("443");
        screen.networkTestButton.performClick();
        assertEquals("443", AppSettings.instance.preferences.getString("ServerPort"));
        TestSupport.pumpUntil("test result", 5, () -> screen.testResultText.isShown());
        assertEquals(screen.getString(R.string.network_test_success), screen.testResultText.getText().toString());
    }

    /**
     * About asks the stand-in AMS server for the version: with no update package given the app is up
     * to date; given one of a newer version, the update prompt shows, and its OK downloads the
     * package and hands it to the installer.
     */
    @Test
    public void versionCheckFindsAnUpdateAndDownloadsIt() throws Exception {
        SystemSetupActivity screen = systemSetupAtTheStandIn();
        // The main screen asks for the version too; the demo server of an earlier test leaves its ask unanswered, and that time-out toasts here.
        TestSupport.pumpUntil("queries settled", 8, () -> TestSupport.pendingQueries() == 0);
        ShadowToast.reset();
        screen.findViewById(R.id.rl_about).performClick();
        TestSupport.pumpUntil("answer", 5, () -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.no_need_update), ShadowToast.getTextOfLatestToast());

        Path apk = Files.write(Files.createTempFile("update", ".apk"), new byte[5000]);
        System.setProperty("updateVersion", "2");
        System.setProperty("updateFile", apk.toString());
        // the phone's shared storage, to which the app has all-files access (the update prompt checks it)
        ShadowEnvironment.addExternalDir("sdcard");
        screen.findViewById(R.id.rl_about).performClick();
        TestSupport.pumpUntil("update prompt", 5, () -> AppUpdateManager.INSTANCE.promptDialog != null && AppUpdateManager.INSTANCE.promptDialog.isShowing());
        AppUpdateManager.INSTANCE.promptDialog.findViewById(R.id.btn_ok).performClick();
        TestSupport.pumpUntil("install", 10, () -> TestSupport.peekStarted() != null && Intent.ACTION_VIEW.equals(TestSupport.peekStarted().getAction()));
        assertEquals("application/vnd.android.package-archive", TestSupport.peekStarted().getType());
        assertArrayEquals(Files.readAllBytes(apk), Files.readAllBytes(new File(screen.getCacheDir(), "app.apk").toPath()));
    }

    @Test
    public void auditEntryWaitsOfflineForAServerThatIsNotTheDemo() throws Exception {
        TestSupport.launchToLogin();
        int port = TestSupport.freePort();
        // A hospital server the device cannot reach: the demo server sends no audit logs at all.
        ServerSetupActivity server = Robolectric.buildActivity(ServerSetupActivity.class).setup().get();
        server.sslSwitch.setChecked(false);
        server.serverPortInput.setText(String.valueOf(port));
        server.networkTestButton.performClick();
        TestSupport.pumpUntil("test result", 5, () -> server.testResultText.isShown());
        assertEquals(server.getString(R.string.network_test_failure), server.testResultText.getText().toString());

        SystemSetupActivity screen = Robolectric.buildActivity(SystemSetupActivity.class).setup().get();
        screen.exclusiveSwitch.setChecked(true);
        assertTrue(AppSettings.instance.isExclusiveModeEnabled());
        AuditLogEntry entry = AuditLogger.INSTANCE.pendingLogs.get(AuditLogger.INSTANCE.pendingLogs.size() - 1);
        assertTrue(entry.detail, entry.detail.startsWith("Enter exclusive mode. (Generation time of offline log: "));
        // The link is gone again when the replay runs: the entries stay queued as they were.
        int queued = AuditLogger.INSTANCE.pendingLogs.size();
        AuditLogger.INSTANCE.onConnected();
        assertEquals(queued, AuditLogger.INSTANCE.pendingLogs.size());
        assertSame(entry, AuditLogger.INSTANCE.pendingLogs.get(queued - 1));
    }
}
