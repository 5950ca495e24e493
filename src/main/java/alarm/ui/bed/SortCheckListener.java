package alarm.ui.bed;

import alarm.cache.AppSettings;
import alarm.cache.BedSetCache;
import com.wellania.alarmguard.alarm.cache.BedSetSource;
import com.wellania.alarmguard.manager.model.BedLayout;

import java.util.LinkedList;
import java.util.Set;

/**
 * Applies a row's check change to the BedSetCache set for the adapter's category, then saves that
 * whole set through AppSettings.
 */
public final class SortCheckListener implements OnItemCheckListener {

    public final SortAdapter adapter;

    public SortCheckListener(SortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemChecked(int position, boolean isChecked) {
        // Position indexes adapter.items and comes from the holder's last bind. The row object
        // must be a BedLayout.SortItem or the cast throws.
        BedLayout.SortItem sortItem = (BedLayout.SortItem) adapter.items.get(position).getObj();
        BedSetSource source = adapter.source;
        int category = adapter.category;
        // SortAdapter's constructor only accepts a BedSetCache, so this cast holds.
        BedSetCache cache = (BedSetCache) source;
        AppSettings settings = AppSettings.instance;
        // Update the checked set of the adapter's category and persist a copy of it.
        if (category == 3) {
            // Each branch touches only its own set and save method. A category outside 1 to 11
            // matches no branch, so nothing changes and nothing is saved.
            Set<BedLayout.SortItem> checkedItems = cache.category3Items;
            if (isChecked) {
                // Adding an item already present or removing one that is absent leaves the set
                // unchanged, but the set is still saved.
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            // The LinkedList is a copy in the set's iteration order, so later edits to the cache
            // set do not reach the saved list.
            settings.saveCategory3Items(new LinkedList<>(checkedItems));
        } else if (category == 1) {
            Set<BedLayout.SortItem> checkedItems = cache.category1Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory1Items(new LinkedList<>(checkedItems));
        } else if (category == 4) {
            Set<BedLayout.SortItem> checkedItems = cache.category4Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory4Items(new LinkedList<>(checkedItems));
        } else if (category == 2) {
            Set<BedLayout.SortItem> checkedItems = cache.category2Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory2Items(new LinkedList<>(checkedItems));
        } else if (category == 5) {
            Set<BedLayout.SortItem> checkedItems = cache.category5Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory5Items(new LinkedList<>(checkedItems));
        } else if (category == 7) {
            Set<BedLayout.SortItem> checkedItems = cache.category7Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory7Items(new LinkedList<>(checkedItems));
        } else if (category == 6) {
            Set<BedLayout.SortItem> checkedItems = cache.category6Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory6Items(new LinkedList<>(checkedItems));
        } else if (category == 8) {
            Set<BedLayout.SortItem> checkedItems = cache.category8Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory8Items(new LinkedList<>(checkedItems));
        } else if (category == 9) {
            Set<BedLayout.SortItem> checkedItems = cache.category9Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory9Items(new LinkedList<>(checkedItems));
        } else if (category == 10) {
            Set<BedLayout.SortItem> checkedItems = cache.category10Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory10Items(new LinkedList<>(checkedItems));
        } else if (category == 11) {
            Set<BedLayout.SortItem> checkedItems = cache.category11Items;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveCategory11Items(new LinkedList<>(checkedItems));
        }
    }
}
