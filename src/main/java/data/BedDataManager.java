package data;

import android.widget.CompoundButton;

import com.wellania.alarmguard.manager.model.BedInfo;

/**
 * A bed row's follow state (GroupViewHolder.rowState, set by BedListAdapter): called when the
 * row's follow box changes, by a tap on the box or on the row, with the box's new state.
 */
public interface BedDataManager {
    void updateSelection(BedInfo bed, CompoundButton box);
}
