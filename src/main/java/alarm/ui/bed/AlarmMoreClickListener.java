/*
 * Click listener for a history row that shows the alarm's text in a short toast. Every action
 * value takes the same branch, so action 1 behaves like 0.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.Toast;

import com.wellania.alarmguard.manager.model.Alarm;

public final class AlarmMoreClickListener
        implements View.OnClickListener {
    public final Alarm alarm;
    public final int action;
    public final HistoryAlarmHolder holder;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            default:
                android.support.v4.media.session.ToastUtil.showMessage(Toast.LENGTH_SHORT, holder.itemView.getContext(), alarm.getText());
        }
    }

    public AlarmMoreClickListener(HistoryAlarmHolder holder, Alarm alarm, int action) {
        this.action = action;
        this.holder = holder;
        this.alarm = alarm;
    }
}
