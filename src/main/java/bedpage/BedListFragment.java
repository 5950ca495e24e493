package bedpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.ui.base.BaseFragment;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;
import alarm.ui.bed.BedListAdapter;

import app.alarm.sync.BedInfoManager;

import events.DataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the bed manager: the alarm beds, the beds of my departments and the followed beds,
 * grouped by facility and department, each bed and each department with a follow box. Level 0 is
 * the single patient list (a followed bed is in the followed set); levels 1-6 are the level pages
 * (a followed bed has that level's grade bit).
 */
public class BedListFragment extends BaseFragment {
    public final int level;
    public BedListAdapter adapter;

    public BedListFragment(int level) {
        this.level = level;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_depart_bed, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(requireContext().getDrawable(R.drawable.shape_list_item_divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new BedListAdapter(AlarmCache.getInstance(), false, level);
        recyclerView.setAdapter(adapter);
        adapter.setItems(BedInfoManager.instance.getBedInfos(), true);
        // The first page asks for the beds of my departments (1/19), once for all pages; the reply
        // (1/20) fills every page.
        if (level <= 1) {
            try {
                BedInfoManager.instance.requestBedInfos(AppSettings.instance.getDepartments());
            } catch (NullException e) {
                // no departments chosen: no beds to ask for
            }
        }
        return view;
    }

    /**
     * The bed reply (1/20) refills every page, keeping the folded departments folded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        if (event.classId == 1 && event.functionId == 20 && adapter != null) {
            adapter.setItems(BedInfoManager.instance.getBedInfos(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
