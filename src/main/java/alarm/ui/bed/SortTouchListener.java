/*
 * Touch handler that starts a drag on the owning activity's ItemTouchHelper when a row is pressed
 * while its list is not in state 1. Mode 0 pairs a SortParamAdapter with a ParamSortHolder; any
 * other mode pairs a BedSortAdapter with a WaveSortHolder. In state 1 it returns false so the
 * touch is left for other listeners; otherwise it consumes every event.
 */
package alarm.ui.bed;

import android.view.MotionEvent;
import android.view.View;

import com.wellania.alarmguard.ui.setup.ParamSortActivity;
import com.wellania.alarmguard.ui.setup.WaveSortActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class SortTouchListener implements View.OnTouchListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * The row passed to startDrag; its class must match mode, or the cast fails on ACTION_DOWN.
     */
    public final RecyclerView.ViewHolder holder;

    public SortTouchListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result;
        switch (mode) {
            case 0: {
                SortParamAdapter paramAdapter = (SortParamAdapter) adapter;
                // State 1 leaves the touch unconsumed, so other listeners on the view still
                // receive it.
                if (paramAdapter.dragMode == 1) {
                    result = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                        && paramAdapter.helper != null) {
                    // Only ACTION_DOWN with a helper present hands this holder to
                    // itemTouchHelper.startDrag. Every other event outside state 1 is still
                    // consumed.
                    SortActionListener listener = paramAdapter.helper;
                    ((ParamSortActivity) listener).itemTouchHelper.startDrag(((ParamSortHolder) holder));
                    result = true;
                } else {
                    result = true;
                }
                break;
            }
            // Mode 1 and any unknown mode share the BedSortAdapter path.
            case 1:
            default: {
                BedSortAdapter bedAdapter = (BedSortAdapter) adapter;
                // Mirrors mode 0: state 1 passes the touch on. Otherwise only ACTION_DOWN with a
                // non-null touchHelper, which must be a WaveSortActivity, starts the drag.
                if (bedAdapter.lockState == 1) {
                    result = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                        && bedAdapter.touchHelper != null) {
                    ((WaveSortActivity) bedAdapter.touchHelper)
                            .itemTouchHelper.startDrag(((WaveSortHolder) holder));
                    result = true;
                } else {
                    // Moves and releases outside state 1 are consumed but do nothing here; once
                    // started, the drag is driven by ItemTouchHelper.
                    result = true;
                }
                break;
            }
        }

        return result;
    }
}
