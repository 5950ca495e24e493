/*
 * Sets up the app's process-wide singletons once at startup, and offers small feature checks plus
 * a logout routine. onCreate first publishes the instance and builds log directories under
 * external storage. It then registers log sinks and a chained crash handler, loads MMKV as the
 * settings store, and registers the protocol managers as event listeners on the AMSAgent
 * connection. Next it starts two fixed-rate jobs, a one-second reconnect timer and a 200 ms sound
 * tick, and sets up sound playback, a wake lock, the heartbeat service and a shared WebView.
 * getInstance and getWebView return null until onCreate and initWebView have run.
 */
package com.wellania.alarmguard.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.ConnectState;
import com.wellania.alarmguard.service.AlarmGuardServcie;
import com.wellania.alarmguard.service.HeartBeatService;
import com.wellania.alarmguard.ui.base.SoundLoadListener;
import com.tencent.mmkv.MMKV;

import config.LogConfig;

import app.bed.ViewUtilsKt;

import lifecycle.AppState;

import app.log.AndroidLogger;
import app.log.CrashHandler;
import app.log.FileLogSink;
import app.log.Log2;

import alarm.cache.AppSettings;

import app.alarmsound.AudioPlayer;
import app.alarmsound.SoundController;
import app.alarmsound.SoundEventDispatcher;
import app.alarmsound.SoundMaker;
import app.alarmsound.SoundPoolPlayer;

import app.alarm.sync.AlarmManager2;
import app.alarm.sync.AuditLogger;
import app.alarm.sync.BedInfoManager;
import app.alarm.sync.BedLayoutManager;
import app.alarm.sync.BedViewManager;
import app.alarm.sync.EventNotificationManager;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.LoginManager;
import app.alarm.sync.NorvaRiaManager;
import app.alarm.sync.NetworkManager;
import app.alarm.sync.NetworkStateCallback;
import app.alarm.sync.SessionQueryHandler;
import app.alarm.sync.SystemConfigManager;

import utils.ActivityStack;
import util.AppContextHolder;
import util.ScreenMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * There is one instance per process, and the static sInstance lets code that holds no Context
 * reach it.
 */
public class AlarmGuardApp extends Application {
    private static final String INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String KEY_DUPLICATE = "duplicate";

    private static final String TAG = "AlarmGuardApp";
    /**
     * Assigned as the first step after super.onCreate, so it is already set when onCreate later
     * calls getInstance to choose the log directory.
     */
    private static AlarmGuardApp sInstance;
    /**
     * Static and shared by the whole process; each call to initWebView replaces it with a new
     * WebView built on this Application context.
     */
    private static WebView mWebView;

    public static AlarmGuardApp getInstance() {
        return sInstance;
    }

    /**
     * Reads the localized app_name resource on every call, so the result follows the current
     * resource configuration.
     */
    public String getAppName() {
        return getString(R.string.app_name);
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Both tests must pass. Because of short-circuiting, the settings flag is read only when the
     * app name contains AlarmGUARD.
     */
    public boolean hasAlarmGURADFunction() {
        getAppName();
        if (!isAlarmGuardApp() || !AppSettings.instance.isAlarmGuardEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * Sets up pages for a wide viewport fitted to the screen, pinch zoom with no on-screen zoom
     * buttons, JavaScript on, no HTTP cache and password saving off. The three
     * removeJavascriptInterface calls drop any objects bound under those names. The
     * remote-debugging switch is static, so it applies to every WebView in the process.
     */
    public void initWebView() {
        WebView webView = new WebView(this);
        mWebView = webView;
        webView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSavePassword(false);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("accessibility");
        WebView.setWebContentsDebuggingEnabled(false);
    }

    public void exit() {
    }

    public boolean isAlarmBlink() {
        // isFDA returns false, so the first test short-circuits and the method returns true
        // without reading settings. If isFDA were true, blinking would need both the enabled flag
        // and the AlarmGUARD name.
        if (!getInstance().isFDA() || (AppSettings.instance.isAlarmGuardEnabled() && isAlarmGuardApp())) {
            return true;
        }
        return false;
    }

    public boolean isAlarmGuardApp() {
        // The match is case-sensitive and runs on the localized name, so a translation that
        // changes that word changes the result.
        return getAppName().contains("AlarmGUARD");
    }

    public boolean isCNRegion() {
        // Uses the country of the default JVM locale, compared ignoring case, not any
        // network-derived region.
        if (Locale.getDefault().getCountry().equalsIgnoreCase("CN")) {
            return true;
        }
        return false;
    }

    public boolean isDemo() {
        try {
            // Demo mode is detected only from the prefix of the stored server URL. When settings
            // throw NullException, the stack trace is printed and the app counts as non-demo.
            return AppSettings.instance.getServerUrl().startsWith("wss://127.0.0.1");
        } catch (NullException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns a constant false, which makes isAlarmBlink return true in every case.
     */
    public boolean isFDA() {
        return false;
    }

    public boolean isSpecializedDevice() {
        return true;
    }

    /**
     * Steps run in this order: the alarm service gets command 3, the wake lock is released, all
     * sound is silenced, a packet of type 3 is sent with the protocol's sequence value, the login
     * flag is cleared, every tracked activity is finished, the session id is blanked and all
     * notifications are cancelled.
     */
    public void logout() {
        Intent intent = new Intent(this, AlarmGuardServcie.class);
        intent.putExtra("command", 3);
        startService(intent);
        Log2.debug("AlarmGuardInit", "stopAppService");
        ViewUtilsKt.releasePowerLock();
        SoundEventDispatcher soundEventDispatcher = SoundEventDispatcher.INSTANCE;
        // The sound tick locks on this same dispatcher. So clearing the makers and stopping
        // playback inside this block means no tick can start a maker between those two steps.
        synchronized (soundEventDispatcher) {
            soundEventDispatcher.makers.clear();
            SoundController.INSTANCE.stopAll();
        }
        LoginManager loginManager = LoginManager.instance;
        loginManager.send((byte) 3, 1, 7, loginManager.protocol.getSeq());
        loginManager.loggedIn = false;
        ActivityStack activityStack = ActivityStack.INSTANCE;
        for (Activity activity : activityStack.activities) {
            activity.finish();
        }
        // Stores an empty string in place of the session id instead of removing the key.
        AppSettings.instance.preferences.putString("sessionId", "");
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * The order of steps matters. The instance and context holder are set first, log configuration
     * comes before the first Log2.debug, and MMKV is initialized before defaultMMKV is assigned to
     * settings.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(AppState.instance);
        AppContextHolder.instance.context = this;
        getPackageManager();
        getPackageName();
        ScreenMetrics.getInstance().init(this);
        LogConfig logConfig = new LogConfig();
        // From API 30 (R) on, logs go under the app-specific external files directory; older
        // versions use the shared external storage root. For example, on API 30 general logs land
        // in <app external files>/AlarmGuard/log.
        File externalFilesDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getInstance().getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        String baseDir = externalFilesDir.getAbsolutePath() + File.separator + "AlarmGuard";
        logConfig.logDir = baseDir + File.separator + "log";
        logConfig.alarmLogDir = baseDir + File.separator + "log_alarm";
        logConfig.networkLogDir = baseDir + File.separator + "log_network";
        logConfig.crashDir = baseDir + File.separator + "crash";
        logConfig.context = this;
        Log2.listener = logConfig;
        Log2.minLevel = Log.VERBOSE;
        // The sink list is a fixed string, so both branches run. Each channel gets its own
        // AndroidLogger, then a file sink: errors go to log, info to log_alarm and extra to
        // log_network.
        for (String name : "Android,File".split(",")) {
            String sinkName = name.trim();
            if ("Android".equalsIgnoreCase(sinkName)) {
                Log2.errorSinks.add(new AndroidLogger());
                Log2.infoSinks.add(new AndroidLogger());
                Log2.extraSinks.add(new AndroidLogger());
            } else if ("File".equalsIgnoreCase(sinkName)) {
                FileLogSink generalSink = new FileLogSink(Log2.listener.logDir, "alarmguard-");
                Log2.errorSinks.add(generalSink);
                FileLogSink alarmSink = new FileLogSink(Log2.listener.alarmLogDir, "alarmguard-alarmInfo-");
                Log2.infoSinks.add(alarmSink);
                FileLogSink networkSink = new FileLogSink(Log2.listener.networkLogDir, "alarmguard-networkInfo-");
                Log2.extraSinks.add(networkSink);
            }
        }
        // Double-checked creation under the class lock, so the crash handler singleton is built
        // only once even if another thread gets here first.
        if (CrashHandler.instance == null) {
            synchronized (CrashHandler.class) {
                if (CrashHandler.instance == null) {
                    CrashHandler handler = new CrashHandler();
                    handler.deviceInfo = new HashMap<>();
                    CrashHandler.instance = handler;
                }
            }
        }
        CrashHandler crashHandler = CrashHandler.instance;
        LogConfig logListener = Log2.listener;
        Context context = logListener.context;
        crashHandler.logDirectory = logListener.crashDir;
        crashHandler.logFilePrefix = "crash-";
        crashHandler.description = "yyyy-MM-dd-HH-mm-ss";
        crashHandler.maxFiles = 30;
        crashHandler.context = context;
        // The pattern is kept in description and parsed here with the Chinese locale to format
        // crash timestamps.
        crashHandler.dateFormat = new SimpleDateFormat(crashHandler.description, Locale.CHINA);
        // Keep the previous handler so the crash handler can chain to it
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        Log2.debug("AlarmGuardInit", "infrastructureInit");
        Log2.debug("AlarmGuardInit", "networkInit");
        Log2.debug("AlarmGuardInit", "managerInit");
        AppSettings appSettings = AppSettings.instance;
        // Initialization has to come before defaultMMKV, which is then used as the backing store
        // for AppSettings.
        MMKV.initialize(this);
        appSettings.preferences = MMKV.defaultMMKV();
        // HandshakeManager and AuditLogger receive both system and data events. NetworkManager
        // receives only system events, and the other managers receive only data events.
        AMSAgent.getInstance().addSystemEventListener(HandshakeManager.INSTANCE);
        AMSAgent.getInstance().addSystemEventListener(NetworkManager.INSTANCE);
        AMSAgent.getInstance().addSystemEventListener(AuditLogger.INSTANCE);
        AMSAgent.getInstance().addDataEventListener(HandshakeManager.INSTANCE);
        AMSAgent.getInstance().addDataEventListener(LoginManager.instance);
        AMSAgent.getInstance().addDataEventListener(SystemConfigManager.INSTANCE);
        AMSAgent.getInstance().addDataEventListener(BedLayoutManager.instance);
        AMSAgent.getInstance().addDataEventListener(BedInfoManager.instance);
        AMSAgent.getInstance().addDataEventListener(AlarmManager2.instance);
        AMSAgent.getInstance().addDataEventListener(EventNotificationManager.instance);
        AMSAgent.getInstance().addDataEventListener(NorvaRiaManager.INSTANCE);
        AMSAgent.getInstance().addDataEventListener(BedViewManager.INSTANCE);
        AMSAgent.getInstance().addDataEventListener(AuditLogger.INSTANCE);
        AMSAgent.getInstance().addDataEventListener(SessionQueryHandler.instance);
        NetworkManager networkManager = NetworkManager.INSTANCE;
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new NetworkStateCallback(networkManager));
        // First run after 5 seconds, then once per second on the network manager's scheduler:
        // while the link is down it waits out state.first (set on connect and on network
        // available) and then the failure backoff state.second, and reconnects. It does not
        // reconnect while the server setup screen has cleared online, nor before the app has
        // opened a link (IDLE: the welcome screen connects once its checks pass).
        networkManager.scheduler.scheduleAtFixedRate(() -> {
            // Signal strength is refreshed on every tick, even while offline or connected, because
            // this call comes before the early return.
            NetworkManager.refreshRssi(networkManager);
            if (!networkManager.online || AMSAgent.getInstance().getConnectState() != ConnectState.CLOSED) {
                return;
            }
            // Worked example: while online and CLOSED with state.first at 3 and state.second at 2,
            // ticks 1 to 3 count down first, ticks 4 and 5 count down second, and tick 6
            // reconnects.
            if (networkManager.state.first > 0) {
                networkManager.state.first--;
            } else if (networkManager.state.second > 0) {
                networkManager.state.second--;
            } else {
                NetworkManager.reconnect();
            }
        }, 5L, 1L, TimeUnit.SECONDS);
        SoundEventDispatcher soundEventDispatcher = SoundEventDispatcher.INSTANCE;
        SoundController soundController = SoundController.INSTANCE;
        soundController.context = this;
        // All of the player's collections and system handles are assigned before loadAll runs and
        // before the player is handed to the controller.
        SoundPoolPlayer soundPoolPlayer = new SoundPoolPlayer();
        soundPoolPlayer.soundIds = new HashMap();
        soundPoolPlayer.lastErrorTime = 0;
        soundPoolPlayer.soundFiles = new LinkedList();
        soundPoolPlayer.context = this;
        soundPoolPlayer.assets = getAssets();
        soundPoolPlayer.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        soundPoolPlayer.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Ringtone usage plays sounds through the ringtone stream and its volume. With a single
        // stream, starting a new sound stops the one already playing.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();
        SoundPool soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build();
        soundPoolPlayer.soundPool = soundPool;
        // The load listener is attached before loadAll, so it receives a completion callback for
        // each load that loadAll starts.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(soundPoolPlayer, 1));
        soundPoolPlayer.streamId = 0;
        soundPoolPlayer.loadAll();
        soundController.isoPlayer = soundPoolPlayer;
        soundController.toneHolder = new AudioPlayer(soundController.context);
        soundController.vibrationHolder = (Vibrator) soundController.context.getSystemService(Context.VIBRATOR_SERVICE);
        // rebuildSounds is called only after the sound pool player, tone player and vibrator are
        // all assigned.
        soundController.rebuildSounds();
        Future<?> future = soundEventDispatcher.pendingTask;
        // Any earlier tick task is cancelled with interruption before the new one is scheduled, so
        // pendingTask refers to only one running tick.
        if (future != null) {
            future.cancel(true);
        }
        Log2.debug("SoundManager", "start");
        // First run after 10 ms, then every 200 ms, i.e. five times per second. Each tick is one
        // start() of every active maker, under the dispatcher lock that guards the maker list.
        soundEventDispatcher.pendingTask = soundEventDispatcher.executor.scheduleAtFixedRate(() -> {
            synchronized (soundEventDispatcher) {
                for (SoundMaker maker : soundEventDispatcher.makers) {
                    if (maker.active) {
                        maker.start();
                    }
                }
            }
        }, 10L, 200L, TimeUnit.MILLISECONDS);
        ViewUtilsKt.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is created here, tagged with this class's simple name, but it is not
        // acquired here.
        ViewUtilsKt.wakeLock = ViewUtilsKt.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getSimpleName());
        Intent intent = new Intent(this, HeartBeatService.class);
        // The heartbeat service is started with command value 2 in the command extra.
        intent.putExtra("command", 2);
        startService(intent);
        Log2.extraInfo("AlarmGuardInit", "startHeartService");
        // Runs last, on the main thread where onCreate runs, which WebView construction requires.
        initWebView();
    }

    /**
     * Android calls onTerminate only in emulated processes, never on production devices.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
