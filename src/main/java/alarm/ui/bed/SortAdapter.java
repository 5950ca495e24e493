/*
 * Shows a flat list of header and checkable item rows for one sort category, and keeps each
 * checkbox in step with the matching set in BedSetCache. onBindViewHolder reads the checked state
 * from the set chosen by category. Row taps go through SortItemHolder to SortCheckListener, which
 * edits that same set and saves it. The adapter itself only reads items.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import alarm.cache.BedSetCache;
import com.wellania.alarmguard.alarm.cache.BedSetSource;
import app.listeners.MultiSwitchListener;
import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.manager.model.GroupDataItem;

import java.util.LinkedList;

public final class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. Each GroupDataItem's type picks a header (1) or a checkable item (2),
     * and its obj must be a BedLayout.SortItem, which onBindViewHolder and SortCheckListener cast
     * to without checks.
     */
    public final LinkedList<GroupDataItem> items = new LinkedList<>();
    /**
     * Declared as BedSetSource but always holds the BedSetCache given to the constructor, which is
     * why onBindViewHolder and SortCheckListener can cast it back.
     */
    public final BedSetSource source;
    /**
     * Picks which BedSetCache set backs the checkboxes. The values 1 to 11 map to the same sets
     * here and in SortCheckListener; any other value shows every item unchecked and saves nothing.
     */
    public final int category;

    public SortAdapter(BedSetCache source, int category) {
        this.source = source;
        this.category = category;
    }

    // View type of the item at the given position.
    @Override
    public final int getItemViewType(int position) {
        // The stored type doubles as the view type, so only types 1 and 2 get a holder from
        // onCreateViewHolder.
        return items.get(position).getType();
    }

    // Creates the header (type 1) or item (type 2) holder.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than 1 or 2.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater;
        View view;

        switch (viewType) {
            case 1: {
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.list_item_sort_item_head, parent, false);
                SortHeaderHolder sortHeaderHolder = new SortHeaderHolder(view);
                holder = sortHeaderHolder;
                sortHeaderHolder.caption = (TextView) view.findViewById(R.id.tv_caption);
                break;
            }
            case 2: {
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.list_item_sort_item, parent, false);
                holder = new SortItemHolder(view);
                SortItemHolder sortItemHolder = (SortItemHolder) holder;
                sortItemHolder.checkListener = null;
                RelativeLayout itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
                sortItemHolder.groupName = (TextView) view.findViewById(R.id.tv_caregoup);
                sortItemHolder.checkBox = (CheckBox) view.findViewById(R.id.chkBox_item);
                sortItemHolder.checkBox.setOnCheckedChangeListener(new MultiSwitchListener(sortItemHolder, 4));
                // A tap anywhere on the row goes to SortItemHolder.onClick, which reports the
                // flipped state to checkListener and then toggles the box.
                itemLayout.setOnClickListener(sortItemHolder);
                // One SortCheckListener per holder, each pointing back at this adapter so it reads
                // the adapter's items, source and category.
                sortItemHolder.checkListener = new SortCheckListener(this);
                break;
            }
        }

        return holder;
    }

    // Binds the item at the given position to its holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final GroupDataItem item = items.get(position);

        // Both holder types extend BedBaseViewHolder, so this cast holds for every holder this
        // adapter creates.
        BedBaseViewHolder itemHolder = (BedBaseViewHolder) holder;
        BedLayout.SortItem sortItem = (BedLayout.SortItem) item.getObj();
        int type = item.getType();
        if (type == 1) {
            ((SortHeaderHolder) itemHolder).caption.setText(sortItem.getModelName());
        } else if (type == 2) {
            SortItemHolder sortItemHolder = (SortItemHolder) itemHolder;
            // Saved so a later tap can tell SortCheckListener which entry of items to look up. It
            // is refreshed on every bind because RecyclerView reuses holders.
            sortItemHolder.position = position;
            sortItemHolder.groupName.setText(sortItem.getName());
            BedSetCache cache = (BedSetCache) source;
            boolean checked;
            // Membership decides the box state; for example, category 3 with the item present in
            // monitorParams shows it checked. Set.contains relies on SortItem equality.
            if (category == 3) {
                checked = cache.monitorParams.contains(sortItem);
            } else if (category == 1) {
                checked = cache.monitorWaveforms.contains(sortItem);
            } else if (category == 4) {
                checked = cache.ventPhyParams.contains(sortItem);
            } else if (category == 2) {
                checked = cache.ventWaveforms.contains(sortItem);
            } else if (category == 5) {
                checked = cache.ventSettingParams.contains(sortItem);
            } else if (category == 7) {
                checked = cache.integrateParams.contains(sortItem);
            } else if (category == 6) {
                checked = cache.integrateWaveforms.contains(sortItem);
            } else if (category == 8) {
                checked = cache.hfncPhyParams.contains(sortItem);
            } else if (category == 9) {
                checked = cache.hfncSettingParams.contains(sortItem);
            } else if (category == 10) {
                checked = cache.oasisPhyParams.contains(sortItem);
            } else if (category == 11) {
                checked = cache.oasisSettingParams.contains(sortItem);
            } else {
                checked = false;
            }
            // Set on every bind so a reused holder does not keep the previous row's state.
            sortItemHolder.checkBox.setChecked(checked);
        }
    }

    // Number of items.
    @Override
    public final int getItemCount() {
        return items.size();
    }
}
