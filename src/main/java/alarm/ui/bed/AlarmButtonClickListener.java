/*
 * Reacts to taps on an alarm card's buttons, with the action fixed at construction: 0 accepts, 1
 * opens the forward dialog, 2 opens the bed view, and any other value marks the alarm handled.
 * Each action reads the holder's listener and gradeAlarm at tap time and does nothing while either
 * is null. When the app reports isFDA, actions 0, 1 and the default hand their work to the
 * holder's prompt dialog as a callback instead of running it at once. The listener is cast to
 * CurrentAlarmFragment, so a holder whose listener is any other AlarmActionListener throws
 * ClassCastException on tap.
 */
package alarm.ui.bed;

import android.view.View;

import alarm.cache.AlarmCache;
import alarm.current.CurrentAlarmFragment;
import app.alarm.sync.AlarmManager2;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

public final class AlarmButtonClickListener implements View.OnClickListener {
    /**
     * MultiViewAdapter passes 0 for the accept button, 1 for forward, 2 for real time and 3 for
     * confirm, so 3 reaches the default branch.
     */
    public final int action;
    public final AlarmDetailViewHolder holder;

    public AlarmButtonClickListener(AlarmDetailViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (holder.listener != null
                        && holder.gradeAlarm != null) {
                    if (AlarmGuardApp.getInstance().isFDA()) {
                        // With FDA, accept passes an AlarmCache built from the holder as the
                        // prompt's callback. Without it, the holder confirms directly.
                        holder.showPromptDialog("Are you sure to accept.", new AlarmCache(holder, 28));
                        return;
                    }
                    holder.confirmAlarmAction();
                    return;
                }
                return;
            case 1:
                if (holder.listener != null
                        && holder.gradeAlarm != null) {
                    if (AlarmGuardApp.getInstance().isFDA()) {
                        // The lambda reads holder.gradeAlarm when it runs, so a holder rebound to
                        // another alarm before the prompt is answered forwards the new alarm.
                        holder.showPromptDialog("Are you sure to forward.", () -> ((CurrentAlarmFragment) holder.listener).showForwardFailedDialog(
                                holder.gradeAlarm.getBedInfo(), holder.gradeAlarm.getAlarm(), holder.gradeAlarm.getmAlarmHandlerLevel()));
                        return;
                    }
                    // The non-FDA path makes the same forward call at once, with values read now.
                    AlarmActionListener alarmActionListener = holder.listener;
                    BedInfo bedInfo = holder.gradeAlarm.getBedInfo();
                    Alarm alarm = holder.gradeAlarm.getAlarm();
                    int alarmHandlerLevel = holder.gradeAlarm.getmAlarmHandlerLevel();
                    ((CurrentAlarmFragment) alarmActionListener).showForwardFailedDialog(bedInfo, alarm, alarmHandlerLevel);
                    return;
                }
                return;
            case 2:
                AlarmActionListener alarmActionListener2 = holder.listener;
                if (alarmActionListener2 != null) {
                    GradeAlarm gradeAlarm = holder.gradeAlarm;
                    if (gradeAlarm != null) {
                        BedInfo bedInfo2 = gradeAlarm.getBedInfo();
                        Alarm alarm2 = holder.gradeAlarm.getAlarm();
                        CurrentAlarmFragment currentAlarmFragment = (CurrentAlarmFragment) alarmActionListener2;
                        // The fragment's context starts the bed view for this alarm's bed and
                        // alarm.
                        ViewBedActivity.startViewBedActivity(currentAlarmFragment.getContext(), bedInfo2, alarm2);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (holder.listener != null
                        && holder.gradeAlarm != null) {
                    if (AlarmGuardApp.getInstance().isFDA()) {
                        holder.showPromptDialog("Are you sure to confirm.", new AlarmActionRunner(holder));
                        return;
                    }
                    AlarmActionListener alarmActionListener3 = holder.listener;
                    holder.gradeAlarm.getBedInfo();
                    Alarm alarm3 = holder.gradeAlarm.getAlarm();
                    holder.gradeAlarm.getmAlarmHandlerLevel();
                    CurrentAlarmFragment currentAlarmFragment2 = (CurrentAlarmFragment) alarmActionListener3;
                    // The fragment's manager is both the lock and the owner of the cache being
                    // changed.
                    AlarmManager2 alarmSyncManager = currentAlarmFragment2.alarmManager;
                    boolean confirmed;
                    // The alarm is marked handled while holding the AlarmManager2 monitor, so it
                    // is serialised with other code synchronised on the same manager. The refresh
                    // happens after the lock is released.
                    synchronized (alarmSyncManager) {
                        confirmed = alarmSyncManager.cache.markHandled(alarm3);
                    }
                    // Refresh only when the alarm was actually confirmed
                    if (confirmed) {
                        currentAlarmFragment2.refreshAlarmList();
                    }
                    return;
                }
                return;
        }
    }
}
