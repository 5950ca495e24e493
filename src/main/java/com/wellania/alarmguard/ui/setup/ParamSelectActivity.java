/*
 * Shows a vertical list of the parameters picked by the LayoutType extra, taken from the bed
 * layout held by BedLayoutManager or from its own lists. BedSetCache is reloaded before the
 * SortAdapter is built from it. The adapter's list is then replaced with the selected items, and
 * the adapter is attached to the RecyclerView.
 */
package com.wellania.alarmguard.ui.setup;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import java.util.LinkedList;

import app.alarm.sync.BedLayoutManager;
import app.alarm.sync.BedLayoutState;

import alarm.cache.BedSetCache;

import alarm.ui.bed.SortAdapter;

/**
 * Parameter List View
 */
public class ParamSelectActivity extends BaseToolbarActivity {

    // Types
    public int layoutType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_param_select);
        Intent intent = getIntent();
        // Defaults to 3, the monitor parameter branch, when the extra is missing.
        layoutType = intent.getIntExtra("LayoutType", 3);

        RecyclerView recyclerView = findViewById(R.id.recycler);

        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's list divider drawable.
        divider.setDrawable(this.getDrawable(R.drawable.shape_list_item_divider));
        recyclerView.addItemDecoration(divider);

        BedSetCache bedSetCache = BedSetCache.getInstance();
        // reloadSets runs before the adapter receives the cache.
        bedSetCache.reloadSets();
        SortAdapter adapter = new SortAdapter(bedSetCache, layoutType);
        LinkedList dataItems = null;
        // Types 3, 4, 5 and 7 read layoutState.layout while holding the lock on layoutState, and a
        // null layout leaves dataItems null. Types 8 to 11 take lists straight from
        // BedLayoutManager. Any other type, such as 6, also leaves dataItems null.
        if( layoutType == 3) {
            BedLayoutManager bedLayoutManager = BedLayoutManager.instance;
            synchronized (bedLayoutManager.layoutState) {
                BedLayout layout = bedLayoutManager.layoutState.layout;
                if (layout != null) {
                    dataItems = BedLayoutState.buildGroupedItems(layout.getMoniterParams());
                }
            }
        }else if(layoutType == 4){
            BedLayoutManager bedLayoutManager = BedLayoutManager.instance;
            synchronized (bedLayoutManager.layoutState) {
                BedLayout layout = bedLayoutManager.layoutState.layout;
                if (layout != null) {
                    dataItems = BedLayoutState.buildGroupedItems(layout.getVentPhyParams());
                }
            }
        }else if(layoutType == 5){
            BedLayoutManager bedLayoutManager = BedLayoutManager.instance;
            synchronized (bedLayoutManager.layoutState) {
                BedLayout layout = bedLayoutManager.layoutState.layout;
                if (layout != null) {
                    dataItems = BedLayoutState.buildGroupedItems(layout.getVentSettingParams());
                }
            }
        }else if(layoutType == 7) {
            BedLayoutManager bedLayoutManager = BedLayoutManager.instance;
            synchronized (bedLayoutManager.layoutState) {
                BedLayout layout = bedLayoutManager.layoutState.layout;
                if (layout != null) {
                    dataItems = BedLayoutState.buildGroupedItems(layout.getIntegrateParams());
                }
            }
        }else if( layoutType == 8) {
            dataItems = BedLayoutManager.instance.getHfncPhyParams();
        } else if(layoutType == 9) {
            dataItems = BedLayoutManager.instance.getHfncSettingParams();
        } else if(layoutType == 10) {
            dataItems = BedLayoutManager.instance.getOasisPhyParams();
        } else if(layoutType == 11) {
            dataItems = BedLayoutManager.instance.getOasisSettingParams();
        }
        LinkedList items = adapter.items;
        // Clearing first replaces, rather than appends to, whatever the adapter held. A null
        // dataItems leaves the list empty.
        items.clear();
        if (dataItems != null) {
            items.addAll(dataItems);
        }
        // The adapter is notified before it is attached, so the RecyclerView's first layout
        // already sees the new items.
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }
}
