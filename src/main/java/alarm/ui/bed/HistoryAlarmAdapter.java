/*
 * Lists history alarms, each a HistoryGradeAlarm, in historyAlarms order. Each bind sets the
 * card's background from the alarm's display priority, fills status, text, department, bed label,
 * masked name and time, and then picks the click behaviour. Alarms of type 3 and a fixed set of
 * tags get a hidden icon and a click that toasts the alarm text. All other alarms show the icon
 * and open the bed history view through BedClickListener. Every holder receives the adapter's
 * listener when it is created.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bed.BedViewHelper;
import app.bed.ViewUtilsKt;

import common.DateFormatter;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.HistoryGradeAlarm;

import java.util.LinkedList;

public final class HistoryAlarmAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created empty; its size is the item count.
     */
    public final LinkedList historyAlarms;
    /**
     * Given to each new holder; a normal row gets the bed-opening click only when its holder's
     * listener is non-null.
     */
    public final HistoryListener listener;

    public HistoryAlarmAdapter(HistoryListener listener) {
        this.historyAlarms = new LinkedList();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.historyAlarms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryAlarmHolder historyAlarmHolder = (HistoryAlarmHolder) holder;
        // The holder keeps the bound HistoryGradeAlarm as well as reading its Alarm and bed.
        Alarm alarm = (historyAlarmHolder.alarm = (HistoryGradeAlarm) this.historyAlarms.get(position)).getAlarm();
        BedInfo bedInfo = historyAlarmHolder.alarm.getBedInfo();

        View alarmView = historyAlarmHolder.rootView;
        // Priorities 0, 1 and any unlisted value use level0, 2 uses level1, 3 uses level2, and 4
        // or 5 use level3; for example, priority 4 gives shape_history_alarm_level3.
        int priority = ViewUtilsKt.getAlarmDisplayPriority(alarm);

        int background;
        switch (priority) {
            case 0:
            case 1:
            default:
                background = R.drawable.shape_history_alarm_level0;
                break;
            case 2:
                background = R.drawable.shape_history_alarm_level1;
                break;
            case 3:
                background = R.drawable.shape_history_alarm_level2;
                break;
            case 4:
            case 5:
                background = R.drawable.shape_history_alarm_level3;
        }

        alarmView.setBackgroundResource(background);
        historyAlarmHolder.titleText.setText(historyAlarmHolder.alarm.getAlarmStatusStrId());
        historyAlarmHolder.subtitleText.setText(alarm.getText());
        historyAlarmHolder.topLeftText.setText(bedInfo.getDepartment());
        historyAlarmHolder.topRightText.setText(BedViewHelper.getBedLabel(bedInfo));
        historyAlarmHolder.bottomLeftText.setText(BedViewHelper.getMaskedName(bedInfo));
        // A null date clears the time text.
        if (alarm.getDateTime() != null) {
            historyAlarmHolder.bottomRightText.setText(DateFormatter.format(alarm.getDateTime()));
        } else {
            historyAlarmHolder.bottomRightText.setText("");
        }

        int tag = alarm.getTag();
        int alarmType = alarm.getAlarmType();
        View itemView = historyAlarmHolder.itemView;
        // Type 3 is tested first, so a type-3 alarm with a listed tag still takes action 0. Both
        // toast paths behave the same, because AlarmMoreClickListener ignores the action value.
        if (alarmType == 3) {
            historyAlarmHolder.iconView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(new AlarmMoreClickListener(historyAlarmHolder, alarm, 0));
        } else if (tag == 10654 || tag == 11242 || tag == 566 || tag == 12649 || tag == 17716 || tag == 17718 || tag == 18379) {
            historyAlarmHolder.iconView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(new AlarmMoreClickListener(historyAlarmHolder, alarm, 1));
        } else {
            historyAlarmHolder.iconView.setVisibility(View.VISIBLE);
            // When the listener is null, no click listener is attached in this branch.
            if (historyAlarmHolder.listener != null)
                itemView.setOnClickListener(new BedClickListener(historyAlarmHolder, bedInfo, alarm));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_alarm_history, recyclerView, false);

        HistoryAlarmHolder holder = new HistoryAlarmHolder(view);


        holder.rootView = view.findViewById(R.id.img_alarm);
        holder.titleText = (TextView) view.findViewById(R.id.tv_alarm_status);
        holder.subtitleText = (TextView) view.findViewById(R.id.tv_alarm_title);
        holder.topLeftText = (TextView) view.findViewById(R.id.tv_depart);
        holder.topRightText = (TextView) view.findViewById(R.id.tv_bedNo);
        holder.bottomLeftText = (TextView) view.findViewById(R.id.tv_name);
        holder.bottomRightText = (TextView) view.findViewById(R.id.tv_alarm_time);

        holder.iconView = (ImageView) view.findViewById(R.id.img_alarm_more);
        // Placeholder background and empty texts are set once here; every bind overwrites them.
        holder.rootView.setBackgroundResource(R.drawable.shape_history_alarm_level0);
        holder.titleText.setText("");
        holder.subtitleText.setText("");
        holder.topLeftText.setText("");
        holder.topRightText.setText("");
        holder.bottomLeftText.setText("");
        holder.bottomRightText.setText("");
        holder.setOnItemClickListener(listener);

        return holder;
    }
}
