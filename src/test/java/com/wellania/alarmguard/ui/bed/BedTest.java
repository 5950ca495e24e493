package com.wellania.alarmguard.ui.bed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.event.SystemEventType;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.IntegrateBedInfo;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;
import com.wellania.alarmguard.ui.account.LoginActivity;
import com.wellania.alarmguard.ui.viewbed.JsInterface;
import com.wellania.alarmguard.ui.viewbed.SingleBedAgentActivity;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import alarm.cache.AlarmCache;
import alarm.ui.bed.BedViewHolder;
import alarm.ui.bed.GroupViewHolder;
import amsserver.AmsServer;
import app.alarm.sync.HandshakeManager;
import app.norvaria.NorvaRiaFragment;
import bedpage.BedListFragment;
import events.SystemEvent;

/** The bed manager, bed search, the single-bed web view and the third-party bed query, from login. */
@RunWith(RobolectricTestRunner.class)
public class BedTest {
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private ActivityController<AlarmGuardMainActivity> main;
    private AmsServer server;

    /** Last in line (priority -1), so the app's own subscribers have had each event first. */
    @Subscribe(priority = -1)
    public void onSystemEvent(SystemEvent event) {
        events.add(event.type);
    }

    /**
     * Ends quiet: the overview's poll stopped, logged out, the main screen destroyed (its tab
     * fragments are shared) and every query answered or timed out, so no event posted from the
     * app's threads is left for the main looper when the next test starts.
     */
    @After
    public void logOut() throws IOException {
        if (main != null) {
            main.pause();
        }
        TestSupport.logOut();
        if (main != null) {
            main.stop().destroy();
        }
        TestSupport.pumpUntil("queries settled", 8, () -> TestSupport.pendingQueries() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (server != null) {
            TestSupport.stopStandIn(server);
        }
    }

    @Test
    public void followingABedInTheBedManagerAddsItToTheOverview() {
        NorvaRiaFragment overview = showOverview(logIn().get());
        // The demo user follows every bed of its departments at level 1: unfollow one, then follow it.
        BedInfo bed = tapInBedManager(overview, "Room No.2-Bed No.2");
        assertFalse(AlarmCache.getInstance().isGradeSelected(bed, 1));
        TestSupport.pumpUntil("unfollowed bed gone from the overview", 5, () -> !shows(overview, bed));

        tapInBedManager(overview, "Room No.2-Bed No.2");
        assertTrue("level 1 grade bit stored", AlarmCache.getInstance().isGradeSelected(bed, 1));
        TestSupport.pumpUntil("followed bed in the overview", 5, () -> shows(overview, bed));
    }

    @Test
    public void searchingABedNumberListsThatBed() {
        NorvaRiaFragment overview = showOverview(logIn().get());
        overview.addButton.performClick();
        BedManagerActivity manager = TestSupport.waitForActivity(BedManagerActivity.class, 5);
        RecyclerView pageList = page(manager).getView().findViewById(R.id.recyclerView);
        TestSupport.pumpUntil("department beds", 5, () -> bedRow(pageList, "Room No.2-Bed No.3") != null);

        shadowOf(manager).clickMenuItem(R.id.action_search);
        SearchBedActivity search = TestSupport.waitForActivity(SearchBedActivity.class, 5);
        search.searchEdit.setText("bed no.3");
        assertNotNull(bedRow(search.recyclerView, "Room No.2-Bed No.3"));
        assertNull("other bed numbers are left out", bedRow(search.recyclerView, "Room No.2-Bed No.2"));
    }

    @Test
    public void openingABedRowLoadsTheServersPageInTheSharedWebView() throws InterruptedException {
        firstBedRow().messageLayout.performClick();
        ViewBedActivity view = TestSupport.waitForActivity(ViewBedActivity.class, 5);
        ShadowWebView web = shadowOf(AlarmGuardApp.getInstance().getWebView());
        TestSupport.pumpUntil("page loaded", 5, () -> "file:///android_asset/html/demo_single_bed.html".equals(web.getLastLoadedUrl()));

        // The page's close button calls the bridge on the bridge's own thread; the work waits for
        // the UI thread, which then closes the view and blanks the shared WebView.
        Thread page = new Thread(((JsInterface) web.getJavascriptInterface("app"))::jsFinish);
        page.start();
        page.join();
        assertFalse(view.isFinishing());
        TestSupport.pumpUntil("view closed", 2, view::isFinishing);
        assertEquals("", web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void bedViewTitleHoldsTheBedLabel() {
        BedViewHolder row = firstBedRow();
        row.messageLayout.performClick();
        ViewBedActivity view = TestSupport.waitForActivity(ViewBedActivity.class, 5);
        String title = String.valueOf(((Toolbar) view.findViewById(R.id.toolbar)).getTitle());
        assertTrue(title, title.contains(row.bedNoText.getText()));
    }

    /**
     * Empty input gets the query prompt; a second start within a second is refused; the first start,
     * with the link down and no session, connects and goes to the login screen carrying the bed.
     */
    @Test
    public void emptyOrRepeatedThirdPartyQueriesAreRefused() {
        EventBus.getDefault().register(this);
        if (HandshakeManager.INSTANCE.agent.isConnected()) {
            HandshakeManager.INSTANCE.agent.disconnect();
            TestSupport.pumpUntil("link closed", 5, () -> events.contains(SystemEventType.NETWORK_CLOSED));
        }
        SingleBedAgentActivity empty = Robolectric.buildActivity(SingleBedAgentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleBedAgentActivity.class)).setup().get();
        assertEquals(empty.getString(R.string.query_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        TestSupport.useDemoServer();
        SingleBedAgentActivity.lastClickTime = 0; // static: other tests' starts are not this one's
        Robolectric.buildActivity(SingleBedAgentActivity.class, demoBedQuery()).setup();
        SingleBedAgentActivity again = Robolectric.buildActivity(SingleBedAgentActivity.class, demoBedQuery()).setup().get();
        assertEquals(again.getString(R.string.operation_too_often), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());

        LoginActivity login = TestSupport.waitForActivity(LoginActivity.class, 5);
        assertTrue(login.getIntent().getBooleanExtra("loginJump", false));
        assertEquals("Bed No.2", ((IntegrateBedInfo) login.getIntent().getSerializableExtra("integrateBedInfo")).getBedNo());
    }

    /**
     * Logged in at the stand-in AMS server, the query asks for the login state (1/70), then for the
     * bed (1/68): a bed the server holds opens in the bed view, an unknown one gives the failure text.
     */
    @Test
    public void thirdPartyQueryOpensTheBedOrReportsNoSuchBed() throws Exception {
        server = TestSupport.startStandIn();
        main = TestSupport.logInKeepingController(TestSupport.launch(), AlarmGuardMainActivity.class, "demo", "demo");
        SingleBedAgentActivity.lastClickTime = 0;
        Robolectric.buildActivity(SingleBedAgentActivity.class, demoBedQuery()).setup();
        Intent[] view = new Intent[1];
        TestSupport.pumpUntil("bed view", 5, () -> (view[0] = started(ViewBedActivity.class)) != null);
        BedInfo bed = (BedInfo) view[0].getSerializableExtra(ViewBedActivity.BED_INFO);
        assertEquals("ICU Room No.2 Bed No.2", bed.getDepartment() + " " + bed.getRoomNo() + " " + bed.getBedNo());

        SingleBedAgentActivity.lastClickTime = 0;
        SingleBedAgentActivity unknown = Robolectric.buildActivity(SingleBedAgentActivity.class, demoBedQuery().putExtra("bedNo", "Bed No.9")).setup().get();
        TestSupport.pumpUntil("failure", 5, unknown::isFinishing);
        assertEquals(unknown.getString(R.string.query_failed_no_bed), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /**
     * From the overview's add button, taps the bed row with the given label on the first level page,
     * then leaves through the guard build's notice, whose button saves the beds, back to the overview.
     */
    private BedInfo tapInBedManager(NorvaRiaFragment overview, String label) {
        overview.addButton.performClick();
        main.pause(); // the main screen pauses under the bed manager and resumes after it
        BedManagerActivity manager = TestSupport.waitForActivity(BedManagerActivity.class, 5);
        assertEquals("six level tabs for the demo user", 6, manager.tabLayout.getTabCount());
        RecyclerView list = page(manager).getView().findViewById(R.id.recyclerView);
        TestSupport.pumpUntil("department beds", 5, () -> bedRow(list, label) != null);
        GroupViewHolder row = bedRow(list, label);
        boolean followed = row.selectBox.isChecked();
        row.detailLayout.performClick();
        assertEquals(!followed, row.selectBox.isChecked());
        manager.finishActivity();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(manager.isFinishing());
        main.resume();
        return (BedInfo) row.groupItem.getObj();
    }

    private static Intent demoBedQuery() {
        return new Intent(RuntimeEnvironment.getApplication(), SingleBedAgentActivity.class)
                .putExtra("department", "ICU").putExtra("roomNo", "Room No.2").putExtra("bedNo", "Bed No.2");
    }

    private static Intent started(Class<?> type) {
        for (Intent next = TestSupport.nextStarted(); next != null; next = TestSupport.nextStarted()) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Logs in as demo, keeping the main screen's controller so it can be paused and resumed. */
    private ActivityController<AlarmGuardMainActivity> logIn() {
        LoginActivity login = TestSupport.launchToLogin();
        TestSupport.fillLogin(login, "demo", "demo");
        login.loginButton.performClick();
        TestSupport.pumpUntil("main screen", 10, () -> {
            Intent next = TestSupport.peekStarted();
            return next != null && AlarmGuardMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        main = Robolectric.buildActivity(AlarmGuardMainActivity.class, TestSupport.nextStarted()).setup();
        return main;
    }

    /** Logs in, selects the beds tab and returns the first bed row of its overview. */
    private BedViewHolder firstBedRow() {
        NorvaRiaFragment overview = showOverview(logIn().get());
        TestSupport.pumpUntil("overview beds", 5, () -> overview.recyclerView.getChildCount() > 0);
        return (BedViewHolder) overview.recyclerView.getChildViewHolder(overview.recyclerView.getChildAt(0));
    }

    /** Selects the beds tab, as a user would, and returns its overview. */
    private static NorvaRiaFragment showOverview(AlarmGuardMainActivity main) {
        TestSupport.selectBedsTab(main);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main, NorvaRiaFragment.class);
    }

    private static BedListFragment page(FragmentActivity activity) {
        return fragment(activity, BedListFragment.class);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T fragment = TestSupport.fragment(activity, type, Fragment::isResumed);
        if (fragment == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return fragment;
    }

    /** The bed row whose label reads the given text, among the rows on screen. */
    private static GroupViewHolder bedRow(RecyclerView list, String label) {
        TestSupport.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof GroupViewHolder && label.contentEquals(((GroupViewHolder) holder).titleView.getText())) {
                return (GroupViewHolder) holder;
            }
        }
        return null;
    }

    private static boolean shows(NorvaRiaFragment overview, BedInfo bed) {
        for (int i = 0; i < overview.adapter.beds.size(); i++) {
            if (bed.equalDeviceId(overview.adapter.beds.get(i))) {
                return true;
            }
        }
        return false;
    }
}
