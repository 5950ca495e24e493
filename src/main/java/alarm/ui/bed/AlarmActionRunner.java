package alarm.ui.bed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import alarm.current.CurrentAlarmFragment;
import alarm.current.HistoryAlarmFragment;
import app.alarm.sync.AlarmManager2;

import com.wellania.alarmguard.manager.model.Alarm;

/**
 * The runtime type of owner decides which callback may be invoked. onRefresh() needs a
 * HistoryAlarmFragment and call() needs an AlarmDetailViewHolder; the wrong owner fails the cast.
 */
public final class AlarmActionRunner
        implements ActionCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;

    // Pull-to-refresh callback: reloads the alarm history list.
    @Override
    public void onRefresh() {
        HistoryAlarmFragment fragment = (HistoryAlarmFragment) owner;
        fragment.refreshLayout.setRefreshing(true);
        fragment.alarmStore.query(2, 7, fragment.alarmStore.protocol.getSeq());
    }

    @Override
    public void call() {
        AlarmDetailViewHolder holder = (AlarmDetailViewHolder) owner;
        AlarmActionListener listener = holder.listener;
        holder.gradeAlarm.getBedInfo();
        Alarm alarm = holder.gradeAlarm.getAlarm();
        holder.gradeAlarm.getmAlarmHandlerLevel();
        CurrentAlarmFragment fragment = (CurrentAlarmFragment) listener;
        AlarmManager2 alarmManager = fragment.alarmManager;
        boolean handled;
        // Marking holds the manager's monitor. The alarm list is refreshed only when the cache
        // reports that the alarm was found and marked handled.
        synchronized (alarmManager) {
            handled = alarmManager.cache.markHandled(alarm);
        }
        if (handled)
            fragment.refreshAlarmList();
    }

    public AlarmActionRunner(Object owner) {
        this.owner = owner;
    }
}
