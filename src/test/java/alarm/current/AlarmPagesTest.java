/*
 * Drives the real main screen under Robolectric after a demo/demo login, then checks the alarm tab
 * by pumping the main looper until the demo server's replies show in views, adapters or posted
 * notifications. The helpers build on each other: logIn stores the activity controller, pushAlarm
 * waits for the seeder's bed list, pushes an alarm and waits for its card, card scrolls a row into
 * view and lays it out, and accept clicks a card's accept button and waits for the handled state.
 * Each test gets a fresh instance, so both fields start null, and teardown always receives them.
 */
package alarm.current;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.model.HistoryGradeAlarm;
import com.wellania.alarmguard.service.AlarmGuardServcie;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;
import com.wellania.alarmguard.ui.base.TrampolineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import alarm.client.DemoDataSeeder;
import app.bed.BedViewHelper;

/**
 * The alarm tab after login against the demo server: current alarms, actions, history, busy mode,
 * and the notifications AlarmGuardServcie posts.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmPagesTest {

    /**
     * Set by logIn; the controller is kept, not just the activity, because teardown and the
     * notification test drive the lifecycle themselves (stop, new intent, restart).
     */
    private ActivityController<AlarmGuardMainActivity> mainScreen;

    /**
     * Only the notification test builds the service; in every other test it stays null when
     * teardown passes it on.
     */
    private ServiceController<AlarmGuardServcie> service;

    /**
     * Logs out; the host then gives the service the stop command the logout sent and ends the
     * main screen the logout finished, as Android would.
     */
    @After
    public void logOut() throws ReflectiveOperationException {
        TestSupport.logOutAndEnd(service, mainScreen);
    }

    /**
     * Fails with a clear message here rather than letting a later field access throw
     * NullPointerException.
     */
    private static AlarmFragment alarmTab(FragmentActivity main) {
        AlarmFragment tab = TestSupport.fragment(main, AlarmFragment.class);
        if (tab == null) {
            throw new AssertionError("no alarm tab");
        }
        return tab;
    }

    /** Logs in from the login screen and keeps the main screen's controller, for the host's part. */
    private FragmentActivity logIn() {
        // The controller is kept as well as the activity, because teardown and the notification
        // test need lifecycle control.
        mainScreen = TestSupport.logInKeepingController(TestSupport.launchToLogin(), AlarmGuardMainActivity.class, "demo", "demo");
        return mainScreen.get();
    }

    /** Has the demo server push one more alarm and waits until its card is listed. */
    private static void pushAlarm(CurrentAlarmFragment current) throws Exception {
        // The count before the push lets the wait below tell the new card from cards already
        // listed.
        int before = current.adapter.items.size();
        // The push is held back until the demo seeder holds a non-empty bed list.
        TestSupport.pumpUntil("beds asked", 5, () -> !DemoDataSeeder.instance.bedList.isEmpty());
        TestSupport.pushAlarmNow();
        // Both conditions are needed: the adapter can grow before the RecyclerView has bound a
        // holder for position 0, and callers read views from card(current, 0) right after.
        TestSupport.pumpUntil("alarm card", 5, () -> current.adapter.items.size() > before && card(current, 0) != null);
    }

    /** The card at the position, scrolled into view; null until the list has laid it out. */
    private static View card(CurrentAlarmFragment current, int position) {
        // Idling the main looper after the scroll lets the RecyclerView lay out that row; without
        // it findViewHolderForAdapterPosition can still return null.
        current.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = current.recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Presses accept on the card and waits for the demo server's status (2/5) to mark it. */
    private static void accept(CurrentAlarmFragment current, int position) {
        // The alarm object is held rather than its position, as the wait looks it up again with
        // indexOf in case the list has moved it.
        GradeAlarm alarm = (GradeAlarm) current.adapter.items.get(position);
        card(current, position).findViewById(R.id.btn_accept).performClick();
        TestSupport.pumpUntil("accepted", 5, () -> {
            int at = current.adapter.items.indexOf(alarm);
            // Passes only when the alarm is still listed, its handled flag is set and its card,
            // bound at its current position, shows the handled icon.
            return at >= 0 && alarm.isHandle() && card(current, at) != null
                    && card(current, at).findViewById(R.id.im_alarm_handle).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void pushedAlarmShowsAsCardAndTabCount() throws Exception {
        FragmentActivity main = logIn();
        CurrentAlarmFragment current = alarmTab(main).currentAlarmFragment;
        pushAlarm(current);
        // With one pushed alarm at position 0, its card shows that GradeAlarm's title and bed
        // label, and the tab badge counts one.
        GradeAlarm alarm = (GradeAlarm) current.adapter.items.get(0);
        assertEquals(alarm.getAlarm().getText(), ((TextView) card(current, 0).findViewById(R.id.tv_alarm_title)).getText().toString());
        assertEquals(BedViewHelper.getBedLabel(alarm.getBedInfo()), ((TextView) card(current, 0).findViewById(R.id.tv_bedNo)).getText().toString());
        TextView badge = main.findViewById(R.id.tv_corner_mark);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void acceptSendsTheOperationAndTheCardShowsTheReturnedStatus() throws Exception {
        FragmentActivity main = logIn();
        CurrentAlarmFragment current = alarmTab(main).currentAlarmFragment;
        pushAlarm(current);
        View button = card(current, 0).findViewById(R.id.btn_accept);
        // The button starts enabled; after the accept it is disabled and the badge is hidden, with
        // no unhandled alarm left.
        assertTrue(button.isEnabled());
        accept(current, 0);
        assertFalse(card(current, 0).findViewById(R.id.btn_accept).isEnabled());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_corner_mark).getVisibility());
    }

    @Test
    public void historyListsTheRepliesAndThePriorityFilterNarrowsThem() throws Exception {
        FragmentActivity main = logIn();
        AlarmFragment tab = alarmTab(main);
        CurrentAlarmFragment current = tab.currentAlarmFragment;
        // Alarms until both a high and a lower priority are listed; each is accepted, which the
        // demo server records in its history.
        boolean high = false;
        boolean lower = false;
        while (!high || !lower) {
            pushAlarm(current);
            // Every unhandled card is accepted; i is reset to -1 after each accept so the scan
            // restarts from the top, whatever order the list now has.
            for (int i = 0; i < current.adapter.items.size(); i++) {
                GradeAlarm alarm = (GradeAlarm) current.adapter.items.get(i);
                if (!alarm.isHandle()) {
                    // Priorities at 4 or more count as high here; the filter check below expects
                    // exactly 4 on every row the high filter leaves.
                    high |= alarm.getAlarm().getAlarmPriority() >= 4;
                    lower |= alarm.getAlarm().getAlarmPriority() < 4;
                    accept(current, i);
                    i = -1;
                }
            }
        }
        // Every listed alarm has been accepted by now, so this count is the number of history rows
        // expected.
        int accepted = current.adapter.items.size();

        // Tab 1 shows the history page, held in pages[1].
        tab.tabLayout.getTabAt(1).select();
        HistoryAlarmFragment history = (HistoryAlarmFragment) tab.pages[1];
        TestSupport.pumpUntil("history (2/7 -> 2/9)", 5, () -> history.adapter.getItemCount() == accepted);
        assertFalse(history.refreshLayout.isRefreshing());

        View page = history.getView();
        // Opens the priority picker, chooses high, then taps the header once more before the
        // filtered list is read.
        page.findViewById(R.id.ll_alarm_priority).performClick();
        page.findViewById(R.id.rl_high).performClick();
        page.findViewById(R.id.ll_alarm_priority).performClick();
        List<HistoryGradeAlarm> shown = history.adapter.historyAlarms;
        // Non-empty yet smaller than the full count, because both a high and a lower priority
        // alarm were accepted.
        assertTrue(shown.size() > 0 && shown.size() < accepted);
        for (HistoryGradeAlarm alarm : shown) {
            assertEquals(4, alarm.getAlarm().getAlarmPriority());
        }
    }

    @Test
    public void busyModeShowsItsCountdownAndQuittingEndsIt() {
        FragmentActivity main = logIn();
        AlarmFragment tab = alarmTab(main);
        CurrentAlarmFragment current = tab.currentAlarmFragment;
        // The status text opens a dialog where busy mode is chosen; a second dialog confirms it
        // with its OK button.
        tab.tvStatus.performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        status.findViewById(R.id.tv_busy_mode).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestSupport.pumpUntil("countdown (1/25 -> 1/26)", 5, () -> current.countDownLayout.getVisibility() == View.VISIBLE);
        // The total is read once the countdown is visible; remaining below total minus 1 shows it
        // has ticked at least twice.
        int total = current.countDownView.totalSeconds;
        TestSupport.pumpUntil("countdown ticking", 5, () -> current.countDownView.remainingSeconds < total - 1);
        assertEquals(main.getString(R.string.busy_mode), tab.tvStatus.getText().toString());

        current.quitButton.performClick();
        TestSupport.pumpUntil("busy mode ended", 5, () -> current.connectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, current.countDownLayout.getVisibility());
        assertEquals(main.getString(R.string.connected), tab.tvStatus.getText().toString());
        // After quitting, 1.5 s of main looper time is run; an unchanged value shows the countdown
        // has stopped.
        int left = current.countDownView.remainingSeconds;
        TestSupport.pumpFor(1500);
        assertEquals(left, current.countDownView.remainingSeconds);
    }

    @Test
    public void newAlarmPostsANotificationWhoseTapOpensThatAlarm() throws Exception {
        FragmentActivity main = logIn();
        // Starts the service with the command TestSupport.serviceCommand(2) builds; storing it
        // lets teardown stop it.
        service = Robolectric.buildService(AlarmGuardServcie.class, TestSupport.serviceCommand(2)).create().startCommand(0, 1);
        CurrentAlarmFragment current = alarmTab(main).currentAlarmFragment;
        // The user is on another tab, then leaves the app; two alarms come in meanwhile.
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Pausing and stopping the main screen puts the app in the background before the alarms
        // arrive.
        mainScreen.pause().stop();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int count = 1; count <= 2; count++) {
            // A copy of the loop counter, since the lambda needs an effectively final value.
            int posted = count;
            TestSupport.pumpUntil("beds asked", 5, () -> !DemoDataSeeder.instance.bedList.isEmpty());
            TestSupport.pushAlarmNow();
            // Each push must add exactly one alarm notification.
            TestSupport.pumpUntil("notification " + count, 5, () -> alarmNotifications(notifications).size() == posted);
        }
        // The second alarm in the cache's sorted order is the one tapped, so the reopened page
        // should show position 1.
        List<?> sorted = current.alarmManager.cache.sortedAlarms();
        GradeAlarm secondCard = (GradeAlarm) sorted.get(1);
        Alarm second = secondCard.getAlarm();
        Notification tapped = null;
        for (StatusBarNotification posted : alarmNotifications(notifications)) {
            Intent click = shadowOf(posted.getNotification().contentIntent).getSavedIntent();
            // Each content intent carries its alarm as the serializable extra "alarm", which ties
            // a posted notification to that alarm.
            if (second.equals(click.getSerializableExtra("alarm"))) {
                tapped = posted.getNotification();
            }
        }
        // The notification draws (as the system does, outside the app's screens): its layout shows that alarm's bed and title.
        View drawn = tapped.contentView.apply(main.getApplicationContext(), null);
        assertEquals(BedViewHelper.getBedLabel(secondCard.getBedInfo()), ((TextView) drawn.findViewById(R.id.tv_bedNo)).getText().toString());
        assertEquals(second.getText(), ((TextView) drawn.findViewById(R.id.tv_alarm_title)).getText().toString());

        // Sending the content intent starts TrampolineActivity, which should finish at once after
        // starting the main screen.
        tapped.contentIntent.send();
        TrampolineActivity trampoline = TestSupport.waitForActivity(TrampolineActivity.class, 5);
        assertTrue(trampoline.isFinishing());
        Intent back = TestSupport.nextStarted();
        assertEquals(AlarmGuardMainActivity.class.getName(), back.getComponent().getClassName());
        // The host hands the recorded intent to the existing main screen and brings it back to the
        // front.
        mainScreen.newIntent(back).restart().resume();
        // Half a second of looper time lets the tab switch and the scroll take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Tab 0 is the alarm tab; the screen was left on tab 1.
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        LinearLayoutManager shown = (LinearLayoutManager) current.recyclerView.getLayoutManager();
        // The second card must lie within the visible range.
        assertTrue(shown.findFirstVisibleItemPosition() <= 1 && shown.findLastVisibleItemPosition() >= 1);

        // The page it opened is live: accepting the alarm there shows the returned status.
        accept(current, 1);
    }

    /**
     * Alarm notifications are those with an id of 1000 or more; any other notification the app
     * posts is left out.
     */
    private static List<StatusBarNotification> alarmNotifications(NotificationManager manager) {
        List<StatusBarNotification> alarms = new ArrayList<>();
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getId() >= 1000) {
                alarms.add(posted);
            }
        }
        return alarms;
    }
}
