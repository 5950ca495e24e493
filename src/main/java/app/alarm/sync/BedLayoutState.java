/*
 * Holds the layout and per-part item sets for BedLayoutManager. Its static helpers turn
 * BedLayout.SortItem lists into display rows or reorder them. The helpers that sort, trim or
 * number do so in place, so callers see their own list changed.
 */
package app.alarm.sync;

import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.manager.model.GroupDataItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import utils.CollectionUtils;

public final class BedLayoutState {
    /**
     * Last layout received; null until the first one arrives.
     */
    public BedLayout layout;
    /**
     * One set per layout part, refilled from the layout's matching list on each update.
     */
    public HashSet monitorParams;
    public HashSet monitorWaveforms;
    public HashSet integrateParams;
    public HashSet integrateWaveforms;
    public HashSet ventPhyParams;
    public HashSet ventWaveforms;
    public HashSet ventSettingParams;
    public HashSet pumpParams;
    public HashSet hfncPhyParams;
    public HashSet hfncSettingParams;
    public HashSet oasisPhyParams;
    public HashSet oasisSettingParams;

    public static LinkedList buildGroupedItems(List paramsList) {
        // Empty input gives null, not an empty list.
        if (CollectionUtils.isEmpty(paramsList)) {
            return null;
        } else {
            // grouped by model name; the sort is stable, so items keep their order within a model
            Collections.sort(paramsList, (a, b) -> ((BedLayout.SortItem) a).getModelName().compareTo(((BedLayout.SortItem) b).getModelName()));
            LinkedList params = new LinkedList();
            String lastModelName = "";
            Iterator it = paramsList.iterator();

            while(it.hasNext()) {
                BedLayout.SortItem item = (BedLayout.SortItem) it.next();
                // a header item starts each new model
                if (lastModelName.compareTo(item.getModelName()) != 0) {
                    lastModelName = item.getModelName();
                    // Example: models B, A, A sort to A, A, B and give the rows header A, A, A,
                    // header B, B, where 1 marks a header row and 2 an item row.
                    params.add(new GroupDataItem(item, 1));
                }

                params.add(new GroupDataItem(item, 2));
            }

            return params;
        }
    }

    public static LinkedList buildItems(List paramsList) {
        if (CollectionUtils.isEmpty(paramsList)) {
            return null;
        } else {
            // A flat list ordered by id with no header rows: ids 7 and 3 give rows 3, 7.
            Collections.sort(paramsList, (a, b) -> Integer.compare(((BedLayout.SortItem) a).getId(), ((BedLayout.SortItem) b).getId()));
            LinkedList params = new LinkedList();
            Iterator it = paramsList.iterator();

            while(it.hasNext()) {
                BedLayout.SortItem item = (BedLayout.SortItem) it.next();
                params.add(new GroupDataItem(item, 2));
            }

            return params;
        }
    }

    public static boolean retainItems(List paramsList, HashSet retainParams) {
        boolean modified = false;
        // An empty retain set leaves the list alone and returns false. Otherwise every item not in
        // the set is removed through the iterator, and the result is true if any was.
        if (!CollectionUtils.isEmpty(retainParams)) {
            Iterator it = paramsList.iterator();

            while(it.hasNext()) {
                BedLayout.SortItem item = (BedLayout.SortItem) it.next();
                if (!retainParams.contains(item)) {
                    it.remove();
                    modified = true;
                }
            }
        }

        return modified;
    }

    public static void sortItems(List paramsList) {
        // Ascending by the order number that assignOrder sets.
        Collections.sort(paramsList, (a, b) -> Integer.compare(((BedLayout.SortItem) a).getOrder(), ((BedLayout.SortItem) b).getOrder()));
    }

    public static void assignOrder(List paramsList) {
        // Orders run from 0 in list order: three items get 0, 1 and 2.
        int order = 0;
        Iterator it = paramsList.iterator();

        while(it.hasNext()) {
            BedLayout.SortItem item = (BedLayout.SortItem) it.next();
            item.setOrder(order);
            ++order;
        }

    }
}
