/*
 * On each click, switches the WaveSortActivity between its hint and state layouts and resets the
 * BedSortAdapter's item lists and lockState. The mode given at construction picks one of three
 * actions. Modes 0 and 1 show the hint layout and set lockState 1, while any other mode shows the
 * state layout and sets lockState 2.
 */
package app.listeners;

import android.view.View;

import com.wellania.alarmguard.ui.setup.WaveSortActivity;

import java.util.LinkedList;

import alarm.ui.bed.BedSortAdapter;

/**
 * A click listener for the activity's buttons; the mode selects the action.
 */
public final class WaveSortClickListener implements View.OnClickListener {
    public final WaveSortActivity activity;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                final WaveSortActivity activity1 = this.activity;
                activity1.hintLayout.setVisibility(View.VISIBLE);
                activity1.stateLayout.setVisibility(View.GONE);
                final BedSortAdapter sortadapter = activity1.adapter;
                // Mode 0 leaves both item lists as they are, calling saveOrder before setting
                // lockState.
                sortadapter.saveOrder();
                sortadapter.lockState = 1;
                sortadapter.notifyDataSetChanged();
                break; // end switch
            case 1:
                final WaveSortActivity activity2 = this.activity;
                activity2.hintLayout.setVisibility(View.VISIBLE);
                activity2.stateLayout.setVisibility(View.GONE);
                final BedSortAdapter localBedSortAdapter = activity2.adapter;
                // Mode 1 makes the selection the new bedItems. The copy is taken before
                // selectedItems is cleared, so clearing empties only the old list and not
                // bedItems.
                localBedSortAdapter.bedItems = new LinkedList<>(localBedSortAdapter.selectedItems);
                localBedSortAdapter.selectedItems.clear();
                localBedSortAdapter.notifyDataSetChanged();
                localBedSortAdapter.lockState = 1;
                localBedSortAdapter.notifyDataSetChanged();
                break; // end switch
            default:
                final WaveSortActivity activity3 = this.activity;
                activity3.hintLayout.setVisibility(View.GONE);
                activity3.stateLayout.setVisibility(View.VISIBLE);
                final BedSortAdapter localBedSortAdapter2 = activity3.adapter;
                localBedSortAdapter2.selectedItems.clear();
                // Any other mode starts a new selection holding a copy of every bed item, so later
                // changes to selectedItems do not alter bedItems.
                localBedSortAdapter2.selectedItems = new LinkedList<>(localBedSortAdapter2.bedItems);
                localBedSortAdapter2.lockState = 2;
                localBedSortAdapter2.notifyDataSetChanged();
                break; // end switch
        } // end switch
    } // end method

    public WaveSortClickListener(WaveSortActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;
}
