/*
 * Shows Alarm objects from items as a RecyclerView list, one inflated row each. onCreateViewHolder
 * inflates the row layout and fills an AlarmItemHolder's view fields; onBindViewHolder then
 * colours the row from the alarm and decides which of the more icon and the two reset icons show.
 * Every bind sets each of those views' visibility, so a recycled row carries nothing over from the
 * alarm it showed before.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bed.ViewUtilsKt;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.ui.ActionClickListener;

import java.util.LinkedList;

public final class AlarmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Raw list read by position; onBindViewHolder casts each entry to Alarm, so anything else stored
   * here fails only at bind time.
   */
  public final LinkedList items = new LinkedList();
  public final BedDialogListener clickListener;
  
  public AlarmListAdapter(BedDialogListener clickListener) {
    this.clickListener = clickListener;
  }
  
  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Alarm alarm = (Alarm) items.get(position);
    AlarmItemHolder viewHolder = (AlarmItemHolder) holder;
    // The background comes in two steps: a display priority is worked out from the alarm, then the
    // drawable is chosen from the alarm and that priority.
    int priority = ViewUtilsKt.getAlarmDisplayPriority(alarm);
    int resourceId = ViewUtilsKt.selectAlarmLevelDrawable(alarm, priority);
    holder.itemView.setBackgroundResource(resourceId);

    viewHolder.titleView.setText(alarm.getText());
    viewHolder.titleView.setTextColor(alarm.getTextColor());
    // INVISIBLE keeps the icon's space in the layout while it is hidden.
    if ((alarm.getAlarmType() != 3 && alarm.getAlarmSource() == 1)) {
      viewHolder.moreIcon.setVisibility(View.VISIBLE);
    } else {
      viewHolder.moreIcon.setVisibility(View.INVISIBLE);
    }

    // Tags 2 to 5 hide both reset icons whatever the reset state; any other tag falls through to
    // the reset check.
    if ((alarm.getTag() == 2) || (alarm.getTag() == 3)
            || (alarm.getTag() == 4) || alarm.getTag() == 5) {
      viewHolder.resetTransparentView.setVisibility(View.GONE);
      viewHolder.resetHighlightView.setVisibility(View.GONE);
    } else {
      // A reset alarm shows exactly one reset icon: priority above 3, say 4, shows the transparent
      // one, while 3 or below shows the highlighted one; an alarm not reset shows neither.
      if (alarm.isReset()) {
        //显示已消除图标
        if (alarm.getAlarmPriority() > 3) {
          viewHolder.resetTransparentView.setVisibility(View.VISIBLE);
          viewHolder.resetHighlightView.setVisibility(View.GONE);
        } else {
          viewHolder.resetTransparentView.setVisibility(View.GONE);
          viewHolder.resetHighlightView.setVisibility(View.VISIBLE);
        }
      } else {
        viewHolder.resetTransparentView.setVisibility(View.GONE);
        viewHolder.resetHighlightView.setVisibility(View.GONE);
      }
    }
    //点击事件
    holder.itemView.setOnClickListener(new ActionClickListener(this, 2, alarm));
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_alarm_list, parent, false);
    AlarmItemHolder viewHolder = new AlarmItemHolder(view);
    viewHolder.titleView = view.findViewById(R.id.tv_alarm_title);
    viewHolder.moreIcon = view.findViewById(R.id.img_alarm_more);
    viewHolder.resetTransparentView = view.findViewById(R.id.alarm_reset_transparent);
    viewHolder.resetHighlightView = view.findViewById(R.id.alarm_reset_highlight);
    // Both reset icons start hidden until onBindViewHolder binds an alarm.
    viewHolder.resetHighlightView.setVisibility(View.GONE);
    viewHolder.resetTransparentView.setVisibility(View.GONE);
    return viewHolder;
  }
  
}
