/*
 * Keeps a MultiViewAdapter's selected set in step with a bed's checkbox, and ticks the adapter's
 * select-all box only when the number selected equals the number of items.
 */
package alarm.ui.bed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.wellania.alarmguard.manager.model.BedInfo;

import java.util.HashSet;

public final class BedCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final MultiViewAdapter owner;
  
  public final BedInfo bed;
  
  public BedCheckListener(MultiViewAdapter owner, BedInfo bed) {
    this.owner = owner;
    this.bed = bed;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    MultiViewAdapter multiViewAdapter = this.owner;
    // Only user presses count; checkbox changes made in code, such as during binding, leave the
    // selection alone.
    if (button.isPressed()) {
      HashSet selectedBeds = (HashSet) multiViewAdapter.selected;
      BedInfo bedinfo = this.bed;
      if (checked) {
        selectedBeds.add(bedinfo);
      } else {
        selectedBeds.remove(bedinfo);
      } 
      int selectedCount = selectedBeds.size();
      int total = multiViewAdapter.items.size();
      boolean allSelected = false;
      // For example, 5 selected of 5 items ticks the select-all box, and unticking one leaves 4 of
      // 5 and clears it.
      if (selectedCount == total)
        allSelected = true; 
      CheckBox checkBox = (CheckBox) multiViewAdapter.selectionHolder;
      checkBox.setChecked(allSelected);
    } 
  }
}
