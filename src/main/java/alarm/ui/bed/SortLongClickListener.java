/*
 * Long-press handler that moves a sort list from state 1 to state 2, for a SortParamAdapter (mode
 * 0) or a BedSortAdapter (any other mode). On the switch it snapshots the current rows into the
 * adapter's pending list and redraws every row. It then clicks the owning activity's edit button
 * when that activity's adapter is now in state 2.
 */
package alarm.ui.bed;

import android.view.View;

import com.wellania.alarmguard.ui.setup.ParamSortActivity;
import com.wellania.alarmguard.ui.setup.WaveSortActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

public final class SortLongClickListener implements View.OnLongClickListener {

    /**
     * 0 selects the SortParamAdapter path; every other value treats adapter as a BedSortAdapter,
     * so a wrong pairing throws ClassCastException on the first long press.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;

    public SortLongClickListener(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean result = false;
        switch (mode) {
            case 0: {
                SortParamAdapter paramAdapter = (SortParamAdapter) adapter;
                if (paramAdapter.dragMode == 1) {
                    paramAdapter.pendingItems.clear();
                    // The previous pending list is emptied first, then replaced by a fresh copy of
                    // items, so later reordering of items leaves this snapshot as it was.
                    paramAdapter.pendingItems = new LinkedList<>(paramAdapter.items);
                    paramAdapter.dragMode = 2;
                    paramAdapter.notifyDataSetChanged();
                    // helper must be a non-null ParamSortActivity for this lookup to succeed.
                    ParamSortActivity activity = (ParamSortActivity) paramAdapter.helper;
                    if (activity.adapter.dragMode == 2) {
                        activity.editButton.callOnClick();
                    }
                }
                break;
            }
            default: {
                BedSortAdapter bedAdapter = (BedSortAdapter) adapter;
                if (bedAdapter.lockState == 1) {
                    bedAdapter.selectedItems.clear();
                    bedAdapter.selectedItems = new LinkedList<>(bedAdapter.bedItems);
                    bedAdapter.lockState = 2;
                    bedAdapter.notifyDataSetChanged();
                    WaveSortActivity activity = (WaveSortActivity) bedAdapter.touchHelper;
                    if (activity.adapter.lockState == 2) {
                        activity.editButton.callOnClick();
                    }
                }
                break;
            }
        }
        // Always false, so the long press is not reported as consumed.
        return result;
    }
}
