/*
 * Shows the parameters of one layout type as a grid the user can reorder by dragging, with finish,
 * cancel and edit buttons and an add menu item. onCreate sizes the grid from the screen width and
 * wires up the SortParamAdapter, the drag helper and the buttons. onResume reloads the stored
 * order each time the activity comes forward, reconciling it with BedLayoutManager's layout state.
 * finishActivity has the adapter save the order before closing. The adapter is given this activity
 * as its SortActionListener.
 */
package com.wellania.alarmguard.ui.setup;

import app.listeners.ItemSpacingDecoration;
import app.listeners.SortButtonListener;
import app.listeners.MenuItemNavigator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import util.ScreenMetrics;

import java.util.LinkedList;
import java.util.List;

import app.alarm.sync.BedLayoutManager;
import app.alarm.sync.BedLayoutState;

import alarm.cache.AppSettings;

import alarm.ui.bed.BedDragCallback;
import alarm.ui.bed.SortActionListener;
import alarm.ui.bed.SortParamAdapter;

/**
 * Parameter Sort view
 */
public class ParamSortActivity extends BaseToolbarActivity implements SortActionListener {
    //Views
    public SortParamAdapter adapter;
    /**
     * Attaches BedDragCallback to the grid so drag gestures move items in the adapter.
     */
    public ItemTouchHelper itemTouchHelper;
    public TextView cancelButton;
    public TextView editButton;
    public TextView finishButton;
    public LinearLayout hintLayout;
    public LinearLayout stateLayout;
    //Types
    public int layoutType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_param_sort);
        Intent intent = getIntent();
        // Defaults to 1, which no onResume branch handles, so a missing extra shows an empty grid.
        layoutType = intent.getIntExtra("LayoutType", 1);
        // Types 5, 9 and 11 get the setting-parameters title, and other types keep the toolbar's
        // existing title.
        if(layoutType == 5 ||
                layoutType== 9 ||
                layoutType== 11)
        {
            mToolbar.setTitle(R.string.setting_param);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler);
        // change to grid layout view
        recyclerView.setHasFixedSize(true);
        ScreenMetrics screenObject = ScreenMetrics.getInstance();
        // init(this) must run before density and screenWidth are read below.
        screenObject.init(this);

        float mDensity = screenObject.density;
        // Converts the width from pixels to dp and subtracts 28 dp. For example, 1080 px at
        // density 3 is 360 dp, and minus 28 leaves 332 dp.
        int screenWidth = (int) (screenObject.screenWidth / mDensity - 14*2);// convert pixels to dp
        // Each column gets 66 dp, so 332 / 66 gives 5 columns by integer division.
        // GridLayoutManager needs a span count of at least 1, which this gives only when the
        // screen is at least 94 dp wide.
        int spanCount = screenWidth/66;

        GridLayoutManager gm = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(gm);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        adapter = new SortParamAdapter();
        // Both lists start empty, and onResume fills items after onCreate.
        adapter.items = new LinkedList<>();
        adapter.pendingItems = new LinkedList<>();
        // Gives the adapter this activity as its SortActionListener. sortType carries the same
        // layout type that onResume uses to pick the list.
        adapter.helper = this;
        adapter.sortType = layoutType;
        adapter.dragMode = 1;
        recyclerView.setAdapter(adapter);

        // Drag to sort
        BedDragCallback callback = new BedDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Editing
        editButton = findViewById(R.id.tv_sort_edit);
        cancelButton = findViewById(R.id.tv_sort_cancel);
        finishButton = findViewById(R.id.tv_sort_finish);
        hintLayout = findViewById(R.id.ll_sort_hint);
        stateLayout = findViewById(R.id.ll_sort_state);

        // The codes 0, 1 and 2 passed to SortButtonListener tell the finish, cancel and edit
        // buttons apart.
        finishButton.setOnClickListener(new SortButtonListener(this, 0));
        cancelButton.setOnClickListener(new SortButtonListener(this, 1));
        editButton.setOnClickListener(new SortButtonListener(this, 2));
    }

    @Override
    public final void finishActivity(){
        // The order is saved before finish(), so it is stored before the activity closes.
        adapter.saveSortOrder();
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_bedlayout_add, menu);
        MenuItem add_menu = (MenuItem) menu.findItem(R.id.add);
        // MenuItemNavigator with code 0 handles taps on the add item. The return value comes from
        // the superclass, so its own menu handling still applies.
        add_menu.setOnMenuItemClickListener(new MenuItemNavigator(this, 0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        // Reloading here rather than in onCreate refreshes the grid every time the activity
        // returns to the foreground.
        super.onResume();
        List objects = null;
        // Each branch loads the stored list, merges in the matching layoutState list, saves only
        // when retainItems reports a change, and then sorts. sortItems runs after the
        // save, so its effect is not part of that write.
        if(layoutType == 3) {
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                // If this getter throws NullException, objects stays null and the grid is emptied
                // below. If the throw comes later in the branch, objects keeps the list already
                // loaded, possibly unsorted. Every branch below behaves the same way.
                objects = AppSettings.instance.getMonitorParams();
                if (BedLayoutState.retainItems(objects, layoutState.monitorParams)) {
                    AppSettings.instance.saveMonitorParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }
        }else if(layoutType == 4){
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                objects = AppSettings.instance.getVentPhyParams();
                if (BedLayoutState.retainItems(objects, layoutState.ventPhyParams)) {
                    AppSettings.instance.saveVentPhyParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }
        }else if(layoutType == 5){
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                objects = AppSettings.instance.getVentSettingParams();
                if (BedLayoutState.retainItems(objects, layoutState.ventSettingParams)) {
                    AppSettings.instance.saveVentSettingParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }
        }else if(layoutType == 7) {
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                objects = AppSettings.instance.getIntegrateParams();
                if (BedLayoutState.retainItems(objects, layoutState.integrateParams)) {
                    AppSettings.instance.saveIntegrateParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }
        }else if(layoutType== 8) {
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                objects = AppSettings.instance.getHfncPhyParams();
                if (BedLayoutState.retainItems(objects, layoutState.hfncPhyParams)) {
                    AppSettings.instance.saveHfncPhyParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }

        }else if(layoutType== 9) {
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                objects = AppSettings.instance.getHfncSettingParams();
                if (BedLayoutState.retainItems(objects, layoutState.hfncSettingParams)) {
                    AppSettings.instance.saveHfncSettingParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }
        }else if(layoutType== 10) {
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                objects = AppSettings.instance.getOasisPhyParams();
                if (BedLayoutState.retainItems(objects, layoutState.oasisPhyParams)) {
                    AppSettings.instance.saveOasisPhyParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }
        }else if(layoutType== 11) {
            BedLayoutState layoutState = BedLayoutManager.instance.layoutState;
            try {
                objects = AppSettings.instance.getOasisSettingParams();
                if (BedLayoutState.retainItems(objects, layoutState.oasisSettingParams)) {
                    AppSettings.instance.saveOasisSettingParams(objects);
                }
                BedLayoutState.sortItems(objects);
            } catch (NullException e) {
                e.printStackTrace();
            }
        }
        // Replaces the adapter's items wholesale. A null objects, from an unhandled type or a
        // failed load, leaves the grid empty.
        adapter.items.clear();
        if (objects != null) {
            adapter.items.addAll(objects);
        }
        adapter.notifyDataSetChanged();
    }
}
