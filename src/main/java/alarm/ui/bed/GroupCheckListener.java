/*
 * Applies a department checkbox in BedListAdapter to every bed of its group: it sets each bed's
 * follow state to match, shows a toast when the cache refuses with NorvaRiaOvertopMaxException,
 * then rebinds every row.
 */
package alarm.ui.bed;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.NorvaRiaOvertopMaxException;
import com.wellania.alarmguard.manager.model.BedInfo;

public final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final BedListAdapter owner;
  
  public final BedInfo bed;

  public final AlarmItemViewHolder holder;
  
  public GroupCheckListener(BedListAdapter owner, AlarmItemViewHolder holder, BedInfo bed) {
    this.owner = owner;
    this.holder = holder;
    this.bed = bed;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    BedListAdapter bedListAdapter = this.owner;

    holder.selectBox.setChecked(checked);
    
    try {
      BedListAdapter.setFollowForFacility(bedListAdapter, bed, checked);
    } catch (NorvaRiaOvertopMaxException e) {
      android.support.v4.media.session.ToastUtil.showMessage(Toast.LENGTH_SHORT, button.getContext(),
              button.getResources().getString(R.string.norvaria_max));
    }
    // Rebinding runs even after a refusal, so the title box and bed boxes show what the filter
    // holds.
    bedListAdapter.notifyDataSetChanged();
  }
}
