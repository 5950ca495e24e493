/*
 * Shows the waveform entries of the current bed layout for one layout type. It reloads the cached
 * bed sets, reads the matching waveform list from the shared BedLayoutState while holding that
 * object's lock, and turns it into list items with buildItems. It then replaces the SortAdapter's
 * items with the result and attaches the adapter.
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

import alarm.cache.BedSetCache;

import alarm.ui.bed.SortAdapter;

import app.alarm.sync.BedLayoutManager;
import app.alarm.sync.BedLayoutState;

import java.util.LinkedList;

/**
 * Waveform selection menu activity for the given layout type
 */
public class WaveSelectActivity extends BaseToolbarActivity {
    public int layoutType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wave_select);
        Intent intent = getIntent();
        // Missing extras default to 1. Types 1, 2 and 6 select the monitor, vent and integrate
        // waveforms. Any other value leaves the list empty.
        layoutType = intent.getIntExtra("LayoutType", 1);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(this.getDrawable(R.drawable.shape_list_item_divider));
        recyclerView.addItemDecoration(decoration);
        BedSetCache instance = BedSetCache.getInstance();
        // Reloaded before the adapter is built from the same cache instance.
        BedSetCache.getInstance().reloadSets();
        SortAdapter adapter = new SortAdapter(instance,layoutType);
        LinkedList moniterWaveforms = null;
        if(layoutType ==1) {
            BedLayoutState state = BedLayoutManager.instance.layoutState;
            // Reading layout and building the items under the state's monitor keeps the layout
            // from being replaced halfway through by other code that locks the same object.
            synchronized (state) {
                BedLayout bedLayout = state.layout;
                // With no layout loaded yet, moniterWaveforms stays null and the screen shows an
                // empty list.
                if (bedLayout != null) {
                    moniterWaveforms = BedLayoutState.buildItems(bedLayout.getMoniterWaveforms());
                }
            }
        }else if(layoutType ==2) {
            BedLayoutState state = BedLayoutManager.instance.layoutState;
            synchronized (state) {
                BedLayout bedLayout = state.layout;
                if (bedLayout != null) {
                    moniterWaveforms = BedLayoutState.buildItems(bedLayout.getVentWaveforms());
                }
            }
        }else if(layoutType ==6){
            BedLayoutState state = BedLayoutManager.instance.layoutState;
            synchronized (state) {
                BedLayout bedLayout = state.layout;
                if (bedLayout != null) {
                    moniterWaveforms = BedLayoutState.buildItems(bedLayout.getIntegrateWaveforms());
                }
            }
        }
        LinkedList items = adapter.items;
        // Earlier items are cleared so only the selected layout's waveforms appear. The change is
        // signalled before the adapter is attached.
        items.clear();
        if (moniterWaveforms != null) {
            items.addAll(moniterWaveforms);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }
}
