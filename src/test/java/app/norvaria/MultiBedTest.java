/*
 * Logs in as demo, taps the beds tab and checks its rows against the bed data of the demo server's
 * 1/57 replies. This test instance subscribes to EventBus for each test and keeps only the latest
 * such reply in lastData. The tests compare rows and the alarm list dialog with it. One test makes
 * the server push alarms until one bed has several.
 */
package app.norvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.NorvaRiaItem;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import alarm.client.DemoDataSeeder;
import alarm.ui.bed.BedViewHolder;
import app.alarm.graphics.ParamItem;
import app.bed.BedViewHelper;
import events.DataEvent;

/** The beds tab of the AlarmGUARD build against the demo server, from login. */
@RunWith(RobolectricTestRunner.class)
public class MultiBedTest {
    /**
     * Kept so that logOut can pause, stop and destroy the main screen. It stays null when bedsTab
     * never ran, and logOutAndEnd then skips it.
     */
    private ActivityController<AlarmGuardMainActivity> mainScreen;

    /** The bed data of the demo server's last 1/57 reply. */
    private volatile List<NorvaRiaItem> lastData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(DataEvent event) {
        // Other data events are ignored. The payload cast is unchecked, so a wrong element type
        // would fail only where the items are read.
        if (event.classId == 1 && event.functionId == 57) {
            lastData = (List<NorvaRiaItem>) event.payload;
        }
    }

    @Before
    public void listen() {
        // The bus is a singleton that outlives the test, so the unregister in logOut must pair
        // with this.
        EventBus.getDefault().register(this);
    }

    /**
     * Logs out; the host then ends the main screen the logout finished, and, as Robolectric makes
     * a new Application for each test while the singletons stay, the listeners the previous
     * Application registered go, as they would with its process.
     */
    @After
    public void logOut() throws ReflectiveOperationException {
        EventBus.getDefault().unregister(this);
        // This class never starts the service, so there is no service to stop.
        TestSupport.logOutAndEnd(null, mainScreen);
    }

    /** Logs in and taps the beds tab. */
    private NorvaRiaFragment bedsTab() {
        mainScreen = TestSupport.logInKeepingController(TestSupport.launchToLogin(), AlarmGuardMainActivity.class, "demo", "demo");
        FragmentActivity main = mainScreen.get();
        TestSupport.selectBedsTab(main);
        // A NorvaRiaFragment that is held but not resumed is passed over, so the one returned is
        // the one showing.
        NorvaRiaFragment overview = TestSupport.fragment(main, NorvaRiaFragment.class, Fragment::isResumed);
        if (overview == null) {
            throw new AssertionError("the beds tab is not showing");
        }
        return overview;
    }

    private static BedViewHolder row(NorvaRiaFragment overview, int position) {
        // Returns null while that position is not laid out, so callers check for null before using
        // it.
        return (BedViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static BedViewHolder firstShown(NorvaRiaFragment overview) {
        // This is the first row on screen, not adapter position 0 once the list has scrolled. It
        // is null before any row is laid out.
        View child = overview.recyclerView.getChildAt(0);
        return child == null ? null : (BedViewHolder) overview.recyclerView.getChildViewHolder(child);
    }

    /**
     * Matches the row's bed by device id. It needs lastData set and returns null when the last
     * reply has no item for that bed.
     */
    private NorvaRiaItem dataOf(BedViewHolder row) {
        for (NorvaRiaItem item : lastData) {
            if (item.getBedInfo().equalDeviceId(row.bed)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void bedsTabListsTheDemoBedsWithTheirLiveParameters() {
        NorvaRiaFragment overview = bedsTab();
        // The count must also be above zero, or an empty adapter and an empty seeder list would
        // match.
        TestSupport.pumpUntil("beds listed", 10, () -> overview.adapter.getItemCount() > 0
                && overview.adapter.getItemCount() == DemoDataSeeder.instance.bedList.size());
        // Waits for both a reply and a bound row, because dataOf below reads lastData.
        TestSupport.pumpUntil("parameters", 10, () -> lastData != null && firstShown(overview) != null
                && firstShown(overview).norvaRiaItem != null);
        BedViewHolder first = firstShown(overview);
        assertEquals(first.bed.getDepartment(), first.departText.getText().toString());
        assertEquals(BedViewHelper.getBedLabel(first.bed), first.bedNoText.getText().toString());
        assertEquals(BedViewHelper.getMaskedName(first.bed), first.nameText.getText().toString());
        assertEquals(View.VISIBLE, first.paramFrame.getVisibility());
        List<?> values = dataOf(first).getParameters();
        assertFalse(first.paramView.paramDrawUnits.isEmpty());
        for (Object unit : first.paramView.paramDrawUnits) {
            // Each drawn unit's main value must be one of the values that the last reply sent for
            // this bed.
            assertTrue("a value the last 1/57 sent for this bed", values.contains(((ParamItem) unit).data.main));
        }
    }

    @Test
    public void bedWithSeveralAlarmsOpensTheirList() throws Exception {
        NorvaRiaFragment overview = bedsTab();
        TestSupport.pumpUntil("beds listed", 10, () -> overview.adapter.getItemCount() > 0);
        // The demo server pushes alarms to random beds until one bed has several.
        long end = System.currentTimeMillis() + 30_000;
        while (severalAlarms() == null) {
            assertTrue("no bed got several alarms", System.currentTimeMillis() < end);
            int pushed = DemoDataSeeder.instance.departmentList.size();
            TestSupport.pushAlarmNow();
            // A push is taken as done once the seeder's department list has grown past its size
            // before the push.
            TestSupport.pumpUntil("a pushed alarm", 5, () -> DemoDataSeeder.instance.departmentList.size() > pushed);
            // Clearing lastData makes the next check read a reply sent after this push, not an
            // older one.
            lastData = null;
            TestSupport.pumpUntil("the next 1/57", 5, () -> lastData != null);
        }
        NorvaRiaItem bed = severalAlarms();
        int position = 0;
        while (!overview.adapter.getBed(position).equalDeviceId(bed.getBedInfo())) {
            position++;
        }
        overview.recyclerView.scrollToPosition(position);
        // A copy that the lambda can capture, since position was reassigned in the loop.
        int at = position;
        // The row's bound data can lag behind the reply, so this waits until the row itself holds
        // several alarms.
        TestSupport.pumpUntil("the row shows several alarms", 10, () -> row(overview, at) != null
                && row(overview, at).norvaRiaItem != null && row(overview, at).norvaRiaItem.getAlarms().size() > 1);
        BedViewHolder row = row(overview, at);
        assertEquals(View.VISIBLE, row.moreIcon.getVisibility());

        row.alarmLayout.performClick();
        AlarmListDialog dialog = (AlarmListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(BedViewHelper.getBedLabel(row.bed), dialog.tvBedNo.getText().toString());
        // Sets ignore order and duplicates, so the next line also compares the counts.
        assertEquals(tags(row.norvaRiaItem.getAlarms()), tags(dialog.adapter.items));
        assertEquals(row.norvaRiaItem.getAlarms().size(), dialog.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Returns the first bed in the last reply with more than one alarm. It returns null when there
     * is no reply yet or no such bed.
     */
    private NorvaRiaItem severalAlarms() {
        if (lastData != null) {
            for (NorvaRiaItem item : lastData) {
                if (item.getAlarms().size() > 1) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Each element must be an Alarm, or the cast throws.
     */
    private static Set<Integer> tags(List<?> alarms) {
        Set<Integer> tags = new HashSet<>();
        for (Object alarm : alarms) {
            tags.add(((Alarm) alarm).getTag());
        }
        return tags;
    }
}
