/*
 * Drives the edit cycle of the parameter sort screen. The default mode starts editing: it swaps
 * the hint layout for the state layout, snapshots the adapter's items into pendingItems and sets
 * dragMode 2. Mode 0 saves the new order and mode 1 restores the snapshot; both bring back the
 * hint layout and set dragMode 1.
 */
package app.listeners;

import android.view.View;

import com.wellania.alarmguard.ui.setup.ParamSortActivity;

import java.util.LinkedList;

import alarm.ui.bed.SortParamAdapter;

public final class SortButtonListener implements View.OnClickListener {
    public final int mode;
    public final ParamSortActivity activity;

    public SortButtonListener(ParamSortActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ParamSortActivity sortActivity = this.activity;
                sortActivity.hintLayout.setVisibility(View.VISIBLE);
                sortActivity.stateLayout.setVisibility(View.GONE);
                // The order is saved before the adapter leaves drag mode; pendingItems is left
                // untouched here.
                sortActivity.adapter.saveSortOrder();
                SortParamAdapter adapter = sortActivity.adapter;
                adapter.dragMode = 1;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                ParamSortActivity sortActivity = this.activity;
                sortActivity.hintLayout.setVisibility(View.VISIBLE);
                sortActivity.stateLayout.setVisibility(View.GONE);
                SortParamAdapter adapter = sortActivity.adapter;
                // Restore the order saved before editing started.
                adapter.items = new LinkedList<>(adapter.pendingItems);
                // items is now a fresh copy, so clearing the snapshot afterwards leaves the
                // restored list intact.
                adapter.pendingItems.clear();
                adapter.notifyDataSetChanged();
                SortParamAdapter refreshed = sortActivity.adapter;
                refreshed.dragMode = 1;
                refreshed.notifyDataSetChanged();
                break;
            }
            default: {
                ParamSortActivity sortActivity = this.activity;
                sortActivity.hintLayout.setVisibility(View.GONE);
                sortActivity.stateLayout.setVisibility(View.VISIBLE);
                SortParamAdapter adapter = sortActivity.adapter;
                // Keep a copy of the current order so it can be restored on cancel.
                adapter.pendingItems.clear();
                // A new list, so later drags that change items cannot alter the snapshot.
                adapter.pendingItems = new LinkedList<>(adapter.items);
                SortParamAdapter refreshed = sortActivity.adapter;
                refreshed.dragMode = 2;
                refreshed.notifyDataSetChanged();
            }
        }
    }
}
