/*
 * Drives a RecyclerView of beds. onCreateViewHolder inflates one layout per row, wires its views
 * into a BedViewHolder and clears them. onBindViewHolder binds the bed at that position, then the
 * NorvaRia items if any are set. The beds SortedList holds the row order, and updateBeds
 * reconciles it with a fresh list by device id inside one batched update. host and paramProvider
 * are copied into each holder when it is created, so a holder keeps whatever values were set at
 * that moment.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.BedInfo;

import java.util.LinkedList;
import java.util.List;

import params.ParamDataSource;

import utils.CollectionUtils;

/**
 * Adapter over a SortedList of BedInfo. Every row uses the same multi-bed layout. When
 * norvaRiaItems is set, it is applied to each row after the bed itself is bound.
 */
public final class BedListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only in onCreateViewHolder: reassigning host or paramProvider later does not reach
     * holders that already exist.
     */
    public BedListHost host;
    public SortedList<BedInfo> beds;
    public ParamDataSource paramProvider;
    /**
     * Raw list of NorvaRiaItem, passed whole to every bound row; while it is null, rows show only
     * the bed header and status.
     */
    public List norvaRiaItems;

    @Override
    public final int getItemCount() {
        // beds must be assigned before RecyclerView first asks for the count, because it is
        // dereferenced without a null check.
        return beds.size();
    }

    @Override
    public final int getItemViewType(int position) {

        // A single view type, so onCreateViewHolder never looks at viewType.
        return 0;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder creates nothing but BedViewHolder.
        BedViewHolder holder = (BedViewHolder) viewHolder;
        // The bed is bound first because bindNorvaRia matches its items against holder.bed by
        // device id.
        holder.bindBed(beds.get(position));

        if (norvaRiaItems != null) {
            holder.bindNorvaRia(norvaRiaItems);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup sender, int viewType) {

        View view = LayoutInflater.from(sender.getContext()).inflate(R.layout.list_item_norvaria, sender, false);

        final BedViewHolder holder = new BedViewHolder(view);

        // Copied once per holder, not per bind.
        holder.paramDataSource = this.paramProvider;
        holder.host = this.host;

        holder.alarmLayout = view.findViewById(R.id.layout_alarm);
        holder.alarmText = view.findViewById(R.id.tv_alarm_title);
        holder.alarmIcon = view.findViewById(R.id.img_alarm_icon);
        holder.moreIcon = view.findViewById(R.id.img_alarm_more);
        holder.departText = view.findViewById(R.id.tv_depart);
        holder.bedNoText = view.findViewById(R.id.tv_bedNo);
        holder.nameText = view.findViewById(R.id.tv_name);


        holder.paramFrame = view.findViewById(R.id.framelayout_params);
        holder.paramView = view.findViewById(R.id.paramView);

        //滚动view包含
        holder.scrollView = view.findViewById(R.id.scrollView);
        holder.messageLayout = view.findViewById(R.id.layout_message);
        holder.noNetworkIcon = view.findViewById(R.id.img_no_network);
        holder.messageText = view.findViewById(R.id.tv_message);

        holder.resetIconNormal = view.findViewById(R.id.alarm_reset_transparent);
        holder.resetIconHighlight = view.findViewById(R.id.alarm_reset_highlight);

        holder.statusIcon = view.findViewById(R.id.img_istatus);
        // Runs after every findViewById above because resetViews touches most of these views and
        // would throw on an unassigned one.
        holder.resetViews();

        return holder;

    }

    public final BedInfo getBed(int position) {
        // Returns null instead of throwing for positions outside the list, e.g. -1 or beds.size().
        return beds.size() > position && position >= 0 ? beds.get(position) : null;
    }

    /**
     * Diffs by device id, not by object: with current {A, B} and new {B, C}, A is removed and C
     * added, while B keeps its existing BedInfo object. A null list removes every bed. Rows still
     * receive fresh bed data through bindNorvaRia, which rebinds the bed from the matching item.
     */
    public final void updateBeds(List list) {
        // 1) 需要删除的
        List delBeds = new LinkedList();

        // Each current bed is checked against the whole new list, so the cost grows with the
        // product of the two sizes.
        for (int i = 0; i < beds.size(); ++i) {
            BedInfo bedInfo = beds.get(i);
            boolean find = false;
            if (list != null) {
                for (BedInfo bed : (List<BedInfo>) list) {
                    if (bed.equalDeviceId(bedInfo)) {
                        find = true;
                        break;
                    }
                }
            }
            if (!find) {
                delBeds.add(bedInfo);
            }
        }

        // 将新添加的ID添加到list中
        List addBeds = new LinkedList();
        // Only device ids not already in beds are collected, so a bed is never added twice by this
        // method.
        if (list != null) {
            for (BedInfo bed : (List<BedInfo>) list) {
                boolean find = false;
                for (int i = 0; i < beds.size(); ++i) {
                    if (beds.get(i).equalDeviceId(bed)) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    addBeds.add(bed);
                }
            }
        }

        // 开始批量更新
        beds.beginBatchedUpdates();

        // 3) 批量添加,SortedList会自己判断id是否已存在。
        beds.addAll(addBeds);

        // 2) 逐个删除
        if (!CollectionUtils.isEmpty(delBeds)) {
            // Removal goes by the object held in beds, which SortedList locates through its
            // callback.
            for (BedInfo bedInfo : (List<BedInfo>) delBeds) {
                beds.remove(bedInfo);
            }
        }
        // Changes made since beginBatchedUpdates are sent to the adapter as one merged set of
        // notifications.
        beds.endBatchedUpdates();
    }
}
