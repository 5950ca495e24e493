/*
 * Holds the text views, icon and root view of one history alarm row together with the
 * HistoryGradeAlarm it shows and a click listener; the constructor fills none of them, so they
 * stay null until set from outside.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellania.alarmguard.manager.model.HistoryGradeAlarm;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryAlarmHolder extends RecyclerView.ViewHolder {
    public TextView bottomLeftText;
    public TextView bottomRightText;
    public HistoryGradeAlarm alarm;

    public TextView titleText;
    public TextView topLeftText;
    public TextView topRightText;
    public TextView subtitleText;

    public ImageView iconView;

    public View rootView;

    public HistoryListener listener;

    public void setOnItemClickListener(HistoryListener listener) {
        this.listener = listener;
    }

    public HistoryAlarmHolder(View view) {
        super(view);
    }
}
