package alarm.ui.bed;

import android.view.View;

import com.wellania.alarmguard.manager.model.GroupDataItem;

public final class GroupClickListener implements View.OnClickListener {
  public final int mode;
  
  public final BedListAdapter owner;
  
  public final GroupDataItem groupItem;
  
  public final AlarmItemViewHolder holder;
  
  public GroupClickListener(BedListAdapter owner, GroupDataItem groupItem, AlarmItemViewHolder holder, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.groupItem = groupItem;
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view) {
    // Both modes toggle the group's fold. BedListAdapter.onBindViewHolder passes mode 0 from the
    // department text and mode 1 from the fold icon.
    switch (this.mode) {
      case 0: {
        BedListAdapter.toggleFold(this.owner, this.groupItem, this.holder);
        return;
      }
      default: {
        BedListAdapter.toggleFold(this.owner, this.groupItem, this.holder);
        return;
      }
    }
  }
}
