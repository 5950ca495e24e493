/*
 * Lets a SortedList of BedInfo drive BedListAdapter2: it orders beds by facility, department and
 * bed number, and forwards each inserted, removed or changed range straight to the adapter's
 * matching notify call.
 */
package alarm.ui.bed;

import util.StringUtils;

import com.wellania.alarmguard.manager.model.BedInfo;

import androidx.recyclerview.widget.SortedListAdapterCallback;

public final class BedSortedListCallback extends SortedListAdapterCallback<BedInfo> {
  public final BedListAdapter2 adapter;
  
  public BedSortedListCallback(BedListAdapter2 adapter) {
    super(adapter);
    this.adapter = adapter;
  }
  
  @Override
  public final void onRemoved(int position, int count) {
    this.adapter.notifyItemRangeRemoved(position, count);
  }
  
  @Override
  public final void onInserted(int position, int count) {
    this.adapter.notifyItemRangeInserted(position, count);
  }
  
  @Override
  public final void onChanged(int position, int count, Object payload) {
    this.adapter.notifyItemRangeChanged(position, count, payload);
  }
  
  @Override
  public final int compare(BedInfo bedA, BedInfo bedB) {
    // Each key is checked only when the ones before it are equal; bed numbers use
    // StringUtils.compareNatural rather than plain compare.
    int result = StringUtils.compare(bedA.getFacility(), bedB.getFacility());
    if (result == 0) {
      result = StringUtils.compare(bedA.getDepartment(), bedB.getDepartment());
      if (result == 0) {
        String bedNoA = bedA.getBedNo();
        String bedNoB = bedB.getBedNo();
        result = StringUtils.compareNatural(bedNoA, bedNoB);
      }
    }
    return result;
  }
  
  /**
   * areContentsTheSame compares whole beds with equals, while areItemsTheSame compares only device
   * ids.
   */
  @Override
  public final boolean areContentsTheSame(BedInfo bedInfo, BedInfo newBedInfo) {
    return bedInfo.equals(newBedInfo);
  }
  
  @Override
  public final boolean areItemsTheSame(BedInfo oldBedInfo, BedInfo newBedInfo) {
    // Two beds with the same device id count as one item, so SortedList updates that entry in
    // place and uses areContentsTheSame to decide whether to report a change.
    return oldBedInfo.equalDeviceId(newBedInfo);
  }
}
