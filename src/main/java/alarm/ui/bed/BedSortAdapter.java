/*
 * Lists waveform sort items so the user can reorder or remove them. lockState decides each row's
 * look: 1 hides the delete icon and makes the row long-clickable, while any other value shows the
 * icon and wires it to remove that row. onItemMoved moves an item in bedItems unless lockState is
 * 1. saveOrder writes each item's index into its order and stores the list in the AppSettings
 * waveform setting chosen by sortType.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alarm.cache.AppSettings;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.BedLayout;

import java.util.LinkedList;

public final class BedSortAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ListUpdateListener {

    public ItemTouchHelperCallback touchHelper;
    public LinkedList bedItems;
    /**
     * Read on every bind and move; 1 both changes the row look and blocks onItemMoved.
     */
    public int lockState;
    public LinkedList selectedItems;
    /**
     * Selects the setting saveOrder writes to: 1, 2 or 6. Any other value only renumbers the
     * items.
     */
    public int sortType;

    @Override
    public int getItemCount() {
        return bedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WaveSortHolder waveSortHolder = (WaveSortHolder) holder;
        BedLayout.SortItem sortItem = (BedLayout.SortItem) bedItems.get(position);
        waveSortHolder.caption.setText(sortItem.getName());

        int state = lockState;
        ImageView imageView = waveSortHolder.image;
        View view = waveSortHolder.itemView;
        if (state == 1) {
            imageView.setVisibility(View.GONE);
            view.setLongClickable(true);
        } else {
            view.setLongClickable(false);
            imageView.setVisibility(View.VISIBLE);
            // Action 2 removes the holder's current adapter position from bedItems; a stale
            // position of -1 throws inside the listener and is caught there.
            imageView.setOnClickListener(new DialogButtonClickListener(this, 2, waveSortHolder));
        }
        // Both listeners are attached on every bind, whatever lockState is.
        view.setOnLongClickListener(new SortLongClickListener(this, 1));
        view.setOnTouchListener(new SortTouchListener(this, waveSortHolder, 1));
    }

    /**
     * For example, [C, A, B] after a move is saved with orders 0, 1 and 2, so stored order matches
     * list order.
     */
    public void saveOrder() {
        int size = bedItems.size();
        for (int i = 0; i < size; ++i)
            ((BedLayout.SortItem) bedItems.get(i)).setOrder(i);
        AppSettings settings = AppSettings.instance;
        int type = sortType;
        if (type == 1)
            settings.saveMonitorWaveforms(bedItems);
        else if (type == 2)
            settings.saveVentWaveforms(bedItems);
        else if (type == 6)
            settings.saveIntegrateWaveforms(bedItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_sort_wave, recyclerView, false);
        WaveSortHolder waveSortHolder = new WaveSortHolder(view);
        waveSortHolder.image = (ImageView) view.findViewById(R.id.cancel_icon);
        waveSortHolder.caption = (TextView) view.findViewById(R.id.tv_name);

        return waveSortHolder;
    }

    @Override
    public void onItemMoved(int from, int to) {
        if (lockState == 1)
            return;

        // Remove then insert at the target index: moving 0 to 2 in [A, B, C] gives [B, C] and then
        // [B, C, A], and notifyItemMoved animates that single move.
        BedLayout.SortItem sortItem = (BedLayout.SortItem) bedItems.remove(from);
        bedItems.add(to, sortItem);
        notifyItemMoved(from, to);
    }
}
