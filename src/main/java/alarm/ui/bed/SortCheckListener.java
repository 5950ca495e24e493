/*
 * Applies a checkbox change from a SortAdapter row to the BedSetCache set for that adapter's
 * category, then saves the result through the AppSettings singleton. The item is found by position
 * in the adapter's items, so the position must be current. Each category branch repeats the same
 * add-or-remove step, followed by a save of a LinkedList copy of the whole set.
 */
package alarm.ui.bed;

import alarm.cache.AppSettings;
import alarm.cache.BedSetCache;
import com.wellania.alarmguard.alarm.cache.BedSetSource;
import com.wellania.alarmguard.manager.model.BedLayout;

import java.util.LinkedList;
import java.util.Set;

public final class SortCheckListener implements OnItemCheckListener {

    /**
     * Supplies the items list, the cache and the category; the category cannot change since it is
     * final in SortAdapter.
     */
    public final SortAdapter adapter;

    public SortCheckListener(SortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemChecked(int position, boolean isChecked) {
        // LinkedList.get throws IndexOutOfBoundsException when position is outside items, so a
        // stale holder position is not tolerated.
        BedLayout.SortItem sortItem = (BedLayout.SortItem) adapter.items.get(position).getObj();
        BedSetSource source = adapter.source;
        int category = adapter.category;
        // The cast holds because SortAdapter only accepts a BedSetCache in its constructor.
        BedSetCache cache = (BedSetCache) source;
        AppSettings settings = AppSettings.instance;
        // Update the checked set of the adapter's category and persist a copy of it.
        if (category == 3) {
            Set<BedLayout.SortItem> checkedItems = cache.monitorParams;
            // Set semantics make repeated calls harmless: adding a present item or removing an
            // absent one leaves the set as it was, though it is still saved.
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            // A new LinkedList is passed, so the saved list is a snapshot in the set's iteration
            // order and later edits to the set do not change it.
            settings.saveMonitorParams(new LinkedList<>(checkedItems));
        } else if (category == 1) {
            Set<BedLayout.SortItem> checkedItems = cache.monitorWaveforms;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveMonitorWaveforms(new LinkedList<>(checkedItems));
        } else if (category == 4) {
            Set<BedLayout.SortItem> checkedItems = cache.ventPhyParams;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveVentPhyParams(new LinkedList<>(checkedItems));
        } else if (category == 2) {
            Set<BedLayout.SortItem> checkedItems = cache.ventWaveforms;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveVentWaveforms(new LinkedList<>(checkedItems));
        } else if (category == 5) {
            Set<BedLayout.SortItem> checkedItems = cache.ventSettingParams;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveVentSettingParams(new LinkedList<>(checkedItems));
        } else if (category == 7) {
            Set<BedLayout.SortItem> checkedItems = cache.integrateParams;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveIntegrateParams(new LinkedList<>(checkedItems));
        } else if (category == 6) {
            Set<BedLayout.SortItem> checkedItems = cache.integrateWaveforms;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveIntegrateWaveforms(new LinkedList<>(checkedItems));
        } else if (category == 8) {
            // Categories 8 to 11 follow the same pattern for the hfnc and oasis sets. This
            // numbering must match the chain in SortAdapter.onBindViewHolder, or the boxes will
            // show a different set than the one edited. Any category not handled here leaves the
            // cache untouched and saves nothing.
            Set<BedLayout.SortItem> checkedItems = cache.hfncPhyParams;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveHfncPhyParams(new LinkedList<>(checkedItems));
        } else if (category == 9) {
            Set<BedLayout.SortItem> checkedItems = cache.hfncSettingParams;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveHfncSettingParams(new LinkedList<>(checkedItems));
        } else if (category == 10) {
            Set<BedLayout.SortItem> checkedItems = cache.oasisPhyParams;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveOasisPhyParams(new LinkedList<>(checkedItems));
        } else if (category == 11) {
            Set<BedLayout.SortItem> checkedItems = cache.oasisSettingParams;
            if (isChecked) {
                checkedItems.add(sortItem);
            } else {
                checkedItems.remove(sortItem);
            }
            settings.saveOasisSettingParams(new LinkedList<>(checkedItems));
        }
    }
}
