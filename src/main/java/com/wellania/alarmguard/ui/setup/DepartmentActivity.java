/*
 * Shows departments grouped by facility, loaded from a sync request and reloaded by swipe, and
 * writes an audit entry with the saved departments on exit. onCreate registers on EventBus, sets
 * up the RecyclerView with a DepartmentAdapter whose selection state is AlarmRepository, and
 * starts a sync with the spinner on. onDataReceivedEvent sorts the received departments and turns
 * them into header (1) and department (2) GroupDataItems in the adapter's list. onSendTimeoutEvent
 * stops the spinner and shows a toast. Registration in onCreate pairs with unregistration in
 * onDestroy.
 */
package com.wellania.alarmguard.ui.setup;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.GroupDataItem;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.StringUtils;

import app.alarm.sync.AuditLogger;
import app.alarm.sync.DepartmentResponseHandler;

import alarm.cache.AlarmCache;
import alarm.cache.AlarmRepository;
import alarm.cache.AppSettings;

import alarm.ui.bed.DepartmentAdapter;

import events.DataEvent;
import events.SendTimeoutEvent;

public class DepartmentActivity extends BaseToolbarActivity {
    public static final int DEFAULT_INDEX = 0;

    public DepartmentAdapter departmentAdapter;

    public RecyclerView departmentList;
    public SwipeRefreshLayout refreshLayout;


    /**
     * Joins the saved departments as "facility department" or just "department" when facility is
     * null or empty, separated by ", ", e.g. (F1, ICU) and ("", ER) give "F1 ICU, ER"; a
     * NullException or empty list logs "Select department: .".
     */
    @Override
    public final void finishActivity() {
        AuditLogger auditLogger = AuditLogger.INSTANCE;

        String departmentText = "";
        List departments;
        try {
            departments = AppSettings.instance.getDepartments();
        } catch (NullException e) {
            NullException ex = e;
            ex.printStackTrace();
            departments = null;
        }

        if ((departments != null) && departments.size() > 0) {

            Iterator iter = departments.iterator();
            StringBuilder builder = new StringBuilder();

            // Calls next() before hasNext(), which holds only because the list was checked to be
            // non-empty.
            while (true) {
                Department department = (Department) iter.next();
                String showText = "";
                if ((department.getFacility() == null) || department.getFacility().equals("")) {
                    showText = department.getDepartment();
                    builder.append(showText);
                } else {
                    showText = department.getFacility() + " " + department.getDepartment();
                    builder.append(showText);
                }

                if (!iter.hasNext()) {


                    if (builder.substring(builder.length()).equals(",")) {
                        builder.deleteCharAt(builder.length());
                    }

                    departmentText = builder.toString();

                    break;

                } else {
                    builder.append(", ");
                }
            }
        }


        String message = "Select department: " + departmentText + ".";
        auditLogger.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER, message);


        this.finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);

        // Registered before the first request so the response event reaches this screen.
        EventBus.getDefault().register(this);

        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeRefreshLayout);
        this.departmentList = (RecyclerView) this.findViewById(R.id.recyclerView_depart);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        this.departmentList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        divider.setDrawable(this.getDrawable(R.drawable.shape_list_item_divider));
        departmentList.addItemDecoration(divider);
        AlarmRepository repository = AlarmRepository.getInstance();
        DepartmentAdapter adapter = new DepartmentAdapter();

        // The adapter keeps this list; later responses clear and refill it in place instead of
        // replacing it.
        LinkedList items = new LinkedList<>();
        adapter.items = items;
        adapter.selectionState = repository;
        departmentAdapter = adapter;

        departmentList.setAdapter(departmentAdapter);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);

        AlarmCache.getInstance();
        // A swipe sends a new request; the spinner is cleared by the data event or the timeout
        // event.
        refreshLayout.setOnRefreshListener(() -> DepartmentResponseHandler.instance.requestSync());

        // Send department query
        this.refreshLayout.setRefreshing(true);
        DepartmentResponseHandler.instance.requestSync();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceivedEvent(DataEvent event) {
        // Only events with classId 1 and functionId 16 are handled here.
        if (event.classId == 1 && event.functionId == 16) {
            // 使用 LinkedList 保存分组数据，并通知 Adapter 更新页面
            refreshLayout.setRefreshing(false);

            final String NONE = "";
            String currentFacility = NONE;
            // The payload is cast to a List and sorted in place.
            List departments = (List) event.payload;


            Collections.sort(departments, (a, b) -> {
                // by facility, then by department within a facility
                int res = StringUtils.compare(((Department) a).getFacility(), ((Department) b).getFacility());
                return res != 0 ? res : StringUtils.compare(((Department) a).getDepartment(), ((Department) b).getDepartment());
            });

            List<GroupDataItem> groupDataItemList = new LinkedList<GroupDataItem>();
            for (int i = 0, n = departments.size(); i < n; i++) {
                Department department = (Department) departments.get(i);
                String next_facility = department.getFacility();

                // 存放 facility 信息
                boolean facilityNotEquals = StringUtils.compare(currentFacility, next_facility) != 0;
                if (facilityNotEquals || groupDataItemList.isEmpty()) {
                    currentFacility = next_facility;
                    groupDataItemList.add(new GroupDataItem(department, 1));
                }

                // 存放 department 信息
                groupDataItemList.add(new GroupDataItem(department, 2));
            }

            // Clear then addAll on the shared list, then a full redraw, so old rows never stay.
            DepartmentAdapter adapter = this.departmentAdapter;
            adapter.items.clear();
            adapter.items.addAll(groupDataItemList);

            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendTimeoutEvent(SendTimeoutEvent event) {
        // Timeout events for classId 1 and functionId 15 stop the spinner and show a short toast.
        if (event.classId == 1 && event.functionId == 15) {
            refreshLayout.setRefreshing(false);
            android.support.v4.media.session.ToastUtil.showToast(this, R.string.query_timeout, Toast.LENGTH_SHORT);
        }
    }

}
