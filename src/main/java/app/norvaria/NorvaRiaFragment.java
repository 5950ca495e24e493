/*
 * Shows the multi-bed screen: a list of beds kept sorted in BedListAdapter2, with live data
 * fetched only for the rows on screen plus some neighbours. EventBus delivers bed lists, per-bed
 * data and bed transfers through onDataReceivedEvent, and connection changes through
 * onSystemEvent. onResume sends the parameter id request (function 50) and the multi-bed request
 * (52), then starts two schedules. The first is a 2 s poll that asks for visible-bed data (56)
 * and, once countdown runs down, repeats 52 every fifth tick. The second is the 250 ms
 * RefreshTimer, whose ticks come back through onRefresh as PollTask jobs that blink alarms.
 * onPause cancels both schedules. sendVisibleBedRequest fills visibleHolders, which every PollTask
 * job and the function 57 handling then read.
 */
package app.norvaria;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.manager.pdu.ParamDataType;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;
import com.wellania.alarmguard.ui.bed.BedManagerActivity;
import com.wellania.alarmguard.ui.setup.MobileViewerSetupActivity;
import com.wellania.alarmguard.ui.base.BaseFragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import params.ParamDataSource;
import app.store.ParamStore;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import app.alarm.sync.DepartmentResponseHandler;
import app.alarm.sync.AlarmManager2;
import app.alarm.sync.EventNotificationManager;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.NorvaRiaManager;
import app.alarm.sync.ProtocolClient;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;

import alarm.ui.bed.BedListAdapter2;
import alarm.ui.bed.BedListHost;
import alarm.ui.bed.BedSortedListCallback;
import alarm.ui.bed.BedViewHolder;

import app.log.Log2;
import events.DataEvent;
import events.SystemEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements BedListHost so the adapter can reach the fragment through adapter.host, and
 * RefreshListener so that RefreshTimer ticks land in onRefresh.
 */
public class NorvaRiaFragment extends BaseFragment
        implements View.OnClickListener, BedListHost, RefreshListener {
    /**
     * 根据可见位置重新获取多床数据
     */
    public static void sendVisibleBedRequest(NorvaRiaFragment target) {
        // Both collections are rebuilt on each call, so holders scrolled off screen stop receiving
        // blink and data updates until they come back into view.
        target.visibleHolders.clear();
        target.visibleBeds.clear();
        int count = target.layoutManager.getChildCount();
        // maxVisibleCount keeps the largest number of children ever attached at once. It starts at
        // 3 and only grows.
        if (count > target.maxVisibleCount) target.maxVisibleCount = count;
        int minIdx = 0;
        int maxIdx = 0;
        for ( int i = 0 ; i < count ; i ++ ) {
            View item = target.layoutManager.getChildAt(i);
            BedViewHolder holder = (BedViewHolder)
                    target.recyclerView.getChildViewHolder(item);
            // Children whose position yields no bed are skipped and get no updates.
            final int offset = holder.getBindingAdapterPosition();
            final BedInfo bed = target.adapter.getBed(offset);
            if ( bed == null ) continue;
            target.visibleHolders.add(holder);
            target.visibleBeds.add(bed);
            // Children are taken in layout order, so the first and the last give the lowest and
            // highest adapter positions on screen.
            if ( i == 0 ) minIdx = offset;
            if ( i == count - 1 ) maxIdx = offset;
        }
        // Preloading runs only when the screen is nearly as full as it has ever been, with at
        // least maxVisibleCount - 1 children: with a peak of 12, 11 or 12 children preload and 10
        // do not. It adds up to ten beds before minIdx and up to nine after maxIdx, to visibleBeds
        // only, so those beds get data requested but have no holder to update.
        if ( count > target.maxVisibleCount - 2 ) {
            // 预加载
            for ( int i = 1 ; i <= 10 ; i ++ ) {
                BedInfo prevBed = target.adapter.getBed(minIdx - i); // 预加载之前beds
                if ( prevBed != null ) target.visibleBeds.add(prevBed);
            }
            for ( int i = 1 ; i < 10 ; i ++ ) {
                BedInfo nextBed = target.adapter.getBed(maxIdx + i); // 预加载之后beds
                if ( nextBed != null ) target.visibleBeds.add(nextBed);
            }
        }
        ProtocolClient client = target.norvaRiaService;
        // Nothing is sent when no bed is visible. Each bed goes out as its device id and CMS id in
        // a single NorvaRiaDataReq, under class 1, function 56.
        if (!target.visibleBeds.isEmpty()) {
            NorvaRiaOutClass.NorvaRiaDataReq.Builder builder = NorvaRiaOutClass.NorvaRiaDataReq.newBuilder();
            // The raw list holds only BedInfo, since nothing else is added to it above.
            for (BedInfo info : (LinkedList<BedInfo>) target.visibleBeds) {
                builder.addBedinfo(BasisOuterClass.BedInfo.newBuilder()
                        .setDeviceId(info.getDeviceId()).setCmsId(info.getCmsId()).build());
            }
            client.queryWithData(1, 56, client.protocol.getSeq(), builder.build().toByteArray());
        }
    }

    /**
     * 多床管理类
     */
    public final NorvaRiaManager norvaRiaService = NorvaRiaManager.INSTANCE;
    /**
     * RecyclerView
     */
    public RecyclerView recyclerView;
    /**
     * 可见列表数据
     */
    public final LinkedList visibleBeds;
    /**
     * 适配器
     */
    public BedListAdapter2 adapter;
    /**
     * 优先级为3的报警闪烁状态
     */
    public volatile boolean blinkStateLow = false;
    /**
     * 优先级高于3的报警闪烁状态
     */
    public volatile boolean blinkStateHigh = false;

    /**
     * 演示模式
     */
    public TextView demoText;
    /**
     * 添加/编辑按钮
     */
    public ImageButton addButton;
    /**
     * 系统设置按钮
     */
    public ImageButton setupButton;
    // 多床显示
    public FrameLayout norvaRiaFrame;
    // 断开连接显示控件
    public LinearLayout disconnectLayout;
    /**
     * Hidden while a manual reconnect starts, and shown again on a disconnect when the list is
     * empty.
     */
    public ImageView disconnectImage;
    // 加载进度条
    public ProgressBar progressBar;
    /**
     * 参数数据缓存
     */
    public final ParamDataSource visibleParamCache;
    /**
     * 刷新定时器
     */
    public final RefreshTimer refreshTimer;
    /**
     * 可见的床位视图
     */
    public final HashSet visibleHolders;

    /**
     * Handle of the 2 s poll. It is set in onResume and cancelled in onPause.
     */
    public ScheduledFuture pollFuture;

    // 布局管理器
    public LinearLayoutManager layoutManager;
    /**
     * 多床请求倒计时
     */
    public int countdown;
    /**
     * 已经显示过的最大床位数
     */
    public int maxVisibleCount;
    /**
     * 后台轮询任务所用的定时器
     */
    public final ScheduledThreadPoolExecutor pollExecutor;

    /**
     * Both executors have one thread, so poll ticks run one after another, as do refresh ticks. A
     * countdown of 5 puts the first repeated multi-bed request on the sixth poll tick.
     */
    public NorvaRiaFragment() {
        this.visibleParamCache = new ParamDataSource(
                ParamDataType.REAL_DATA);
        this.refreshTimer = new RefreshTimer(this);
        this.countdown = 5;
        this.visibleHolders = new HashSet();
        this.visibleBeds = new LinkedList();
        this.maxVisibleCount = 3;
        new Handler();
        this.pollExecutor = new ScheduledThreadPoolExecutor(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events are also handled while the
        // fragment is paused. MAIN delivery keeps the handlers on the UI thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_beds, container, false);
        // 加载控件
        demoText = view.findViewById(R.id.txt_demo);
        if (AlarmGuardApp.getInstance().isDemo()) {
            demoText.setVisibility(View.VISIBLE);
        } else {
            demoText.setVisibility(View.GONE);
        }
        // 初始化功能栏
        addButton = view.findViewById(R.id.btn_bed_add);
        setupButton = view.findViewById(R.id.btn_setup);
        addButton.setOnClickListener(this);
        setupButton.setOnClickListener(this);
        // The setup button is offered only when the app lacks the AlarmGURAD function.
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            setupButton.setVisibility(View.GONE);
        } else {
            setupButton.setVisibility(View.VISIBLE);
        }
        // 初始化多床显示
        norvaRiaFrame = view.findViewById(R.id.fl_norvaria);
        // 初始化提示未连接到中心站显示
        disconnectLayout = view.findViewById(R.id.ll_disconnect);
        disconnectImage = view.findViewById(R.id.imgView_disconnect);
        // 初始化进度条
        progressBar = view.findViewById(R.id.progressBar);
        view.findViewById(R.id.btn_refresh).setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(this.layoutManager);
        // When a scroll comes to rest, the beds now on screen are asked for at once instead of at
        // the next poll tick.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendVisibleBedRequest(NorvaRiaFragment.this);
                }
            }
        });
        adapter = new BedListAdapter2();
        // Rows read parameter values from visibleParamCache, the same cache whose store onResume
        // resets.
        adapter.paramProvider = this.visibleParamCache;
        adapter.host = this;
        BedSortedListCallback callback = new BedSortedListCallback(adapter);
        // 按回调排序的床位列表，初始容量10
        adapter.beds = new SortedList<>(BedInfo.class, callback);
        recyclerView.setAdapter(adapter);
        // Up to 100 off-screen row views are kept ready for rebinding instead of going to the
        // shared pool, so scrolling back reuses them.
        recyclerView.setItemViewCacheSize(100);
        return view;
    }

    @Override
    public final void onClick(final View v) {
        int vid = v.getId();
        if (vid == R.id.btn_bed_add) {
            this.routeToActivity(BedManagerActivity.class);
        } else if (vid == R.id.btn_setup) {
            this.routeToActivity(MobileViewerSetupActivity.class);
        } else if (vid == R.id.btn_refresh) {
            // A NullException while reading the URL or connecting is swallowed, and the progress
            // bar and the hidden image are left as set here.
            this.progressBar.setVisibility(View.VISIBLE);
            this.disconnectImage.setVisibility(View.GONE);
            try {
                String host = AppSettings.instance.getServerUrl();
                HandshakeManager.INSTANCE.connect(host);
            } catch (NullException e) {
                // ignore
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceivedEvent(DataEvent event) {
        // Only class 1 events are handled, and within them only functions 53, 57 and 74. Anything
        // else is dropped.
        if (event.classId != 1) return;
        Object value = event.payload;
        int code = event.functionId;
        if (code == 53) {  // 刷新床位列表
            List beds = (List) value;
            // Function 53 carries a whole bed list, which is passed as it is to updateBeds.
            adapter.updateBeds(beds);
        } else if (code == 57) {  // 多床信息
            List beds = (List) value;
            // Function 57 data is kept on the adapter so that rows bound later can use it, and it
            // is pushed now to each holder on screen. The parameter store is reset when it holds
            // no values.
            adapter.norvaRiaItems = beds;
            if (((ParamStore) this.visibleParamCache.store).values.size() <= 0) {
                ((ParamStore) this.visibleParamCache.store).reset();
            }
            Iterator it = this.visibleHolders.iterator();
            while (it.hasNext()) {
                BedViewHolder holder = (BedViewHolder) it.next();
                holder.bindNorvaRia(beds);
            }
        } else if (code == 74) {  // 转床
            NorvaRiaOutClass.NotifyTransforBedInfoRes data = (NorvaRiaOutClass.NotifyTransforBedInfoRes) value;
            BedInfo bedInfoBefore = BedInfo.transfer(data.getOriginBedinfo());
            BedInfo bedInfoAfter = BedInfo.transfer(data.getTransforBedInfo());
            try {
                AppSettings settings = AppSettings.instance;
                List beds = settings.getSelectedBeds();
                // A transfer adds the destination bed to the selection only when the origin is
                // selected and the destination is not. The origin stays selected, and no bed is
                // added twice. After saving, the configuration is resent by
                // EventNotificationManager when AlarmGuard is off, and otherwise by AlarmManager2.
                if (beds.contains(bedInfoBefore) && !beds.contains(bedInfoAfter)) {
                    beds.add(bedInfoAfter);
                    settings.setSelectedBeds(beds);
                    if (!settings.isAlarmGuardEnabled()) {
                        EventNotificationManager.instance.sendConfig();
                    } else {
                        AlarmManager2.instance.requestNorvaRiaParams();
                    }
                }
                // The bed cache reloads after every transfer event, whether or not the selection
                // changed.
                AlarmCache.getInstance().loadBeds();
            } catch (NullException e) {
                // A NullException from the settings skips everything after it, including the cache
                // reload.
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        // The type is matched by enum ordinal, so reordering the constants of its enum would
        // change which branch runs.
        int ordinal = event.type.ordinal();
        if (ordinal == 1) {  // 连接
            this.disconnectLayout.setVisibility(View.GONE);
            this.norvaRiaFrame.setVisibility(View.VISIBLE);
            // On connect, the configuration is resent only when the app lacks the AlarmGURAD
            // function.
            if (!AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                EventNotificationManager.instance.sendConfig();
            }
        } else if (ordinal == 2) {  // 连接断开
            // The disconnect view replaces the list only with multi-bed mode off and
            // adapter.beds empty. Otherwise the list stays and is only redrawn.
            if (!AppSettings.instance.isAlarmGuardEnabled()
                    && this.adapter.beds.size() <= 0) {
                this.norvaRiaFrame.setVisibility(View.GONE);
                this.disconnectLayout.setVisibility(View.VISIBLE);
                this.disconnectImage.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume() overwrites pollFuture without cancelling it, so this cancel must happen
        // before onResume() runs again, or two poll tasks run. Cancelling with true may interrupt
        // a tick in progress.
        if (this.pollFuture != null && !this.pollFuture.isCancelled()) {
            this.pollFuture.cancel(true);
        }
        if (this.refreshTimer.future != null && !this.refreshTimer.future.isCancelled()) {
            // The refresh schedule is cancelled too. Unlike pollFuture, it is also cancelled by
            // onResume before being rescheduled.
            this.refreshTimer.future.cancel(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings settings = AppSettings.instance;
        // 加载添加/编辑功能栏
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            this.addButton.setVisibility(View.VISIBLE);
        } else if (settings.getSelectionMode() == 2) {
            this.addButton.setVisibility(View.GONE);
        } else {
            this.addButton.setVisibility(View.VISIBLE);
        }
        ProtocolClient client = this.norvaRiaService;
        // Only infusionItems starts as null, since its switch has no else branch to assign it. The
        // other lists are assigned on every path.
        List infusionItems = null;
        // 没有床位时清空列表并提示
        checkBeds:
        {
            // The labelled block is left early when selection mode 1 has selected beds, or when
            // any other mode has selected caregroups. Falling through, including after a
            // NullException, empties the list and shows the empty-bed toast. The whole check is
            // skipped when the app has the AlarmGURAD function.
            if (!AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                try {
                    if (1 == settings.getSelectionMode()) {
                        if (settings.getSelectedBeds().size() != 0) {
                            break checkBeds;
                        }
                    } else if (settings.getSelectedCaregroups().size() != 0) {
                        break checkBeds;
                    }
                } catch (NullException e) {
                    // ignore
                }
                this.adapter.updateBeds((List) null);
                android.support.v4.media.session.ToastUtil.showToast(getContext(), R.string.my_bed_empty, Toast.LENGTH_LONG);
            }
        }
        DepartmentResponseHandler.instance.requestSync();  // 查询科室信息
        ((ParamStore) this.visibleParamCache.store).reset();  // 参数缓存重置
        // 按开关收集需要请求参数的排序项
        LinkedList sortItems = new LinkedList<>();
        List monitorItems;
        List monitorExtraItems;
        // Each switch defaults to on when it was never stored. A NullException from one getter is
        // logged and drops only that group.
        if (settings.preferences.getBoolean(settings.getKey("monitorSwith"), true)) {
            try {
                monitorItems = settings.getMonitorParams();
            } catch (NullException e) {
                Log2.error("NorvaRiaManager", e.getMessage());
                monitorItems = null;
            }
            try {
                monitorExtraItems = settings.getIntegrateParams();
            } catch (NullException e) {
                Log2.error("NorvaRiaManager", e.getMessage());
                monitorExtraItems = null;
            }
        } else {
            monitorItems = null;
            monitorExtraItems = null;
        }
        List ventItems;
        if (settings.preferences.getBoolean(settings.getKey("ventSwith"), true)) {
            try {
                ventItems = settings.getVentPhyParams();
            } catch (NullException e) {
                Log2.error("NorvaRiaManager", e.getMessage());
                ventItems = null;
            }
        } else {
            ventItems = null;
        }
        List oasisItems;
        if (settings.preferences.getBoolean(settings.getKey("oasisSwith"), true)) {
            try {
                oasisItems = settings.getOasisPhyParams();
            } catch (NullException e) {
                Log2.error("NorvaRiaManager", e.getMessage());
                oasisItems = null;
            }
        } else {
            oasisItems = null;
        }
        List nfncItems;
        if (settings.preferences.getBoolean(settings.getKey("nfncSwith"), true)) {
            try {
                nfncItems = settings.getHfncPhyParams();
            } catch (NullException e) {
                Log2.error("NorvaRiaManager", e.getMessage());
                nfncItems = null;
            }
        } else {
            nfncItems = null;
        }
        if (settings.preferences.getBoolean(settings.getKey("infusionSwith"), true)) {
            try {
                infusionItems = settings.getPumpParams();
            } catch (NullException e) {
                Log2.error("NorvaRiaManager", e.getMessage());
            }
        }
        // Groups are appended in an order that differs from the order they were read:
        // getMonitorParams, getVentPhyParams, getPumpParams, getIntegrateParams, getHfncPhyParams,
        // then getOasisPhyParams. The ids go out in this same order.
        if (monitorItems != null) {
            sortItems.addAll(monitorItems);
        }
        if (ventItems != null) {
            sortItems.addAll(ventItems);
        }
        if (infusionItems != null) {
            sortItems.addAll(infusionItems);
        }
        if (monitorExtraItems != null) {
            sortItems.addAll(monitorExtraItems);
        }
        if (nfncItems != null) {
            sortItems.addAll(nfncItems);
        }
        if (oasisItems != null) {
            sortItems.addAll(oasisItems);
        }
        NorvaRiaOutClass.NorvaRiaParamReq.Builder paramBuilder = NorvaRiaOutClass.NorvaRiaParamReq.newBuilder();
        Iterator iterator = sortItems.iterator();
        while (iterator.hasNext()) {
            // Only each SortItem's id is sent. A group that is switched off or failed adds no ids,
            // and the request is still sent even when it has no ids.
            paramBuilder.addIds(((BedLayout.SortItem) iterator.next()).getId());
        }
        client.queryWithData(1, 50, client.protocol.getSeq(), paramBuilder.build().toByteArray());
        // 请求多床
        ProtocolClient requestClient = this.norvaRiaService;
        NorvaRiaOutClass.NorvaRiaReq.Builder request = NorvaRiaManager.buildNorvaRiaRequest();
        // Both requests are sent on every resume, before the poll starts.
        requestClient.queryWithData(1, 52, requestClient.protocol.getSeq(), ((NorvaRiaOutClass.NorvaRiaReq) request.build()).toByteArray());
        // The poll first runs 500 ms after resume and then every 2 s on pollExecutor's thread. It
        // only posts work to the UI thread, so the visible-bed request itself is built there.
        this.pollFuture = this.pollExecutor.scheduleAtFixedRate(new PollTask(this, 0), 500L, 2000L, TimeUnit.MILLISECONDS);
        if (this.refreshTimer.future != null && !this.refreshTimer.future.isCancelled()) {
            this.refreshTimer.future.cancel(true);
        }
        // Ticks start at once and repeat every 250 ms. RefreshTimer keeps its step and attempts
        // counters across pauses, so the blink cycle carries on where it stopped.
        this.refreshTimer.future = this.refreshTimer.executor.scheduleAtFixedRate(this.refreshTimer::tick, 0L, 250L, TimeUnit.MILLISECONDS);
    }

    /**
     * A refresh tick's row job runs on the UI thread, as it changes the rows' views.
     */
    @Override
    public final void onRefresh(int type) {
        // Called on RefreshTimer's executor thread. Each call posts a fresh PollTask whose type
        // picks the job.
        getActivity().runOnUiThread(new PollTask(this, type));
    }
}
