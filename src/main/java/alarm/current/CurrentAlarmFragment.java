/*
 * Shows the live alarm list and picks one of three pages from the connection state and a stored
 * busy-mode start time: the connected list, the disconnected page or the countdown. EventBus
 * events drive it. Data events refresh the list, handle bed-type changes from the handshake, start
 * or stop busy mode and check for updates. Timeout events retry or warn, and system events switch
 * pages. View fields stay null until onCreateView, and only refreshAlarmList and the busy-mode
 * branch return early in that case. The forward-failed dialog is built ahead of time and shown
 * only by a later status event.
 */
package alarm.current;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.GradeAlarmStatus;
import com.wellania.alarmguard.manager.pdu.ParamDataType;
import com.wellania.alarmguard.network.gpb.HandShakeOuterClass;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;
import com.wellania.alarmguard.ui.base.BaseFragment;
import com.wellania.alarmguard.view.CountDownView;

import app.alarm.sync.AlarmManager2;
import app.alarm.sync.ExclusiveModeDialog;
import app.alarm.sync.LoginManager;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.AppUpdateManager;
import app.alarm.sync.ProtocolClient;
import app.alarm.sync.SystemConfigManager;
import app.bed.BedViewHelper;
import app.listeners.DialogDismissListener;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;
import alarm.ui.bed.AlarmActionListener;
import alarm.ui.bed.MultiViewAdapter;

import tasks.CountDownTask;
import util.ScreenMetrics;
import util.StringUtils;
import params.ParamDataSource;
import events.BusyModeEvent;
import events.DataEvent;
import events.SendTimeoutEvent;
import events.SystemEvent;
import app.store.ParamStore;
import utils.CollectionUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This screen shows current alarms and switches between the connected list, the disconnected page
 * and the busy-mode countdown. It registers with EventBus in onCreate and unregisters in onDestroy.
 */
public class CurrentAlarmFragment extends BaseFragment implements AlarmActionListener {
    public final AppSettings appSettings = AppSettings.instance;
    /**
     * Parameter source for pushed data. It is given to the adapter as its selection, and its store
     * is reset on each resume.
     */
    public final ParamDataSource pushedDataSource = new ParamDataSource(ParamDataType.PUSHED_DATA);
    public final AlarmManager2 alarmManager = AlarmManager2.instance;
    public final SystemConfigManager commandSender = SystemConfigManager.INSTANCE;
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that constructs
     * the fragment. Its only use here is the delayed parameter re-request after a timeout.
     */
    public final Handler handler = new Handler();
    public GradeAlarmCountListener gradeAlarmCountListener;
    public TextView demoText;
    public TextView promptAppText;
    public LinearLayout emptyLayout;
    public FrameLayout connectLayout;
    public RecyclerView recyclerView;
    public MultiViewAdapter adapter;
    public LinearLayout disconnectLayout;
    public ImageView disconnectImage;
    public ProgressBar progressBar;
    public BusyModeListener busyModeListener;
    public ExclusiveModeDialog storagePermissionHelper;
    public LinearLayout countDownLayout;
    public CountDownView countDownView;
    public TextView restartButton;
    public TextView quitButton;
    /**
     * Busy-mode length in seconds as read from settings. isBusyMode, onCreate and the busy-mode-on
     * event each refresh it, and it is posted inside every BusyModeEvent this class sends.
     */
    public int busyModeRemainingSeconds;
    /**
     * Null until showForwardFailedDialog first runs. Data and timeout handlers check for null
     * before using it.
     */
    public AutoDismissDialog operationDialog;

    /**
     * Hides the list and the countdown. Shows the disconnected page with its image and hides the
     * progress bar.
     */
    public final void showDisconnectedView() {
        this.connectLayout.setVisibility(View.GONE);
        this.disconnectLayout.setVisibility(View.VISIBLE);
        this.countDownLayout.setVisibility(View.GONE);
        this.disconnectImage.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Stores the busy-mode length into busyModeRemainingSeconds as a side effect, then compares it
     * with the seconds elapsed since the stored start. Example: duration 600, start 1000 s, now
     * 1300 s gives 300 < 600, so true. A start of 0, written when busy mode ends, makes the
     * elapsed time span the whole epoch, so the result is false.
     */
    public final boolean isBusyMode() {
        AppSettings config = this.appSettings;
        this.busyModeRemainingSeconds = config.getBusyModeDuration();
        return System.currentTimeMillis() / 1000
                - config.preferences.getLong("BusyModeStart")
                < this.busyModeRemainingSeconds;
    }

    /**
     * This reports the alarm handled with action 2 first, then builds the dialog without showing
     * it. It is kept in operationDialog and shown only when a type 5 status arrives with a false
     * result. It closes 2 seconds after it is shown (autoDismissSeconds); while that is still 2
     * the handler reapplies the forward icon and text.
     */
    public final void showForwardFailedDialog(
            BedInfo bedInfo, Alarm alarm, int handlerLevel) {
        // The alarm is reported as soon as this is called, not when the dialog is later shown.
        this.alarmManager.handleAlarm(alarm, 2, handlerLevel);
        AutoDismissDialog opDialog = new AutoDismissDialog(this.getActivity());
        opDialog.setContentView(R.layout.dialog_alarm_op);
        opDialog.autoDismissSeconds = 2;
        opDialog.handler = new Handler();
        opDialog.iconView = opDialog.findViewById(R.id.imgView_icon);
        opDialog.messageView = opDialog.findViewById(R.id.tv_caption);
        opDialog.actionView = opDialog.findViewById(R.id.tv_title);
        opDialog.titleView = opDialog.findViewById(R.id.tv_content);
        opDialog.iconView.setImageResource(R.mipmap.alarm_forward);
        opDialog.messageView.setText(
                R.string.forward_failed);
        opDialog.actionView.setVisibility(View.GONE);
        opDialog.titleView.setVisibility(View.GONE);

        // The title joins department, bed label and masked name, keeping each part only when it is
        // non-empty and following each with " | ". Example: department ICU, label 12 and no name
        // give "ICU | 12 | ".
        String title = "";
        if (StringUtils.isNotEmpty(bedInfo.getDepartment())) {
            title = (bedInfo.getDepartment()
                    + " | ");
        }

        String bedLabel = BedViewHelper.getBedLabel(bedInfo);
        if (StringUtils.isNotEmpty(bedLabel)) {
            title = (title + bedLabel
                    + " | ");
        }

        String maskedName = BedViewHelper.getMaskedName(bedInfo);
        if (StringUtils.isNotEmpty(maskedName)) {
            title = (title + maskedName
                    + " | ");
        }

        opDialog.titleView.setText(title);

        // The window width is set to 220 dp converted to pixels for this screen; the height keeps
        // the window's existing value.
        Window window = opDialog.getWindow();
        WindowManager.LayoutParams params =
                window.getAttributes();
        params.width =
                ScreenMetrics.dpToPx(opDialog.getContext(), 220F);
        window.setAttributes(params);

        // Each call replaces the previous dialog in this field without dismissing it.
        this.operationDialog = opDialog;
    }

    /**
     * The countdown view calls this when it finishes (wired in onCreateView). It sends busy-mode
     * command 2 and posts a BusyModeEvent with the same code and the current length.
     */
    public final void sendBusyModeCommand() {
        this.commandSender.sendBusyMode(2);
        EventBus.getDefault().post(new BusyModeEvent(2, this.busyModeRemainingSeconds));
    }

    /**
     * Because the subscription is sticky, EventBus can deliver the last DataEvent of this type at
     * registration in onCreate, before any view exists. Dispatch goes by classId first, then by
     * functionId.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onDataReceivedEvent(DataEvent event) {
        int dataGroup = event.classId;
        int dataType = event.functionId;
        if (dataGroup == 2) {
            if (dataType == 1 || dataType == 12) {
                this.refreshAlarmList();
                // After the refresh, if the user is logged in and the app has the guard function,
                // the main activity is started in a new task at page index 0.
                if (LoginManager.instance.loggedIn) {
                    if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                        Intent intent = new Intent(getActivity(), AlarmGuardMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("PageIndex", 0);
                        this.startActivity(intent);
                    }
                }
            } else if (dataType == 4) {
                // Type 4 only schedules dismissal of the stored dialog and does nothing when no
                // forward has been attempted.
                AutoDismissDialog opDialog = this.operationDialog;
                if (opDialog != null) {
                    opDialog.scheduleAutoDismiss();
                }
            } else if (dataType == 5) {
                GradeAlarmStatus status =
                        (GradeAlarmStatus) event.payload;
                // A true result reloads the list. A false result shows the stored dialog and
                // schedules its dismissal.
                if (status.getAlarmStatusResult()) {
                    this.refreshAlarmList();
                } else {
                    AutoDismissDialog opDialog = this.operationDialog;
                    if (opDialog != null) {
                        opDialog.show();
                        if (opDialog.autoDismissSeconds == 2) {
                            opDialog.iconView.setImageResource(R.mipmap.alarm_forward);
                            opDialog.messageView.setText(R.string
                                    .forward_failed);
                        }
                        opDialog.scheduleAutoDismiss();
                    }
                }
            }
        } else if (dataGroup == 1) {
            if (dataType == 2) {
                HandshakeManager handshakeManager = HandshakeManager.INSTANCE;
                boolean logined;
                // The login flag is read under the HandshakeManager lock, and only the boolean is
                // kept, so the lock is not held for the work below.
                synchronized (handshakeManager) {
                    logined = handshakeManager.serverInfo.isLogined();
                }
                if (logined) {
                    HandShakeOuterClass.HandShakeServer handshakeServer =
                            (HandShakeOuterClass.HandShakeServer) event.payload;
                    int chooseBedType = this.appSettings.getChoiceBedType();
                    // && binds tighter than ||, so this branch runs when the local bed type is 0,
                    // or when it is 1 and the server reports 2. Example: local 1 with server 0
                    // falls to the else branch.
                    if (chooseBedType == 0 || chooseBedType == 1 && 2 ==
                            handshakeServer.getChoiceBedTypeValue()) {
                        try {
                            List<BedInfo> bedInfoList = this.appSettings.getSelectedBeds();
                            AppSettings store = this.appSettings;
                            if (!bedInfoList.isEmpty()) {
                                for (BedInfo bedInfo : bedInfoList) {
                                    // Each selected bed gets grade mask 1, the list is saved back
                                    // and the cache reloads its beds. An empty selection skips
                                    // both the save and the reload.
                                    bedInfo.setGradeIndexMask(1);
                                }
                                store.setSelectedBeds(bedInfoList);
                                AlarmCache.getInstance().loadBeds();
                            }
                        } catch (NullException ne) {
                            // The exception is only printed, and the rest of the handler still
                            // runs, including writing the server's bed type below.
                            ne.printStackTrace();
                        }
                    } else {
                        if (chooseBedType
                                != handshakeServer.getChoiceBedTypeValue()) {
                            // Runs only when the local and server bed types differ. It shows a
                            // yes/no prompt with the clear-config hint; DialogDismissListener gets
                            // code 10 for no and 11 for yes.
                            View promptView = LayoutInflater.from(this.getActivity())
                                    .inflate(R.layout.dialog_prompt, null);
                            AlertDialog alertDialog = new AlertDialog.Builder(this.getActivity())
                                    .setView(promptView)
                                    .create();
                            TextView cancelBtn = promptView.findViewById(R.id.btn_cancel);
                            cancelBtn.setText(R.string.no);
                            TextView clearBtn = promptView.findViewById(R.id.btn_ok);
                            clearBtn.setText(R.string.yes);
                            TextView promptText = promptView.findViewById(R.id.tv_prompt);
                            promptText.setSingleLine(false);
                            promptText.setText(R.string.clear_config_hint);
                            cancelBtn.setOnClickListener(
                                    new DialogDismissListener(alertDialog, 10));
                            clearBtn.setOnClickListener(
                                    new DialogDismissListener(alertDialog, 11));
                            android.support.v4.media.session.ToastUtil.showDialog(alertDialog);
                        }
                    }
                    // The server's bed type is written on every logged-in handshake, after
                    // whichever branch above ran.
                    AppSettings configDB = AppSettings.instance;
                    int chooseBedTypeValue = handshakeServer.getChoiceBedTypeValue();
                    configDB.preferences.putInt(
                            chooseBedTypeValue, configDB.getKey("choice_bed_type"));
                }
            } else if (dataType == 26) {
                // The payload is unboxed from Integer, so a null payload throws here. The value 1
                // starts busy mode and any other value ends it.
                int busyMode = (Integer) event.payload;
                if (busyMode == 1) {
                    // The start is kept in epoch seconds, the same unit that isBusyMode and
                    // onCreateView get by dividing currentTimeMillis by 1000.
                    long busyModeStart = System.currentTimeMillis() / 1000L;
                    AppSettings configStore = this.appSettings;
                    configStore.preferences.putLong("BusyModeStart", busyModeStart);
                    int remainingSeconds = configStore.getBusyModeDuration();

                    this.busyModeRemainingSeconds = remainingSeconds;
                    // The start time is saved before this check, so if the view does not exist
                    // yet, onCreateView later resumes the countdown from that stored start.
                    if (this.countDownView == null) {
                        return;
                    }
                    CountDownView countDownView = this.countDownView;
                    // The previous timer is cancelled before a new CountDownTask is scheduled. The
                    // new task runs at once and then every 1000 ms from the full duration.
                    countDownView.cancelTimer();
                    countDownView.totalSeconds = remainingSeconds;
                    countDownView.remainingSeconds = remainingSeconds;
                    countDownView.scheduledTask = countDownView.executor.scheduleAtFixedRate(
                            new CountDownTask(countDownView, 0),
                            0L,
                            1000L,
                            TimeUnit.MILLISECONDS);
                    EventBus
                            .getDefault()
                            .post(new BusyModeEvent(1, this.busyModeRemainingSeconds));
                    // The countdown page replaces both other pages, and the listener is told after
                    // the page switch.
                    this.connectLayout.setVisibility(View.GONE);
                    this.disconnectLayout.setVisibility(View.GONE);
                    this.countDownLayout.setVisibility(View.VISIBLE);
                    BusyModeListener busyModeListener = this.busyModeListener;
                    if (busyModeListener != null) {
                        busyModeListener.updateStatus();
                    }
                } else {
                    AppSettings configStore = AppSettings.instance;
                    long queryBusyModeTime = configStore.preferences.getLong(
                            "QueryBusyModeTime");
                    // A stop that arrives within 3000 ms of the stored query time shows the
                    // busy-fail toast. Both times come from elapsedRealtime, not from the wall
                    // clock.
                    if (SystemClock.elapsedRealtime() - queryBusyModeTime < 3000L) {
                        android.support.v4.media.session.ToastUtil.showToast(this.getActivity(), R.string.busy_fail_hint, Toast.LENGTH_LONG);
                    }
                    // Zeroing the start makes isBusyMode false from now on, so the page choice
                    // below normally lands on the list or the disconnected page.
                    this.appSettings.preferences.putLong("BusyModeStart", 0L);
                    if (this.countDownView == null) {
                        return;
                    }
                    this.countDownView.cancelTimer();
                    if (HandshakeManager.INSTANCE.agent.isConnected()) {
                        if (this.isBusyMode()) {
                            this.connectLayout.setVisibility(View.GONE);
                            this.disconnectLayout.setVisibility(View.GONE);
                            this.countDownLayout.setVisibility(View.VISIBLE);
                        } else {
                            this.connectLayout.setVisibility(View.VISIBLE);
                            this.disconnectLayout.setVisibility(View.GONE);
                            this.countDownLayout.setVisibility(View.GONE);
                        }
                    } else {
                        this.showDisconnectedView();
                    }
                    BusyModeListener busyModeListener = this.busyModeListener;
                    if (busyModeListener != null) {
                        busyModeListener.updateStatus();
                    }
                }
            } else if (dataType == 78) {
                // Check updates
                SystemConfigOuterClass.APPVersionRes versionRes = (SystemConfigOuterClass.APPVersionRes) event.payload;
                int versionCode;
                // The server's required version code is read from one of two fields, depending on
                // which app this is.
                if (AlarmGuardApp.getInstance().isAlarmGuardApp()) {
                    versionCode = versionRes.getAlarmGuardVersion();
                } else {
                    versionCode = versionRes.getMobileViewerVersion();
                }
                try {
                    PackageInfo packageInfo = AlarmGuardApp.getInstance().getPackageManager()
                            .getPackageInfo(AlarmGuardApp.getInstance().getPackageName(), 0);
                    // getLongVersionCode exists from API 28 (P). Older devices fall back to the
                    // int versionCode widened to long.
                    long version = Build.VERSION.SDK_INT >= Build.VERSION_CODES
                            .P ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode;
                    // Only a strictly higher server code does anything; an equal or lower code
                    // leaves the app as it is.
                    if (version < versionCode) {
                        // Updating needs all-files access on Android 11 and later
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                && !Environment.isExternalStorageManager()) {
                            this.storagePermissionHelper.requestStorageManagerPermission();
                        } else {
                            Context context = this.getActivity();
                            // Static state is set before the prompt appears: downloadCancelled
                            // becomes true and the context is the activity, which is null if the
                            // fragment is detached.
                            AppUpdateManager.downloadCancelled = true;
                            AppUpdateManager.context = context;
                            AppUpdateManager.INSTANCE.showUpdatePrompt();
                        }
                    }
                } catch (PackageManager.NameNotFoundException nnfe) {
                    // If the app's own package cannot be found, the exception is printed and the
                    // update check is dropped.
                    nnfe.printStackTrace();
                }
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSendTimeoutEvent(SendTimeoutEvent event) {
        int dataGroup = event.classId;
        int dataType = event.functionId;
        if (dataGroup == 2) {
            if (dataType == 3) {
                // A type 3 timeout schedules dismissal of the stored dialog, the same as type 4
                // data does.
                AutoDismissDialog opDialog = this.operationDialog;
                if (opDialog != null) {
                    opDialog.scheduleAutoDismiss();
                }
            } else if (dataType == 10) {
                // Type 10 asks for the multi-bed parameters again 3 s later, on this fragment's
                // handler.
                handler.postDelayed(
                        this.alarmManager::requestNorvaRiaParams,
                        3000L
                );
            }
        } else if (dataGroup == 1 && dataType == 25) {
            // Group 1 type 25 shows a query-timeout toast. Every other group and type pair that is
            // not handled above is ignored.
            android.support.v4.media.session.ToastUtil.showToast(this.getContext(), R.string.query_timeout, Toast.LENGTH_LONG);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSystemEvent(SystemEvent event) {
        // The switch uses the enum ordinal, so reordering SystemEvent's constants changes which
        // branch runs. Ordinal 1 picks the list or the countdown, 0 shows the disconnected page,
        // and 2 clears the cached alarms before showing it. Other ordinals do nothing.
        switch (event.type.ordinal()) {
            case 1:
                if (this.isBusyMode()) {
                    this.connectLayout.setVisibility(View.GONE);
                    this.disconnectLayout.setVisibility(View.GONE);
                    this.countDownLayout.setVisibility(View.VISIBLE);
                } else {
                    this.connectLayout.setVisibility(View.VISIBLE);
                    this.disconnectLayout.setVisibility(View.GONE);
                    this.countDownLayout.setVisibility(View.GONE);
                }
                break;
            case 0:
                this.showDisconnectedView();
                break;
            case 2:
                // The manager lock is taken before the cache lock. The cast requires cache.data
                // to be a LinkedList, or a ClassCastException is thrown.
                synchronized (this.alarmManager) {
                    AlarmCache cache = this.alarmManager.cache;
                    synchronized (cache) {
                        ((LinkedList) cache.data).clear();
                    }
                }
                // Runs after both locks are released, so the list shows the cleared cache and the
                // count listener gets the new unhandled count.
                this.refreshAlarmList();
                this.showDisconnectedView();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.storagePermissionHelper = new ExclusiveModeDialog(this.getActivity());
        // Registering here can deliver the sticky DataEvent at once, before any view exists.
        EventBus.getDefault().register(this);
        this.busyModeRemainingSeconds = this.appSettings.getBusyModeDuration();
        this.alarmManager.requestNorvaRiaParams();
        ProtocolClient sender = SystemConfigManager.INSTANCE;
        // Query 81 is always sent, and query 77 only outside FDA builds. Each query takes a fresh
        // sequence number from the protocol.
        sender.query(
                1,
                81,
                sender.protocol.getSeq());
        if (!AlarmGuardApp.getInstance().isFDA()) {
            sender.query(
                    1,
                    77,
                    sender.protocol.getSeq());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistration happens in onDestroy, not onDestroyView, so events can still arrive while
        // the fragment exists without a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_current_alarm, container, false);

        // Prompt shown only in FDA builds
        promptAppText = rootView.findViewById(R.id.tv_prompt_app);
        if (AlarmGuardApp.getInstance().isFDA()) {
            promptAppText.setVisibility(View.VISIBLE);
        } else {
            promptAppText.setVisibility(View.GONE);
        }

        TextView noAlarmText = rootView.findViewById(R.id.tv_noAlarm);
        noAlarmText.setText(
                AlarmGuardApp.getInstance().isFDA() ?
                        R.string.no_alarm_fda : R.string.no_alarm);

        demoText = rootView.findViewById(R.id.txt_demo);
        if (AlarmGuardApp.getInstance().isDemo()) {
            demoText.setVisibility(View.VISIBLE);
        } else {
            demoText.setVisibility(View.GONE);
        }

        // Connected page
        connectLayout = rootView.findViewById(R.id.layout_connect);

        // No alarm page
        emptyLayout = rootView.findViewById(R.id.ll_alarm_empty);

        // Disconnected page
        disconnectLayout = rootView.findViewById(R.id.ll_disconnect);
        disconnectImage = rootView.findViewById(R.id.imgView_disconnect);

        progressBar = rootView.findViewById(R.id.progressBar);
        Button refreshButton = rootView.findViewById(R.id.btn_refresh);
        // The refresh button gets BusyModeClickListener code 2; the restart and quit buttons below
        // get 0 and 1.
        refreshButton.setOnClickListener(
                new BusyModeClickListener(this, 2));
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        this.getActivity(), RecyclerView.VERTICAL, false));

        // The adapter starts in mode 1 with an empty LinkedList. refreshAlarmList clears and
        // refills this same list, and the fragment is the selection holder.
        MultiViewAdapter adapter = new MultiViewAdapter(1);
        adapter.items = new LinkedList<>();
        adapter.selected = this.pushedDataSource;
        adapter.selectionHolder = this;
        this.adapter = adapter;
        this.recyclerView.setAdapter(this.adapter);

        countDownLayout = rootView.findViewById(R.id.ll_count_down_view);
        countDownView = rootView.findViewById(R.id.view_countdown);
        restartButton = rootView.findViewById(R.id.btn_restart);
        quitButton = rootView.findViewById(R.id.btn_quit);
        restartButton.setOnClickListener(new BusyModeClickListener(this, 0));
        quitButton.setOnClickListener(new BusyModeClickListener(this, 1));
        // When the countdown finishes, sendBusyModeCommand runs.
        countDownView.setOnFinishListener(this::sendBusyModeCommand);
        // The remaining time is the stored duration minus the seconds since the stored start.
        // Example: duration 600, start 1000 and now 1450 give 150, so the view counts down 150 of
        // 600. With now at 1700 the result is -100 and no timer starts.
        long now = System.currentTimeMillis() / 1000L;
        long busyModeStart = this.appSettings.preferences.getLong("BusyModeStart");
        long busyModePassedSeconds = now - busyModeStart;
        int busyModeRemainingSeconds = (int) (this.busyModeRemainingSeconds - busyModePassedSeconds);

        if (busyModeRemainingSeconds > 0) {
            CountDownView countDownView = this.countDownView;
            countDownView.cancelTimer();
            countDownView.totalSeconds = this.busyModeRemainingSeconds;
            countDownView.remainingSeconds = busyModeRemainingSeconds;
            countDownView.scheduledTask =
                    countDownView.executor.scheduleAtFixedRate(
                            new CountDownTask(countDownView, 0),
                            0L,
                            1000L,
                            TimeUnit.MILLISECONDS);
        }
        return rootView;
    }

    /**
     * Returns early until onCreateView sets the adapter. The cache snapshot is taken under the
     * manager lock, and the adapter's list is replaced only while the fragment is resumed.
     */
    public final void refreshAlarmList() {
        if (this.adapter == null) {
            return;
        }
        List<Alarm> listData;
        synchronized (this.alarmManager) {
            listData = this.alarmManager.cache.sortedAlarms();
        }
        // An empty snapshot shows the empty page and leaves the adapter's old items in place.
        if (listData.isEmpty()) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            if (this.isResumed()) {
                MultiViewAdapter adapter = this.adapter;
                LinkedList linkedList = adapter.items;
                linkedList.clear();
                if (!CollectionUtils.isEmpty(listData)) {
                    linkedList.addAll(listData);
                }
                adapter.notifyDataSetChanged();
            }
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        // The listener gets the manager's unhandled count on every call past the adapter check,
        // whether or not the list is empty.
        GradeAlarmCountListener listener = this.gradeAlarmCountListener;
        if (listener != null) {
            listener.onGradeAlarmCount(this.alarmManager.getUnhandledCount());
        }
    }

    public void setOnBusyModeListener(BusyModeListener listener) {
        this.busyModeListener = listener;
    }

    public void setOnGradeAlarmCountListener(GradeAlarmCountListener listener) {
        this.gradeAlarmCountListener = listener;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * The pushed-data parameter store is reset on every resume. The visible page follows connection state
     * first and busy mode second. The list refresh comes last, once isResumed is true.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ParamDataSource dataSource = this.pushedDataSource;
        // The cast needs the source's store to be a ParamStore; any other type throws
        // ClassCastException on each resume.
        ParamStore store = (ParamStore) dataSource.store;
        store.reset();
        if (HandshakeManager.INSTANCE.agent.isConnected()) {
            if (this.isBusyMode()) {
                this.connectLayout.setVisibility(View.GONE);
                this.disconnectLayout.setVisibility(View.GONE);
                this.countDownLayout.setVisibility(View.VISIBLE);
            } else {
                this.connectLayout.setVisibility(View.VISIBLE);
                this.disconnectLayout.setVisibility(View.GONE);
                this.countDownLayout.setVisibility(View.GONE);
            }
        } else {
            this.showDisconnectedView();
        }
        this.refreshAlarmList();
    }
}
