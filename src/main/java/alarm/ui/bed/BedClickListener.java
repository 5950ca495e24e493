/*
 * Click listener with two modes fixed by the constructor used. Mode 0, built from a history row,
 * opens the bed history view for that bed and alarm. Mode 1, built from a MultiViewAdapter,
 * toggles a facility row's checkbox, adds or removes the bed in the adapter's selected set and
 * sets the select-all checkbox. owner and data are plain Objects, cast according to the mode.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.CheckBox;

import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import java.util.HashSet;

public final class BedClickListener
        implements View.OnClickListener {
    public final Object owner;
    public final Object data;
    public final BedInfo bedInfo;
    public final int mode;

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The clicked row's context starts the view; startHistoryActivity adds
                // FLAG_ACTIVITY_NEW_TASK, so any context will do.
                ViewBedActivity.startHistoryActivity(view.getContext(), bedInfo, (Alarm) data);

                break;
            }

            default: {
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) owner;

                FacilityHolder facilityHolder = (FacilityHolder) data;
                CheckBox checkBox = facilityHolder.checkBox;
                // The box is flipped first, and its new state is then read back to decide between
                // adding and removing.
                boolean wasChecked = checkBox.isChecked();
                checkBox.setChecked(!wasChecked);

                boolean checked = facilityHolder.checkBox.isChecked();
                // As a HashSet, adding a bed already present or removing one that is absent
                // changes nothing, so repeated clicks leave the set consistent.
                HashSet selectedSet = (HashSet) multiViewAdapter.selected;

                BedInfo bedInfo = this.bedInfo;
                if (checked)
                    selectedSet.add(bedInfo);
                else
                    selectedSet.remove(bedInfo);

                // With 3 items and all 3 selected, the select-all box is checked; unchecking one
                // leaves 2 of 3 and clears it.
                boolean allChecked = selectedSet.size() == multiViewAdapter.items.size();
                CheckBox allCheckBox = (CheckBox) multiViewAdapter.selectionHolder;
                allCheckBox.setChecked(allChecked);
                break;
            }
        }
    }

    public BedClickListener(HistoryAlarmHolder holder, BedInfo bedInfo, Alarm alarm) {
        // Mode 0: owner is the history row holder and data is the alarm.
        mode = 0;

        owner = holder;
        this.bedInfo = bedInfo;
        data = alarm;
    }

    /**
     * Mode 1: owner is the adapter and data is the facility row holder.
     */
    public BedClickListener(MultiViewAdapter multiViewAdapter, FacilityHolder facilityHolder, BedInfo bedInfo) {
        mode = 1;

        owner = multiViewAdapter;
        data = facilityHolder;
        this.bedInfo = bedInfo;
    }
}
