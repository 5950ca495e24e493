/*
 * Lets the user reorder the saved waveform list for one layout type. onCreate wires a RecyclerView
 * to a BedSortAdapter, makes rows draggable through ItemTouchHelper with BedDragCallback, and
 * gives the three buttons WaveSortClickListeners told apart by index. Each onResume reloads the
 * stored list from AppSettings, trims it against the waveforms in BedLayoutState, saves it back
 * when retainItems reports a change, sorts it, and refills the adapter. finishActivity saves the
 * adapter's order before closing.
 */
package com.wellania.alarmguard.ui.setup;

import app.listeners.MenuItemNavigator;
import app.listeners.WaveSortClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import alarm.cache.AppSettings;

import alarm.ui.bed.BedDragCallback;
import alarm.ui.bed.BedSortAdapter;
import alarm.ui.bed.ItemTouchHelperCallback;

import app.alarm.sync.BedLayoutManager;
import app.alarm.sync.BedLayoutState;

import java.util.LinkedList;
import java.util.List;

/**
 * The activity for sorting the waveform selection menu
 */
public class WaveSortActivity extends BaseToolbarActivity  implements ItemTouchHelperCallback {
    public BedSortAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public LinearLayout hintLayout, stateLayout;
    public TextView finishButton, cancelButton, editButton;
    public int layoutType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wave_sort);
        Intent intent = getIntent();
        // Uses the same extra and default as WaveSelectActivity: 1, 2 and 6 pick monitor, vent and
        // integrate lists.
        layoutType = intent.getIntExtra("LayoutType", 1);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BedSortAdapter sortAdapter = new BedSortAdapter();
        // bedItems and selectedItems are separate empty lists, so changing one does not change the
        // other.
        sortAdapter.bedItems = new LinkedList<>();
        sortAdapter.selectedItems = new LinkedList<>();
        // The activity itself is the adapter's ItemTouchHelperCallback, which is how the adapter
        // reaches finishActivity.
        sortAdapter.touchHelper = this;
        sortAdapter.sortType = layoutType;
        sortAdapter.lockState = 1;
        adapter = sortAdapter;
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(this.getDrawable(R.drawable.shape_list_item_divider));
        recyclerView.addItemDecoration(decoration);
        // The drag callback works directly on the adapter, so moving a row changes bedItems'
        // order, which saveOrder later persists.
        BedDragCallback callback = new BedDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        editButton = findViewById(R.id.tv_sort_edit);
        cancelButton = findViewById(R.id.tv_sort_cancel);
        finishButton = findViewById(R.id.tv_sort_finish);
        hintLayout = findViewById(R.id.ll_sort_hint);
        stateLayout = findViewById(R.id.ll_sort_state);

        // The second argument tells the shared listener class which button fired: 0 for finish, 1
        // for cancel and 2 for edit, matching the fields they are set on.
        finishButton.setOnClickListener(new WaveSortClickListener(this,0));
        cancelButton.setOnClickListener(new WaveSortClickListener(this,1));
        editButton.setOnClickListener(new WaveSortClickListener(this,2));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_bedlayout_add, menu);
        menu.findItem(R.id.add).setOnMenuItemClickListener(new MenuItemNavigator(this,1));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stays null for layout types other than 1, 2 and 6, and the adapter is then emptied
        // below.
        List items = null;
        AppSettings settings = AppSettings.instance;
        if (layoutType == 1) {
            try {
                BedLayoutState layout = BedLayoutManager.instance.layoutState;
                items = settings.getMonitorWaveforms();
                // When retainItems returns true, the list as retainItems left it is written back,
                // so stored settings agree with the current layout before sorting.
                if (BedLayoutState.retainItems(items, layout.monitorWaveforms)) {
                    settings.saveMonitorWaveforms(items);
                }
                BedLayoutState.sortItems(items);
            }catch (NullException e){
                e.printStackTrace();
            }
        } else if (layoutType==2){
            try {
                BedLayoutState layout = BedLayoutManager.instance.layoutState;
                items = settings.getVentWaveforms();
                if (BedLayoutState.retainItems(items, layout.ventWaveforms)) {
                    settings.saveVentWaveforms(items);
                }
                BedLayoutState.sortItems(items);
            }catch (NullException e){
                e.printStackTrace();
            }
        }else if (layoutType ==6){
            try {
                BedLayoutState layout = BedLayoutManager.instance.layoutState;
                items = settings.getIntegrateWaveforms();
                if (BedLayoutState.retainItems(items, layout.integrateWaveforms)) {
                    settings.saveIntegrateWaveforms(items);
                }
                BedLayoutState.sortItems(items);
            }catch (NullException e){
                e.printStackTrace();
            }
        }
        // Refilled on every resume, so the list reflects changes saved while another activity was
        // in front.
        adapter.bedItems.clear();
        if (items != null) {
            adapter.bedItems.addAll(items);
        }
        adapter.notifyDataSetChanged();

    }
    @Override
    public final void finishActivity() {
        // The order is saved before finish, so leaving by this path keeps the dragged order.
        adapter.saveOrder();
        finish();
    }
}
