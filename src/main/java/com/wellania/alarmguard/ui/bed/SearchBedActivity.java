/*
 * Shows a search screen that filters cached bed information by the text the user types. The user
 * level comes from the "currentUserLevel" intent extra and defaults to 0. The search runs once at
 * start, again on every text change, and again whenever a DataEvent with class 1 and function 20
 * arrives on the main thread. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, so events reach it only while it exists.
 */
package com.wellania.alarmguard.ui.bed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import alarm.cache.AlarmCache;
import alarm.ui.bed.BedListAdapter;

import app.alarm.sync.BedInfoManager;

import events.DataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.LinkedList;

import org.greenrobot.eventbus.ThreadMode;

public class SearchBedActivity extends BaseToolbarActivity {
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public ImageView backButton;
    public TextView cancelButton;
    public BedListAdapter adapter;
    public static final int defaultUserLevel = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bed);
        EventBus.getDefault().register(this);
        int currentUserLevel = getIntent().getIntExtra("currentUserLevel", defaultUserLevel);

        recyclerView  = findViewById( R.id.recyclerView );
        searchEdit = findViewById(R.id.edt_txt_search);
        backButton = findViewById(R.id.btn_backup);
        cancelButton = findViewById(R.id.btn_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getDrawable( R.drawable.shape_list_item_divider ));
        recyclerView.addItemDecoration(decoration);
        // The adapter is built with the shared AlarmCache, a true flag and the level taken from
        // the intent.
        adapter = new BedListAdapter( AlarmCache.getInstance(), true,currentUserLevel );
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(v -> finish());

        cancelButton.setOnClickListener(v -> finish());

        // Every keystroke runs a fresh bed search.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchBed();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The first search runs with whatever text the field holds, normally empty, so the list is
        // filled before anything is typed.
        searchBed();
    }

    public final void searchBed() {
        // Each search reads the current text in full, so the result never depends on which single
        // character changed.
        String starttimes = searchEdit.getText().toString();
        LinkedList items = null;
        // The adapter's searchText field receives the query text.
        adapter.searchText = starttimes;
        final BedInfoManager mgr = BedInfoManager.instance;
            // bedInfoRes is read and searched while holding the manager's monitor, so both steps
            // happen under one lock.
            synchronized(mgr) {
                if (mgr.bedInfoRes == null) {
                    // If no bed data has arrived yet, the adapter gets null items.
                    items = null;
                } else {
                    items = mgr.bedInfoCache.searchBeds(mgr.bedInfoRes, starttimes);
                }
            }
        adapter.setItems(items, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceivedEvent(DataEvent event) {
        // Only this one class and function pair triggers a new search; every other DataEvent is
        // ignored.
        if (event.classId == 1 && event.functionId == 20) {
            searchBed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later bed events from calling searchBed on a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
