package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.BedInfo;

import recycler.BatchedCallback;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import recycler.SortedList;
import recycler.SortedListCallback;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import params.ParamDataSource;

import collectionutil.CollectionUtils;

/**
 * Adapter over a SortedList of BedInfo. Every row uses the same multi-bed layout. When
 * norvaRiaItems is set, it is applied to each row after the bed itself is bound.
 */
public final class BedListAdapter2 extends RecyclerAdapter {
    public BedHost host;
    public SortedList beds;
    public ParamDataSource paramProvider;
    public List norvaRiaItems;

    @Override
    public final int getItemCount() {
        // The count reads the sorted list's live size, so it follows every insert and removal made
        // in updateBeds.
        return beds.mSize;
    }

    @Override
    public final int getItemViewType(int position) {

        return 0;

    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {

        BedViewHolder holder = (BedViewHolder) viewHolder;
        // The bed is bound first because bindNorvaRia matches its items against holder.bed by
        // device id.
        holder.bindBed((BedInfo) beds.get(position));

        if (norvaRiaItems != null) {
            holder.bindNorvaRia(norvaRiaItems);
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView sender, int viewType) {

        View view = LayoutInflater.from(sender.getContext()).inflate(R.layout.list_item_norvaria, sender, false);

        final BedViewHolder holder = new BedViewHolder(view);

        // Host and data source are copied into each holder only once, here. Assign them before the
        // first holder is created; later reassignment does not reach holders that already exist.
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
        // resetViews touches all the views looked up above, so it has to run after every
        // findViewById.
        holder.resetViews();

        return holder;

    }

    public final BedInfo getBed(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing.
        return beds.mSize > position && position >= 0 ? (BedInfo) beds.get(position) : null;
    }

    /**
     * Reconciles the list with the given beds by device id. Beds absent from list are removed, and
     * beds not yet present are added. Beds present in both keep their current object. A null list
     * removes every bed.
     */
    public final void updateBeds(List list) {
        // 1) 需要删除的
        List delBeds = new LinkedList();

        // Both passes scan the contents before anything is mutated, so the delete and add sets
        // come from the same snapshot.
        for (int i = 0; i < beds.mSize; ++i) {
            BedInfo bedInfo = (BedInfo) beds.get(i);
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
        if (list != null) {
            for (BedInfo bed : (List<BedInfo>) list) {
                boolean find = false;
                for (int i = 0; i < beds.mSize; ++i) {
                    if (((BedInfo) beds.get(i)).equalDeviceId(bed)) {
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
        if (beds.mOldData != null) {
            // A non-null mOldData marks a merge in progress; no mutation may start during one.
            throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
        }
        // Swaps in the cached BatchedCallback, or creates it, so the inserts, changes and removals
        // below are grouped until endBatchedUpdates.
        SortedListCallback callback = beds.mCallback;
        if (!(callback instanceof BatchedCallback)) {
            if (beds.mBatchedCallback == null) {
                beds.mBatchedCallback = new BatchedCallback(callback);
            }
            beds.mCallback = beds.mBatchedCallback;
        }

        // 3) 批量添加,SortedList会自己判断id是否已存在。
        Object[] newItems = addBeds.toArray(new BedInfo[addBeds.size()]);
        if (beds.mOldData != null) {
            throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
        }
        if (newItems.length != 0 && newItems.length >= 1) {
            // 排序并去掉重复项
            int newSize;
            if (newItems.length == 0) {
                newSize = 0;
            } else {
                // Sorts with the callback's order, then compacts in place. Within a run of
                // equal-comparing items, a later item that areItemsTheSame with a kept one
                // replaces it; otherwise it is kept. Example: three items where the first two
                // compare equal and are the same item leave newSize 2, with slot 0 holding the
                // second one.
                Arrays.sort(newItems, beds.mCallback);
                int rangeStart = 0;
                newSize = 1;
                for (int i = 1; i < newItems.length; i++) {
                    Object item = newItems[i];
                    if (beds.mCallback.compare(newItems[rangeStart], item) == 0) {
                        int sameIndex = rangeStart;
                        while (true) {
                            if (sameIndex >= newSize) {
                                sameIndex = -1;
                                break;
                            }
                            if (beds.mCallback.areItemsTheSame(newItems[sameIndex], item)) {
                                break;
                            }
                            sameIndex++;
                        }
                        if (sameIndex != -1) {
                            newItems[sameIndex] = item;
                        } else {
                            if (newSize != i) {
                                newItems[newSize] = item;
                            }
                            newSize++;
                        }
                    } else {
                        if (newSize != i) {
                            newItems[newSize] = item;
                        }
                        // rangeStart is the first kept item of the current tie run; only that run
                        // is searched for a same item.
                        rangeStart = newSize;
                        newSize++;
                    }
                }
            }
            // A non-empty list is merged with the new items; an empty one adopts the compacted
            // array directly.
            if (beds.mSize != 0) {
                SortedListCallback currentCallback = beds.mCallback;
                boolean batched = currentCallback instanceof BatchedCallback;
                boolean forceBatched = !batched;
                if (forceBatched) {
                    if (beds.mOldData != null) {
                        throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
                    }
                    if (!batched) {
                        if (beds.mBatchedCallback == null) {
                            beds.mBatchedCallback = new BatchedCallback(currentCallback);
                        }
                        beds.mCallback = beds.mBatchedCallback;
                    }
                }
                // 将旧数据与新数据合并
                beds.mOldData = beds.mData;
                beds.mOldDataStart = 0;
                int oldSize = beds.mOldDataSize = beds.mSize;
                // Capacity is old plus new plus 10, so the merge never has to grow it. Example: 4
                // old and 3 new beds give 17 slots.
                beds.mData = new BedInfo[oldSize + newSize + 10];
                beds.mNewDataStart = 0;
                int newIndex = 0;
                // Two-pointer merge: mOldDataStart walks the old data, newIndex the new items, and
                // mNewDataStart is the write position. Notifications use write positions so each
                // one matches the list as already rebuilt.
                while (true) {
                    int oldStart = beds.mOldDataStart;
                    int oldEnd = beds.mOldDataSize;
                    if (oldStart >= oldEnd && newIndex >= newSize) {
                        break;
                    }
                    // Once the old data runs out, the remaining new items are appended and
                    // reported as one insert.
                    if (oldStart == oldEnd) {
                        int itemsLeft = newSize - newIndex;
                        System.arraycopy(newItems, newIndex, beds.mData, beds.mNewDataStart, itemsLeft);
                        int end = beds.mNewDataStart += itemsLeft;
                        beds.mSize += itemsLeft;
                        beds.mCallback.onInserted(end - itemsLeft, itemsLeft);
                        break;
                    }
                    // Once the new items run out, the remaining old items are copied without
                    // notice; they are already shown.
                    if (newIndex == newSize) {
                        int itemsLeft = oldEnd - oldStart;
                        System.arraycopy(beds.mOldData, oldStart, beds.mData, beds.mNewDataStart, itemsLeft);
                        beds.mNewDataStart += itemsLeft;
                        break;
                    }
                    Object oldItem = beds.mOldData[oldStart];
                    Object newItem = newItems[newIndex];
                    int compare = beds.mCallback.compare(oldItem, newItem);
                    // The old item sorts after the new one, so the new item goes in first; mSize
                    // grows with each insert.
                    if (compare > 0) {
                        Object[] data = beds.mData;
                        int insertAt = beds.mNewDataStart;
                        beds.mNewDataStart = insertAt + 1;
                        data[insertAt] = newItem;
                        beds.mSize++;
                        newIndex++;
                        beds.mCallback.onInserted(insertAt, 1);
                        continue;
                    }
                    // Same position and same item: the new object replaces the old. A change is
                    // reported only when the contents differ.
                    if (compare == 0 && beds.mCallback.areItemsTheSame(oldItem, newItem)) {
                        beds.mData[beds.mNewDataStart++] = newItem;
                        newIndex++;
                        beds.mOldDataStart++;
                        if (!beds.mCallback.areContentsTheSame(oldItem, newItem)) {
                            SortedListCallback changeCallback = beds.mCallback;
                            changeCallback.onChanged(beds.mNewDataStart - 1, 1, changeCallback.getChangePayload(oldItem, newItem));
                        }
                        continue;
                    }
                    // Otherwise the old item stays first; this includes ties with a different
                    // item, so the new one lands after it.
                    beds.mData[beds.mNewDataStart++] = oldItem;
                    beds.mOldDataStart++;
                }
                // Clearing mOldData ends the merge and allows mutation again.
                beds.mOldData = null;
                if (forceBatched) {
                    beds.endBatchedUpdates();
                }
            } else {
                // The array may be longer than newSize; mSize bounds the valid part.
                beds.mData = newItems;
                beds.mSize = newSize;
                beds.mCallback.onInserted(0, newSize);
            }
        }

        // 2) 逐个删除
        if (!CollectionUtils.isEmpty(delBeds)) {
            for (BedInfo bedInfo : (List<BedInfo>) delBeds) {
                if (beds.mOldData != null) {
                    throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
                }
                // 二分查找要删除的床位
                Object[] data = beds.mData;
                int right = beds.mSize;
                int left = 0;
                int index;
                search: while (true) {
                    notFound: {
                        if (left < right) {
                            index = (left + right) / 2;
                            Object middle = data[index];
                            int compare = beds.mCallback.compare(middle, bedInfo);
                            if (compare < 0) {
                                left = index + 1;
                                continue;
                            }
                            if (compare == 0) {
                                if (beds.mCallback.areItemsTheSame(middle, bedInfo)) {
                                    break;
                                }
                                // The left scan stops at the first item that no longer ties, or at
                                // the left bound.
                                for (int i = index - 1; i >= left; i--) {
                                    Object previous = beds.mData[i];
                                    if (beds.mCallback.compare(previous, bedInfo) != 0) {
                                        break;
                                    }
                                    if (beds.mCallback.areItemsTheSame(previous, bedInfo)) {
                                        index = i;
                                        break search;
                                    }
                                }
                                Object next;
                                do {
                                    // Leaving the tie run or reaching the right bound on this side
                                    // means not found.
                                    if (++index >= right) {
                                        break notFound;
                                    }
                                    next = beds.mData[index];
                                    if (beds.mCallback.compare(next, bedInfo) != 0) {
                                        break notFound;
                                    }
                                } while (!beds.mCallback.areItemsTheSame(next, bedInfo));
                                break;
                            }
                            // The middle item sorts after the target, so the search narrows to the
                            // left half.
                            right = index;
                            continue;
                        }
                    }
                    index = -1;
                    break;
                }
                // A bed that is not found is skipped without notice.
                if (index == -1) {
                    continue;
                }
                Object[] current = beds.mData;
                // Shifts the tail left by one and clears the freed last slot so it keeps no stale
                // reference.
                System.arraycopy(current, index + 1, current, index, beds.mSize - index - 1);
                int last = --beds.mSize;
                beds.mData[last] = null;
                beds.mCallback.onRemoved(index, 1);
            }
        }
        // Ends the batch begun above; this also runs when nothing was added or removed.
        beds.endBatchedUpdates();
    }
}
