/*
 * Shows a reorderable list of BedLayout.SortItem names, each with a handle image whose icon and
 * listeners depend on dragMode. Drag moves arrive through onItemMoved, which reorders items in
 * place and tells the RecyclerView. saveSortOrder then writes each item's index as its order and
 * hands the list to the AppSettings saver chosen by sortType, so it should run after the user
 * finishes reordering.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import alarm.cache.AppSettings;
import com.wellania.alarmguard.manager.model.BedLayout;

import java.util.LinkedList;

public final class SortParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListUpdateListener {
    public SortActionListener helper;
    /**
     * Mode 1 shows the order icon with long-click enabled and ignores moves. Other values show the
     * delete icon.
     */
    public int dragMode;
    /**
     * This value chooses which AppSettings saver saveSortOrder uses.
     */
    public int sortType;
    public LinkedList items;
    public LinkedList pendingItems;

    /**
     * This callback performs a move, not a removal. It takes the item at from and reinserts it at to.
     * For example, [A,B,C] with (0,2) becomes [B,C,A]. Moves are ignored while dragMode is 1.
     */
    @Override
    public final void onItemMoved(int from, int to) {
        if (this.dragMode == 1) {
            return;
        }
        // Because remove shifts later items left, to is an index in the shortened list, which
        // matches what notifyItemMoved expects.
        this.items.add(to, (BedLayout.SortItem) this.items.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        ParamSortHolder paramSortHolder = (ParamSortHolder) recyclerHolder;
        BedLayout.SortItem sortItem = (BedLayout.SortItem) this.items.get(position);
        paramSortHolder.caption.setText(sortItem.getName());

        // Both branches set long-click and the icon, since holders are recycled between binds.
        if (this.dragMode == 1) {
            paramSortHolder.caption.setLongClickable(true);
            paramSortHolder.image.setImageResource(R.mipmap.param_order);
        } else {
            paramSortHolder.caption.setLongClickable(false);
            paramSortHolder.image.setImageResource(R.mipmap.sort_delete);
            paramSortHolder.image.setOnClickListener(new DialogButtonClickListener(this, 1, paramSortHolder));
        }
        // Long-click and touch listeners are attached in every mode.
        paramSortHolder.caption.setOnLongClickListener(new SortLongClickListener(this, 0));
        paramSortHolder.caption.setOnTouchListener(new SortTouchListener(this, paramSortHolder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_sort_parm, recyclerView, false);
        ParamSortHolder paramSortHolder = new ParamSortHolder(view);
        paramSortHolder.caption = (TextView) view.findViewById(R.id.tv_name);
        paramSortHolder.image = (ImageView) view.findViewById(R.id.handle);
        return paramSortHolder;
    }

    public final void saveSortOrder() {
        int size = this.items.size();
        // Each order becomes the item's position: [B,C,A] stores B=0, C=1, A=2.
        for (int i = 0; i < size; i++) {
            ((BedLayout.SortItem) this.items.get(i)).setOrder(i);
        }
        AppSettings appSettings = AppSettings.instance;
        int type = this.sortType;
        // Types 3, 4, 5, 7, 8, 9, 10 and 11 each have a saver. Any other type renumbers the items
        // in memory but saves nothing.
        if (type == 3) {
            appSettings.saveMonitorParams(this.items);
            return;
        }
        if (type == 4) {
            appSettings.saveVentPhyParams(this.items);
            return;
        }
        if (type == 5) {
            appSettings.saveVentSettingParams(this.items);
            return;
        }
        if (type == 7) {
            appSettings.saveIntegrateParams(this.items);
            return;
        }
        if (type == 8) {
            appSettings.saveHfncPhyParams(this.items);
            return;
        }
        if (type == 9) {
            appSettings.saveHfncSettingParams(this.items);
            return;
        }
        if (type == 10) {
            appSettings.saveOasisPhyParams(this.items);
        } else if (type == 11) {
            appSettings.saveOasisSettingParams(this.items);
        }
    }
}
