/*
 * Shows the history alarm list with three drop-down filters above it: status, priority and bed
 * number. On resume it turns on the refresh spinner and sends a history query through the shared
 * alarm store. The reply arrives as an event on the main thread. The stored history alarms are
 * then filtered into the list adapter, and the bed filter's list is rebuilt. The fragment is
 * registered with the default event bus from onCreate to onDestroy, and refreshFilteredAlarms
 * reads the filter objects built in onCreateView.
 */
package alarm.current;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.HistoryGradeAlarm;
import com.wellania.alarmguard.ui.base.BaseFragment;

import alarm.ui.bed.AlarmActionRunner;
import alarm.ui.bed.HistoryAlarmAdapter;
import alarm.ui.bed.HistoryListener;
import alarm.ui.bed.MultiViewAdapter;
import events.DataEvent;
import events.SendTimeoutEvent;
import app.alarm.sync.AlarmManager2;
import app.alarm.sync.ProtocolClient;
import utils.CollectionUtils;

import java.util.HashSet;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryAlarmFragment extends BaseFragment implements HistoryListener {
   public SwipeRefreshLayout refreshLayout;
   public RecyclerView recyclerView;
   public HistoryAlarmAdapter adapter;
   public TextView demoText;
   public LinearLayout alarmStatusLayout;
   public LinearLayout bedNoLayout;
   public LinearLayout alarmPriorityLayout;
   public ImageView alarmStatusArrow;
   public ImageView bedNoArrow;
   public ImageView alarmPriorityArrow;
   public TextView alarmStatusText;
   public TextView bedNoText;
   public TextView alarmPriorityText;
   public AlarmStatusFilter statusFilter;
   public PriorityFilter priorityFilter;
   public BedNoFilter bedNoFilter;
   public int openedMenu = -1;
   /**
    * Shared singleton store. The history alarm list, the history bed set and the query call used
    * here all come from it. Its monitor is held while the history list is read.
    */
   public final AlarmManager2 alarmStore = AlarmManager2.instance;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Paired with the unregister in onDestroy; without registration the @Subscribe methods below
      // never run.
      EventBus.getDefault().register(this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View layout = inflater.inflate(R.layout.fragment_history_alarm, container, false);
      refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipeRefreshLayout);
      recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
      Drawable drawable = requireContext().getDrawable(R.drawable.shape_list_item_divider);
      itemDecoration.setDrawable(drawable);
      recyclerView.addItemDecoration(itemDecoration);
      refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
      adapter = new HistoryAlarmAdapter(this);
      recyclerView.setAdapter(adapter);
      // Pull-to-refresh is handed to an AlarmActionRunner built around this fragment.
      refreshLayout.setOnRefreshListener(new AlarmActionRunner(this));
      demoText = (TextView) layout.findViewById(R.id.txt_demo);
      // The demo banner is visible only when the application reports demo mode.
      if (AlarmGuardApp.getInstance().isDemo()) {
         demoText.setVisibility(View.VISIBLE);
      } else {
         demoText.setVisibility(View.GONE);
      }
      alarmStatusLayout = (LinearLayout) layout.findViewById(R.id.ll_alarm_status);
      bedNoLayout = (LinearLayout) layout.findViewById(R.id.ll_bedNo);
      alarmPriorityLayout = (LinearLayout) layout.findViewById(R.id.ll_alarm_priority);
      alarmStatusArrow = layout.findViewById(R.id.imgView_arrow_alarm_status);
      bedNoArrow = layout.findViewById(R.id.imgView_arrow_bedNo);
      alarmPriorityArrow = layout.findViewById(R.id.imgView_arrow_alarm_priority);
      alarmStatusText = layout.findViewById(R.id.tv_alarm_status);
      bedNoText = layout.findViewById(R.id.tv_bedNo);
      alarmPriorityText = layout.findViewById(R.id.tv_alarm_priority);
      // The priority tab title uses a separate string when the application's isFDA flag is set.
      alarmPriorityText.setText(
         AlarmGuardApp.getInstance().isFDA() ? R.string.alarm_fda : R.string.alarm);

      View statusFilterView = layout.findViewById(R.id.search_history_alarm_status);
      // The status panel's rows and radios are looked up inside layout_alarm_status. Every row and
      // radio reports to this one filter object, and each radio is mapped to its status code.
      AlarmStatusFilter statusFilter = new AlarmStatusFilter(statusFilterView);
      statusFilter.selectedStatus = -1;
      View statusLayout = statusFilterView.findViewById(R.id.layout_alarm_status);
      // Giving the panel body a listener makes it clickable, so taps inside it are consumed there.
      // Without it they would reach the filter view's own listener set further down.
      statusLayout.setOnClickListener(new EmptyClickListener());
      statusFilter.allStatusLayout = statusLayout.findViewById(R.id.rl_all_status);
      statusFilter.acceptLayout = statusLayout.findViewById(R.id.rl_accept);
      statusFilter.forwardLayout = statusLayout.findViewById(R.id.rl_forward);
      statusFilter.offLayout = statusLayout.findViewById(R.id.rl_off);
      statusFilter.noResponseLayout = statusLayout.findViewById(R.id.rl_no_response);
      statusFilter.timeoutLayout = statusLayout.findViewById(R.id.rl_timeout);

      statusFilter.allStatusRadio = statusLayout.findViewById(R.id.radioBtn_all_status);
      statusFilter.acceptRadio = statusLayout.findViewById(R.id.radioBtn_accept);
      statusFilter.forwardRadio = statusLayout.findViewById(R.id.radioBtn_forward);
      statusFilter.offRadio = statusLayout.findViewById(R.id.radioBtn_off);
      statusFilter.noResponseRadio = statusLayout.findViewById(R.id.radioBtn_no_response);
      statusFilter.timeoutRadio = statusLayout.findViewById(R.id.radioBtn_timeout);

      statusFilter.allStatusLayout.setOnClickListener(statusFilter);
      statusFilter.acceptLayout.setOnClickListener(statusFilter);
      statusFilter.forwardLayout.setOnClickListener(statusFilter);
      statusFilter.offLayout.setOnClickListener(statusFilter);
      statusFilter.noResponseLayout.setOnClickListener(statusFilter);
      statusFilter.timeoutLayout.setOnClickListener(statusFilter);

      // The filter itself is the checked-change listener, so touching a radio directly also
      // records the chosen code.
      statusFilter.allStatusRadio.setOnCheckedChangeListener(statusFilter);
      statusFilter.acceptRadio.setOnCheckedChangeListener(statusFilter);
      statusFilter.forwardRadio.setOnCheckedChangeListener(statusFilter);
      statusFilter.offRadio.setOnCheckedChangeListener(statusFilter);
      statusFilter.noResponseRadio.setOnCheckedChangeListener(statusFilter);
      statusFilter.timeoutRadio.setOnCheckedChangeListener(statusFilter);

      // These codes match the ones onClick sets for each row, so a row and its radio give the same
      // value: all -1, accept 3, forward 2, off 5, no response 4, timeout 1.
      statusFilter.buttonValues.put(statusFilter.allStatusRadio, -1);
      statusFilter.buttonValues.put(statusFilter.acceptRadio, 3);
      statusFilter.buttonValues.put(statusFilter.forwardRadio, 2);
      statusFilter.buttonValues.put(statusFilter.offRadio, 5);
      statusFilter.buttonValues.put(statusFilter.noResponseRadio, 4);
      statusFilter.buttonValues.put(statusFilter.timeoutRadio, 1);

      // Called only once every radio is registered in buttonValues, passing the helper's own
      // checkedValue back in.
      statusFilter.selectValue(statusFilter.checkedValue);
      this.statusFilter = statusFilter;

      View priorityFilterView = layout.findViewById(R.id.search_history_alarm_priority);
      // The priority panel is built the same way as the status panel, under layout_alarm_priority.
      PriorityFilter priorityFilter = new PriorityFilter(priorityFilterView);
      priorityFilter.selectedPriority = -1;
      View priorityLayout = priorityFilterView.findViewById(R.id.layout_alarm_priority);
      priorityLayout.setOnClickListener(new EmptyClickListener());
      priorityFilter.allPriorityLayout = priorityLayout.findViewById(R.id.rl_all_priority);
      priorityFilter.highPriorityLayout = priorityLayout.findViewById(R.id.rl_high);
      priorityFilter.midPriorityLayout = priorityLayout.findViewById(R.id.rl_mid);
      priorityFilter.lowPriorityLayout = priorityLayout.findViewById(R.id.rl_low);
      priorityFilter.infoPriorityLayout = priorityLayout.findViewById(R.id.rl_info);

      priorityFilter.allPriorityRadio = priorityLayout.findViewById(R.id.radioBtn_all_priority);
      priorityFilter.highPriorityRadio = priorityLayout.findViewById(R.id.radioBtn_high);
      priorityFilter.midPriorityRadio = priorityLayout.findViewById(R.id.radioBtn_mid);
      priorityFilter.lowPriorityRadio = priorityLayout.findViewById(R.id.radioBtn_low);
      priorityFilter.infoPriorityRadio = priorityLayout.findViewById(R.id.radioBtn_info);

      priorityFilter.allPriorityLayout.setOnClickListener(priorityFilter);
      priorityFilter.highPriorityLayout.setOnClickListener(priorityFilter);
      priorityFilter.midPriorityLayout.setOnClickListener(priorityFilter);
      priorityFilter.lowPriorityLayout.setOnClickListener(priorityFilter);
      priorityFilter.infoPriorityLayout.setOnClickListener(priorityFilter);

      priorityFilter.allPriorityRadio.setOnCheckedChangeListener(priorityFilter);
      priorityFilter.highPriorityRadio.setOnCheckedChangeListener(priorityFilter);
      priorityFilter.midPriorityRadio.setOnCheckedChangeListener(priorityFilter);
      priorityFilter.lowPriorityRadio.setOnCheckedChangeListener(priorityFilter);
      priorityFilter.infoPriorityRadio.setOnCheckedChangeListener(priorityFilter);

      // Priority codes are all -1, high 4, medium 3, low 2 and info 1. refreshFilteredAlarms
      // treats high as 4 or above.
      priorityFilter.buttonValues.put(priorityFilter.allPriorityRadio, -1);
      priorityFilter.buttonValues.put(priorityFilter.highPriorityRadio, 4);
      priorityFilter.buttonValues.put(priorityFilter.midPriorityRadio, 3);
      priorityFilter.buttonValues.put(priorityFilter.lowPriorityRadio, 2);
      priorityFilter.buttonValues.put(priorityFilter.infoPriorityRadio, 1);

      priorityFilter.selectValue(priorityFilter.checkedValue);
      this.priorityFilter = priorityFilter;
      Context context = requireContext();
      View bedNoFilterView = layout.findViewById(R.id.search_history_bedbo);
      // The bed filter has an all-beds checkbox plus a list of single beds, and its selected set
      // is shared with the list adapter.
      BedNoFilter filter = new BedNoFilter();
      filter.filterView = bedNoFilterView;
      View bedNoView = bedNoFilterView.findViewById(R.id.layout_bedbo);
      bedNoView.setOnClickListener(new EmptyClickListener());
      filter.allBedLayout = bedNoView.findViewById(R.id.rl_all_bedNo);
      filter.allBedCheckBox = bedNoView.findViewById(R.id.chkBox_all_bedno);
      // Only a press on the box itself selects or clears every bed; checks made from code, such
      // as the setChecked(true) further down, leave the selection alone.
      filter.allBedCheckBox.setOnCheckedChangeListener((button, checked) -> {
         if (button.isPressed()) {
            HashSet checkedBeds = (HashSet) filter.bedNoAdapter.selected;
            if (checked) {
               checkedBeds.addAll(filter.bedNoAdapter.items);
            } else {
               checkedBeds.clear();
            }
            filter.bedNoAdapter.notifyDataSetChanged();
         }
      });

      filter.bedNoRecyclerView = bedNoView.findViewById(R.id.recyclerView_bedNo);
      layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
      filter.bedNoRecyclerView.setLayoutManager(layoutManager);
      itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
      drawable = context.getDrawable(R.drawable.shape_list_item_dialog_divider);
      itemDecoration.setDrawable(drawable);
      filter.bedNoRecyclerView.addItemDecoration(itemDecoration);

      CheckBox allBedCheckBox = filter.allBedCheckBox;
      // The adapter holds both the bed list and the selected set. The all-beds checkbox is stored
      // as its selectionHolder, which updateSelectedBeds reads back as a CheckBox.
      MultiViewAdapter bedNoAdapter = new MultiViewAdapter(2);
      bedNoAdapter.items = new LinkedList<>();
      bedNoAdapter.selected = new HashSet<>();
      bedNoAdapter.selectionHolder = allBedCheckBox;
      filter.bedNoAdapter = bedNoAdapter;
      filter.bedNoRecyclerView.setAdapter(bedNoAdapter);
      // The whole row toggles the all-beds checkbox, not just the box itself.
      // It toggles the checkbox, then selects every bed when it ends up checked and clears the
      // selection otherwise.
      filter.allBedLayout.setOnClickListener(v -> {
        // setChecked from code does not count as a press, so the checkbox's own listener skips it
        // and this lambda updates the selection itself.
        filter.allBedCheckBox.setChecked(!filter.allBedCheckBox.isChecked());
        MultiViewAdapter bedAdapter = filter.bedNoAdapter;
        if (filter.allBedCheckBox.isChecked()) {
          ((HashSet) bedAdapter.selected).addAll(bedAdapter.items);
        } else {
          ((HashSet) bedAdapter.selected).clear();
        }
        bedAdapter.notifyDataSetChanged();
      });
      this.bedNoFilter = filter;
      // Set from code, so the checkbox listener ignores it and the selected set stays empty. Every
      // bed still passes because refreshFilteredAlarms checks the box first, and the next
      // updateSelectedBeds call fills the set with every bed.
      filter.allBedCheckBox.setChecked(true);

      // One listener tagged 0 serves the three filter panels. Each tab row gets its own listener
      // tagged 1 for status, 2 for priority or 3 for beds.
      FilterTabClickListener clickListener = new FilterTabClickListener(this, 0);
      bedNoFilter.setOnClickListener(clickListener);
      statusFilter.setOnClickListener(clickListener);
      priorityFilter.setOnClickListener(clickListener);
      alarmStatusLayout.setOnClickListener(new FilterTabClickListener(this, 1));
      alarmPriorityLayout.setOnClickListener(new FilterTabClickListener(this, 2));
      bedNoLayout.setOnClickListener(new FilterTabClickListener(this, 3));
      return layout;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The spinner stays on until the reply event (class 2, function 9) or the send-timeout event
      // for this query (class 2, function 7) turns it off.
      refreshLayout.setRefreshing(true);
      ProtocolClient manager = this.alarmStore;
      // Sends the history query through the store, passing the protocol's current getSeq() value.
      manager.query(2, 7, manager.protocol.getSeq());
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Unregisters so the bus drops its reference to the fragment and no more events are
      // delivered to it.
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onDataReceivedEvent(DataEvent event) {
      // Only the history reply (class 2, function 9) is handled, and other data events are
      // ignored. The list is filtered first, using the bed selection as it stood, and the bed list
      // is rebuilt from the store afterwards.
      if (event.classId == 2 && event.functionId == 9) {
         refreshLayout.setRefreshing(false);
         refreshFilteredAlarms();
         // bedNoFilter stays null until onCreateView has built it.
         if (bedNoFilter != null) {
            bedNoFilter.updateSelectedBeds(alarmStore.getHistoryBedInfos());
         }
         return;
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onSendTimeoutEvent(SendTimeoutEvent event) {
      // Class 2, function 7 is the history query sent from onResume. Its timeout stops the spinner
      // and shows a short toast.
      if (event.classId == 2 && event.functionId == 7) {
         refreshLayout.setRefreshing(false);
         android.support.v4.media.session.ToastUtil.showToast(getActivity(), R.string.query_timeout, Toast.LENGTH_SHORT);
         return;
      }
   }

   /**
    * Rebuilds the adapter's list from the store's history alarms, keeping an alarm only when its
    * status, priority and bed all pass. The filter values come from each helper's checkedValue and
    * from the all-beds checkbox, read at call time.
    */
   public final void refreshFilteredAlarms() {
      int selectedStatus = statusFilter.checkedValue;
      int selectedPriority = priorityFilter.checkedValue;
      boolean selectedAllBed = bedNoFilter.allBedCheckBox.isChecked();
      HashSet<BedInfo> selectedBeds = (HashSet<BedInfo>) bedNoFilter.bedNoAdapter.selected;
      LinkedList<HistoryGradeAlarm> filteredAlarms;
      // The history list is iterated while the store's monitor is held. The adapter is changed
      // only after the monitor is released.
      synchronized (alarmStore) {
         filteredAlarms = new LinkedList<>();
         for (HistoryGradeAlarm alarm : (LinkedList<HistoryGradeAlarm>) alarmStore.historyAlarms) {
            int status = alarm.getAlarmStatus();
            BedInfo bedInfo = alarm.getBedInfo();
            Alarm alm = alarm.getAlarm();
            // Example: selected status 3 keeps only alarms with status 3, while -1 keeps every
            // status.
            boolean statusOk = selectedStatus == -1 || selectedStatus == status;
            boolean priorityOk = false;
            int priority = alm.getAlarmPriority();
            // High matches its level and above; medium, low and info match exactly
            if (selectedPriority == -1) {
               priorityOk = true;
            } else if (selectedPriority == 4) {
               priorityOk = alm.getAlarmPriority() >= selectedPriority;
            } else if (selectedPriority == 3) {
               priorityOk = alm.getAlarmPriority() == selectedPriority;
            } else if (selectedPriority == 2 || selectedPriority == 1) {
               priorityOk = alm.getAlarmPriority() == selectedPriority;
            }
            // A checked all-beds box lets every alarm through, even one whose bed is not in the
            // selected set.
            boolean bedNoOk = selectedAllBed || selectedBeds.contains(bedInfo);
            if (statusOk && priorityOk && bedNoOk) {
               filteredAlarms.add(alarm);
            }
         }
      }
      // The adapter's own list is cleared and refilled in place before the adapter is notified.
      LinkedList<HistoryGradeAlarm> alarms = adapter.historyAlarms;
      alarms.clear();
      if (!CollectionUtils.isEmpty(filteredAlarms)) {
         alarms.addAll(filteredAlarms);
      }
      adapter.notifyDataSetChanged();
   }
}
