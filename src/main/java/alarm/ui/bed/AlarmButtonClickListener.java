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

/**
 * Handles one alarm-card button, chosen by action: 0 accept, 1 forward, 2 open the bed view,
 * anything else confirm. Each action does nothing until the holder has a listener and a bound
 * GradeAlarm. The listener is cast to CurrentAlarmFragment, so another AlarmActionListener
 * implementation throws ClassCastException.
 */
public final class AlarmButtonClickListener implements View.OnClickListener {
    public final int action;
    public final AlarmDetailViewHolder holder;

    public AlarmButtonClickListener(AlarmDetailViewHolder alarmDetailViewHolder, int i) {
        this.action = i;
        this.holder = alarmDetailViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AlarmDetailViewHolder alarmDetailViewHolder = this.holder;
                if (alarmDetailViewHolder.listener != null
                        && alarmDetailViewHolder.gradeAlarm != null) {
                    // In FDA mode, accept, forward and confirm first show a prompt; the dialog
                    // callback carries out the action. Otherwise the action runs at once.
                    if (AlarmGuardApp.getInstance().isFDA()) {
                        alarmDetailViewHolder.showPromptDialog("Are you sure to accept.", new AlarmCache(alarmDetailViewHolder, 28));
                        return;
                    }
                    alarmDetailViewHolder.confirmAlarmAction();
                    return;
                }
                return;
            case 1:
                AlarmDetailViewHolder alarmDetailViewHolder2 = this.holder;
                if (alarmDetailViewHolder2.listener != null
                        && alarmDetailViewHolder2.gradeAlarm != null) {
                    if (AlarmGuardApp.getInstance().isFDA()) {
                        alarmDetailViewHolder2.showPromptDialog("Are you sure to forward.", () -> ((CurrentAlarmFragment) alarmDetailViewHolder2.listener).showForwardFailedDialog(
                                alarmDetailViewHolder2.gradeAlarm.getBedInfo(), alarmDetailViewHolder2.gradeAlarm.getAlarm(), alarmDetailViewHolder2.gradeAlarm.getmAlarmHandlerLevel()));
                        return;
                    }
                    AlarmActionListener alarmActionListener = alarmDetailViewHolder2.listener;
                    BedInfo bedInfo = alarmDetailViewHolder2.gradeAlarm.getBedInfo();
                    Alarm alarm = alarmDetailViewHolder2.gradeAlarm.getAlarm();
                    int alarmHandlerLevel = alarmDetailViewHolder2.gradeAlarm.getmAlarmHandlerLevel();
                    ((CurrentAlarmFragment) alarmActionListener).showForwardFailedDialog(bedInfo, alarm, alarmHandlerLevel);
                    return;
                }
                return;
            case 2:
                AlarmDetailViewHolder alarmDetailViewHolder3 = this.holder;
                AlarmActionListener alarmActionListener2 = alarmDetailViewHolder3.listener;
                if (alarmActionListener2 != null) {
                    GradeAlarm gradeAlarm = alarmDetailViewHolder3.gradeAlarm;
                    if (gradeAlarm != null) {
                        BedInfo bedInfo2 = gradeAlarm.getBedInfo();
                        Alarm alarm2 = alarmDetailViewHolder3.gradeAlarm.getAlarm();
                        CurrentAlarmFragment currentAlarmFragment = (CurrentAlarmFragment) alarmActionListener2;
                        ViewBedActivity.startViewBedActivity(currentAlarmFragment.getContext(), bedInfo2, alarm2);
                        return;
                    }
                    return;
                }
                return;
            default:
                AlarmDetailViewHolder alarmDetailViewHolder4 = this.holder;
                if (alarmDetailViewHolder4.listener != null
                        && alarmDetailViewHolder4.gradeAlarm != null) {
                    if (AlarmGuardApp.getInstance().isFDA()) {
                        alarmDetailViewHolder4.showPromptDialog("Are you sure to confirm.", new AlarmActionRunner(alarmDetailViewHolder4));
                        return;
                    }
                    AlarmActionListener alarmActionListener3 = alarmDetailViewHolder4.listener;
                    alarmDetailViewHolder4.gradeAlarm.getBedInfo();
                    Alarm alarm3 = alarmDetailViewHolder4.gradeAlarm.getAlarm();
                    alarmDetailViewHolder4.gradeAlarm.getmAlarmHandlerLevel();
                    CurrentAlarmFragment currentAlarmFragment2 = (CurrentAlarmFragment) alarmActionListener3;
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
