/*
 * Lets the user choose which care groups to follow, backed by a RecyclerView with a
 * MultiViewAdapter. Depending on AlarmGuardApp flags and the saved selection mode, onCreate shows
 * or hides the manual/caregroup choice and may start a care-group query. The query goes out
 * through DepartmentResponseHandler and CaregroupResponseHandler, and the reply arrives as an
 * EventBus DataEvent on the main thread. There the reply is filtered, merged, sorted and flattened
 * into department header rows and care group rows, while a SendTimeoutEvent for the query stops
 * the spinner and shows a toast. EventBus registration in onCreate is undone in onDestroy, and
 * finishActivity writes an audit entry and requests parameters before closing.
 */
package com.wellania.alarmguard.ui.setup;

import app.listeners.MultiSwitchListener;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Caregroup;
import com.wellania.alarmguard.manager.model.CaregroupRes;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.GroupDataItem;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import util.StringUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.alarm.sync.AlarmManager2;
import app.alarm.sync.CaregroupResponseHandler;
import app.alarm.sync.DepartmentResponseHandler;
import app.alarm.sync.PriorityComparator;
import app.alarm.sync.AuditLogger;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;
import alarm.cache.BedListGrouper;

import alarm.ui.bed.MultiViewAdapter;

import events.DataEvent;
import events.SendTimeoutEvent;

public class BedSelectionActivity extends BaseToolbarActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView caregroupRecycler;
    public MultiViewAdapter caregroupAdapter;
    public RadioButton caregroupRadio, manualRadio;
    public RelativeLayout manualLayout, caregroupLayout;
    public LinearLayout modelLayout;
    public Toolbar toolbar;
    /**
     * A single listener shared by both radio buttons. It is created when the object is
     * constructed, with this activity and 0, before onCreate runs.
     */
    public final MultiSwitchListener radioCheckListener = new MultiSwitchListener( this, 0 );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_selection);
        EventBus.getDefault().register(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Builds with the GUARD function skip the mode choice entirely: the mode panel is hidden,
        // the title changes, and care groups are always queried.
        modelLayout = (LinearLayout) findViewById(R.id.rl_selection_model);
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            modelLayout.setVisibility(View.GONE);
            toolbar.setTitle(R.string.care_group_selection);
        } else {
            modelLayout.setVisibility(View.VISIBLE);
            toolbar.setTitle(R.string.bed_selection);
        }

        manualLayout = (RelativeLayout) findViewById(R.id.rl_selection_manual);//手动
        caregroupLayout = (RelativeLayout) findViewById(R.id.rl_selection_caregoup);//病房
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        caregroupRecycler = (RecyclerView) findViewById(R.id.recyclerView_caregroup);
        caregroupRadio = (RadioButton) findViewById(R.id.radioBtn_caregroup);
        manualRadio = (RadioButton) findViewById(R.id.radioBtn_manual);

        caregroupRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(BedSelectionActivity.this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.shape_list_item_divider));
        caregroupRecycler.addItemDecoration(itemDecoration);

        BedListGrouper selectionHolder = BedListGrouper.getInstance();
        // onDataReceivedEvent later clears and refills items and selected in place, casting
        // selected to HashSet. Both must therefore stay these mutable LinkedList and HashSet
        // instances.
        MultiViewAdapter adapter = new MultiViewAdapter(0);
        adapter.items = new LinkedList<>();
        adapter.selected = new HashSet<>();
        adapter.selectionHolder = selectionHolder;
        caregroupAdapter = adapter;
        caregroupRecycler.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // The returned instance is not used. The call only obtains the AlarmCache singleton before
        // any query is sent.
        AlarmCache.getInstance();
        // Pull-to-refresh reruns the same query that the initial load uses.
        refreshLayout.setOnRefreshListener(this::requestCaregroups);

        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            requestCaregroups();
        } else {
            // Mode 1 is manual selection: the list is made INVISIBLE, so it keeps its space, and
            // no query is sent. Any other value selects caregroup mode and starts a query.
            int selectionModle = AppSettings.instance.getSelectionMode();
            if (selectionModle == 1) {
                manualRadio.setChecked(true);
                caregroupRadio.setChecked(false);
                caregroupRecycler.setVisibility(View.INVISIBLE);
            } else {
                manualRadio.setChecked(false);
                caregroupRadio.setChecked(true);
                caregroupRecycler.setVisibility(View.VISIBLE);
                requestCaregroups();
            }
            // The listeners are attached after the initial checked states are set, so restoring
            // the saved mode does not go through radioCheckListener.
            CompoundButton caregroupButton = caregroupRadio;
            caregroupButton.setOnCheckedChangeListener(radioCheckListener);
            manualRadio.setOnCheckedChangeListener(radioCheckListener);

            manualLayout.setOnClickListener(this);
            caregroupLayout.setOnClickListener(this);
        }

        // Demo builds without the GUARD function force manual mode and hide every caregroup
        // control. This runs after the listeners are attached, so checking the manual radio
        // reaches radioCheckListener whenever it changes the state.
        if (AlarmGuardApp.getInstance().isDemo() && !AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            manualRadio.setChecked(true);
            caregroupLayout.setVisibility(View.GONE);
            caregroupRecycler.setVisibility(View.GONE);
            caregroupRadio.setVisibility(View.GONE);
        }

    }

    /**
     * Turns on the spinner, syncs departments, and sends the care-group query as class 1, function
     * 17, with a sequence number taken from the handler's protocol. Only the matching reply
     * (function 18) or timeout event turns the spinner off.
     */
    public final void requestCaregroups() {
        refreshLayout.setRefreshing(true);
        DepartmentResponseHandler.instance.requestSync();
        CaregroupResponseHandler caregroupResponseHandler = CaregroupResponseHandler.instance;
        caregroupResponseHandler.query(1, 17, caregroupResponseHandler.protocol.getSeq());
    }

    /**
     * Outside GUARD builds, the chosen mode is logged first. Only mode 2 goes on to log the
     * selected caregroups; other modes request parameters and finish right away. GUARD builds
     * always log the caregroup list. Every path calls requestNorvaRiaParams before finish().
     */
    @Override
    public final void finishActivity() {
        AuditLogger auditLogger = AuditLogger.INSTANCE;
        AppSettings settings = AppSettings.instance;
        int selectionModle = settings.getSelectionMode();
        if (!AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            auditLogger.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER,
                    "Select bed mode: ".concat(selectionModle == 1 ? "manual mode." : "caregroup mode."));
            if (selectionModle != 2) {
                AlarmManager2.instance.requestNorvaRiaParams();
                finish();
                return;
            }
        }

        // A NullException leaves the list null, and the log then records an empty selection.
        List<Caregroup> caregroupList = null;
        try {
            caregroupList = settings.getSelectedCaregroups();
        } catch (NullException e) {
            e.printStackTrace();
        }

        StringBuilder builder = new StringBuilder("");
        // Entries are joined as "facility department name", or "department name" when there is no
        // facility, separated by ", ". For example, one group with facility A and one without
        // gives "A ICU 1, ICU 2". The loop is entered only with at least one element, so the first
        // next() has an item.
        if (caregroupList != null && caregroupList.size() > 0) {
            Iterator<Caregroup> iterator = caregroupList.iterator();
            while (true) {
                Caregroup caregroup = iterator.next();
                if (caregroup.getFacility() != null && !caregroup.getFacility().equals("")) {
                    builder.append(caregroup.getFacility() + " " + caregroup.getDepartment() + " " + caregroup.getCaregroupName());
                } else {
                    builder.append(caregroup.getDepartment() + " " + caregroup.getCaregroupName());
                }
                if (iterator.hasNext()) {
                    builder.append(", ");
                } else {
                    String temp = builder.substring(builder.length());
                    if (temp.equals(",")) {
                        builder.deleteCharAt(builder.length());
                    }
                    break;
                }
            }
        }
        auditLogger.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER, "Select caregroup: " + builder + ".");
        AlarmManager2.instance.requestNorvaRiaParams();
        finish();
    }

    /**
     * Tapping a row checks its radio button. In demo builds, the manual row ignores taps.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_selection_manual) {
            if (AlarmGuardApp.getInstance().isDemo()) {
                return;
            }
            manualRadio.setChecked(true);
        } else if (id == R.id.rl_selection_caregoup) {
            caregroupRadio.setChecked(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceivedEvent(DataEvent event) {
        // Only the care-group query reply (class 1, function 18) is handled here.
        if (!(
                event.classId == 1
                        && event.functionId == 18)) {
            return;
        }
        // Stops the spinner started by requestCaregroups once the matching reply arrives.
        refreshLayout.setRefreshing(false);
        // The cast relies on replies with class 1 and function 18 carrying a CaregroupRes payload.
        CaregroupRes response = (CaregroupRes) event.payload;

        AppSettings settings = AppSettings.instance;
        List<Caregroup> caregroupList = null;
        try {
            caregroupList = settings.getSelectedCaregroups();
        } catch (NullException e) {
            e.printStackTrace();
        }

        // Keeps only the reply's caregroups whose facility and department both match a department
        // in AppSettings. The inner break stops at the first match, so each caregroup is added at
        // most once.
        List<Caregroup> temp = new LinkedList<Caregroup>();

        ///UI显示的病房列表
        for (Caregroup caregroup : response.getCaregroupList()) {
            try {
                for (Department department : settings.getDepartments()) {
                    if (StringUtils.isEqual(department.getFacility(), caregroup.getFacility()) &&
                            StringUtils.isEqual(department.getDepartment(), caregroup.getDepartment())) {
                        temp.add(caregroup);
                        break;
                    }
                }
            } catch (NullException e) {
                // departments unavailable: the caregroup is skipped
            }
        }

        List<Caregroup> alarmCaregroupList = response.getAlarmCaregroupList();

        // Merging the filtered reply, the alarm caregroups and the saved selection into a HashSet
        // drops entries that Caregroup equality treats as equal. The set has no order, so the sort
        // below sets the display order.
        HashSet<Caregroup> wholeCaregroups = new HashSet<>();
        wholeCaregroups.addAll(temp);
        if (alarmCaregroupList != null) {
            wholeCaregroups.addAll(alarmCaregroupList);
        }
        if (caregroupList != null) {
            wholeCaregroups.addAll(caregroupList);
        }
        // Blank departments become "None" before grouping, so such caregroups within one facility
        // share a single "None" header.
        for (Caregroup item : wholeCaregroups) {
            if (StringUtils.isEmpty(item.getDepartment())) {
                item.setDepartment("None");
            }
        }
        List<Caregroup> selectables = new LinkedList<>(wholeCaregroups);

        List<Caregroup> alarmCaregroups = response.getAlarmCaregroupList();
        // A header is added at each change of facility plus department. Caregroups of one
        // department that this comparator does not place next to each other would therefore each
        // open a new header.
        Collections.sort(selectables, new PriorityComparator(alarmCaregroups, 1));

        List<GroupDataItem> result = new LinkedList<>();

        // Because empty departments were replaced by "None", currentKey is never empty, so the
        // first caregroup always opens a header. Type 1 items are headers built from a caregroup
        // and type 2 items are the caregroup rows. For example, two caregroups in facility A's ICU
        // produce a header, a row, and a row.
        String preKey = "";
        for ( Caregroup caregroup : selectables ) {
            String currentKey = caregroup.getFacility() + caregroup.getDepartment();
            if ( StringUtils.compare(preKey, currentKey) != 0 ) {
                GroupDataItem departmentItem = new GroupDataItem(caregroup, 1);
                result.add( departmentItem );
                preKey = currentKey;
            }
            GroupDataItem caregroupItem = new GroupDataItem(caregroup, 2);
            result.add( caregroupItem );
        }

        // refresh the list shown by the adapter
        MultiViewAdapter adapter = caregroupAdapter;
        List<Caregroup> latestAlarmCaregroups = response.getAlarmCaregroupList();
        // The adapter's item list and selected set are cleared and refilled in place, then
        // notifyDataSetChanged redraws the whole list. The selected set holds the reply's alarm
        // caregroups.
        LinkedList items = adapter.items;
        items.clear();
        HashSet alarmCaregroupSet = (HashSet) adapter.selected;
        alarmCaregroupSet.clear();
        if (latestAlarmCaregroups != null) {
            items.addAll(result);
            alarmCaregroupSet.addAll(latestAlarmCaregroups);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Matches the request's function 17 rather than the reply's 18, because the timeout concerns
     * the query that was sent. It clears the spinner and shows query_timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendTimeoutEvent(SendTimeoutEvent event) {
        if (!(
                event.classId == 1
                        && event.functionId == 17)) {
            return;
        }
        refreshLayout.setRefreshing(false);
        android.support.v4.media.session.ToastUtil.showToast(BedSelectionActivity.this,
                R.string.query_timeout, Toast.LENGTH_SHORT);

    }

    /**
     * Unregistering stops EventBus from delivering events to a destroyed activity whose views the
     * handlers would touch.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
