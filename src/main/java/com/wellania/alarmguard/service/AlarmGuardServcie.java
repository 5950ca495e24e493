/*
 * Runs as a foreground service that turns EventBus events into notifications and keeps the makers
 * of the shared SoundEventDispatcher in step. onCreate picks an alarm or event notifier by the
 * app's function flag, rebuilds the maker list and registers receivers. Start command 2 goes
 * foreground, subscribes to the bus and marks every maker active, and command 3 undoes that and
 * stops the service. While subscribed, system events swap the foreground text and stop or restart
 * makers. Config events reload the shared sound strategy, and alarm events light the screen and
 * post through notifier.
 */
package com.wellania.alarmguard.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import app.alarmsound.AlarmLoopState;
import app.alarmsound.OfflineReminderSound;
import app.alarmsound.AlarmSoundMaker;
import app.alarmsound.AlarmSoundStrategy;
import app.alarmsound.AlarmReminderMaker;
import app.alarmsound.OfflineSoundMaker;
import app.alarmsound.ReminderState;
import app.alarmsound.SilentSoundMaker;
import app.alarmsound.SoundConfigStrategy;
import app.alarmsound.SoundEventDispatcher;
import app.alarmsound.SoundMaker;
import app.alarmsound.SoundRequest;
import alarm.cache.AppSettings;
import events.BusyModeEvent;
import event.SoundChangedEvent;
import event.SystemConfigEvent;
import events.SystemEvent;
import app.listeners.MultiTaskRunnable;
import app.log.Log2;
import base.TextMetrics;
import alarm.notification.AlarmNotifier;
import alarm.notification.AlarmServiceBinder;
import alarm.notification.MobileViewerNotifier;
import app.notify.NotificationBuilders;
import config.OfflineSoundConfig;
import registry.NotificationRegistry;
import app.bed.ViewUtilsKt;
import app.alarm.sync.HandshakeManager;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.EventNotification;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.sound.BaseSoundMaker;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Foreground service that shows alarm notifications and keeps the sound makers in step with the
 * connection state. It also owns four system broadcast receivers: they are registered in onCreate
 * and unregistered by start command 3, or in onDestroy if that command never ran.
 */
public class AlarmGuardServcie extends Service {
    /**
     * Returned unchanged from onBind to every client.
     */
    public final AlarmServiceBinder binder = new AlarmServiceBinder();
    /**
     * Set in onCreate to an AlarmNotifier or a MobileViewerNotifier. The bus handlers and command
     * 3 call it, and those run only after onCreate.
     */
    public TextMetrics notifier;

    public DoNotDisturbstateInentReceiver dndReceiver;
    public IntentFilter dndFilter;
    public BatteryStateChangeIntentReceiver batteryReceiver;
    public IntentFilter batteryFilter;
    public WifiStateChangeIntentReceiver wifiReceiver;
    public IntentFilter wifiFilter;
    public MediaButtonIntentReceiver mediaButtonReceiver;
    public IntentFilter volumeFilter;
    /**
     * Lets releaseReceivers run from both command 3 and onDestroy without unregistering twice,
     * which makes unregisterReceiver throw IllegalArgumentException.
     */
    private boolean receiversRegistered = false;

    // 决定使用报警声音还是事件声音
    public final boolean alarmSoundMode = AppSettings.instance.isAlarmGuardEnabled();

    /**
     * App name used as the title of every foreground notification; onCreate sets it together with
     * notifier.
     */
    public String mTitle;
    // 主线程handler
    public final Handler handler = new Handler();
    /**
     * The one delayed task scheduled by onBusyModeEvent, kept so that a newer event or a cancel
     * can remove it from handler before it runs.
     */
    public MultiTaskRunnable pendingTask = null;
    /**
     * onCreate creates this channel on API 26+ if it is absent, and buildNotification attaches it
     * to every foreground notification.
     */
    public final String channelId = "ForegroundChannel";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        Log2.debug("AlarmGuardServcie", "onSystemEvent " + event.type.name());
        // Branches on the event type's ordinal, so reordering that enum changes which branch runs.
        // Ordinals other than 1 and 2 are ignored.
        switch (event.type.ordinal()) {
            case 1:
                String running = getString(R.string.service_running);
                // Reusing id 1, the id command 2 started with, replaces the shown foreground
                // notification's text instead of adding a second one.
                startForeground(1, buildNotification(mTitle, running).build());
                SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
                // The offline flag (running) is checked and flipped under the dispatcher lock.
                // Each maker then gets exactly one stop per transition, even if the same event
                // arrives twice.
                synchronized (dispatcher) {
                    for (SoundMaker player : dispatcher.makers) {
                        if (player.running) {
                            player.running = false;
                            player.stop();
                        }
                    }
                }
                break;
            case 2:
                String error = getString(R.string.network_disconnected);
                startForeground(1, buildNotification(mTitle, error).build());
                dispatcher = SoundEventDispatcher.INSTANCE;
                synchronized (dispatcher) {
                    // initialized comes from the last applied config's repeating flag. Once it is
                    // set, the "SoundSwith" preference is written true whenever isSoundSwitchOn
                    // reports off, before the stopped makers are restarted.
                    if (dispatcher.initialized) {
                        AppSettings settings = AppSettings.instance;
                        if (!settings.isSoundSwitchOn()) {
                            settings.preferences.putBoolean("SoundSwith", true);
                        }
                    }
                    for (SoundMaker player : dispatcher.makers) {
                        if (!player.running) {
                            player.running = true;
                            player.reset();
                        }
                    }
                }
                // In this branch every alarm notification shown by the notifier is also removed.
                notifier.clearAll();
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveSystemConfig(SystemConfigEvent event) {
        SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
        // This is a reference comparison: the same event object delivered again is skipped, while
        // a newly posted event is applied even if its content is equal.
        boolean newConfig = dispatcher.lastSound != event;
        if (newConfig) {
            SoundConfigStrategy strategy = SoundConfigStrategy.INSTANCE;
            OfflineSoundConfig offlineConfig = event.offlineConfig;
            AlarmLoopState soundConfig = event.soundConfig;
            // Both configs and the reminder switch are written under the strategy lock before
            // refresh, so refresh never sees a half-updated set.
            synchronized (strategy) {
                strategy.alarmConfig.loadSettings(soundConfig);
                strategy.offlineConfig.applyConfig(offlineConfig);
                OfflineReminderSound reminderConfig = strategy.reminderConfig;
                reminderConfig.enabled = soundConfig.silent;
                strategy.applySoundConfig();
            }
            // The dispatcher gets the strategy only after the locked block has fully written it.
            // initialized and lastSound are stored afterwards, so case 2 of onSystemEvent and the
            // next config check see this event.
            dispatcher.applyConfig(strategy);
            dispatcher.initialized = event.soundConfig.repeating;
            dispatcher.lastSound = event;
        }
        // 重复广播sticky事件
        EventBus.getDefault().removeStickyEvent(event);
    }

    // 接受用户设置的计时器事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusyModeEvent(BusyModeEvent event) {
        // Type 1 replaces any pending task with a new one, and every other type only cancels it,
        // so at most one task is ever queued.
        switch (event.type) {
            case 1:
                if (pendingTask != null) {
                    handler.removeCallbacks(pendingTask);
                }
                pendingTask = new MultiTaskRunnable(3);
                // The delay is (10 + delay) seconds, given in milliseconds; for example, a delay
                // of 50 runs the task after 60 * 1000 = 60000 ms.
                handler.postDelayed(pendingTask,  (10 + event.delay) * 1000);
                break;
            default:
                if (pendingTask != null) {
                    // pendingTask keeps its reference after the cancel; removeCallbacks on a
                    // runnable that is no longer queued does nothing, so a later type 1 stays
                    // harmless.
                    handler.removeCallbacks(pendingTask);
                }
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveGradeAlarm(GradeAlarm gradeAlarm) {
        // 点亮屏幕
        ViewUtilsKt.lightScreen();
        notifier.showNotification(gradeAlarm.getBedInfo(), gradeAlarm.getAlarm());
        EventBus.getDefault().removeStickyEvent(gradeAlarm);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEventNotification(EventNotification event) {
        ViewUtilsKt.lightScreen();
        notifier.showNotification(event.getBedInfo(), event.getAlarm());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGradeAlarmHandled(Alarm alarm) {
        notifier.onAlarmHandled(alarm);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log2.debug("AlarmGuardServcie", "onCreate");

        //add the following codes for Android version 8.0 and above start
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Looks the channel up by id; the helper calls below configure and create it only when
            // no channel with channelId exists yet.
            boolean isContiance = false;
            List<NotificationChannel> channels = manager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channelId.equals(channel.getId())) {
                    isContiance = true;
                    break;
                }
            }
            if (!isContiance) {
                NotificationBuilders.initGroup();
                NotificationChannel channel = NotificationBuilders.createChannel(channelId);
                NotificationBuilders.setVibration(channel);
                NotificationBuilders.setSound(channel);
                NotificationBuilders.setLights(channel);
                NotificationBuilders.setBadge(channel);
                manager.createNotificationChannel(channel);
            }
        }
        //add these codes above for Android version 8.0 and above end

        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            AlarmNotifier textNotifier = new AlarmNotifier(this);
            textNotifier.notificationId = 1000;
            textNotifier.setChannel("PushedAlarmChannel", AlarmNotifier.TITLE);
            textNotifier.store = NotificationRegistry.getInstance();
            notifier = textNotifier;
            mTitle = getString(R.string.alarm_guard);
        } else {
            MobileViewerNotifier textNotifier = new MobileViewerNotifier(this);
            textNotifier.notificationId = 1000;
            textNotifier.setChannel("PushedEventChannel", MobileViewerNotifier.TITLE);
            notifier = textNotifier;
            mTitle = getString(R.string.mobile_viewer);
        }

        // 初始化soundmaker
        SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
        boolean alarmMode = alarmSoundMode;
        // The list is cleared and rebuilt under the dispatcher lock, so a new service instance
        // never keeps makers from an earlier one. The order is the primary maker chosen by
        // alarmSoundMode, then the offline maker, then the close-reminder maker, and findMaker
        // looks them up by role.
        synchronized (dispatcher) {
            dispatcher.makers.clear();
            dispatcher.inAlarmMode = alarmMode;
            if (alarmMode) {
                AlarmSoundMaker alarmMaker = new AlarmSoundMaker();
                alarmMaker.strategy = new AlarmSoundStrategy();
                alarmMaker.role = BaseSoundMaker.MakerRole.ALARM_SOUND;
                dispatcher.makers.add(alarmMaker);
            } else {
                SilentSoundMaker eventMaker = new SilentSoundMaker();
                eventMaker.alarmState = new AlarmSoundStrategy();
                SoundRequest lastRequest = new SoundRequest();
                eventMaker.request = lastRequest;
                eventMaker.lastTimestamp = 0L;
                eventMaker.role = BaseSoundMaker.MakerRole.EVENT_SOUND;
                lastRequest.durationSec = 0;
                lastRequest.priority = 0;
                dispatcher.makers.add(eventMaker);
            }
            dispatcher.makers.add(new OfflineSoundMaker());
            AlarmReminderMaker closeMaker = new AlarmReminderMaker();
            ReminderState request = new ReminderState();
            OfflineReminderSound loopState = request.config = new OfflineReminderSound();
            request.currentLevel = 11;
            // The close reminder's first countdown is the reminder duration / 200 + 1500 ticks.
            // For example, a duration of 60000 gives 300 + 1500 = 1800.
            request.countdown = loopState.duration / 200 + 1500;
            request.playing = true;
            request.ended = false;
            closeMaker.state = request;
            closeMaker.role = BaseSoundMaker.MakerRole.SOUND_CLOSE;
            dispatcher.makers.add(closeMaker);
        }

//----------------------注册广播监听器------------------//
        volumeFilter = new IntentFilter();
        volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        mediaButtonReceiver = new MediaButtonIntentReceiver();

        dndFilter = new IntentFilter();
        dndReceiver = new DoNotDisturbstateInentReceiver();
        dndFilter.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED);

        wifiFilter = new IntentFilter();
        wifiReceiver = new WifiStateChangeIntentReceiver();
        wifiFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        batteryFilter = new IntentFilter();
        batteryReceiver = new BatteryStateChangeIntentReceiver();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);

        // From API 33 registration goes through the NotificationBuilders helpers; older versions
        // call registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationBuilders.registerVolumeReceiver(this, mediaButtonReceiver, volumeFilter);
            NotificationBuilders.registerDndReceiver(this, dndReceiver, dndFilter);
            NotificationBuilders.registerWifiReceiver(this, wifiReceiver, wifiFilter);
            NotificationBuilders.registerBatteryReceiver(this, batteryReceiver, batteryFilter);
        } else {
            registerReceiver(mediaButtonReceiver, volumeFilter);
            registerReceiver(dndReceiver, dndFilter);
            registerReceiver(wifiReceiver, wifiFilter);
            registerReceiver(batteryReceiver, batteryFilter);
        }
        // Set only after all four registrations, so releaseReceivers unregisters the complete set.
        receiversRegistered = true;
//----------------------注册广播监听器------------------//
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The command comes from the "command" extra, defaulting to -1. A null intent or any
            // value other than 2 and 3 only reaches the superclass return.
            int command = intent.getIntExtra("command", -1);
            switch (command) {
                case 2:
                    String running = getString(R.string.service_running);
                    // The first foreground text reflects whether the handshake agent is currently
                    // connected.
                    if (!HandshakeManager.INSTANCE.agent.isConnected()) {
                        running = getString(R.string.network_disconnected);
                    }
                    Notification notification = buildNotification(mTitle, running).build();
                    Intent backIntent = new Intent(this, AlarmGuardMainActivity.class);
                    backIntent.putExtra("PageIndex", 0);
                    // From API 31 a PendingIntent has to declare its mutability, hence
                    // FLAG_MUTABLE. With request code 1, FLAG_UPDATE_CURRENT replaces the extras
                    // of an earlier matching PendingIntent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        notification.contentIntent = PendingIntent.getActivity(this, 1, backIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    } else {
                        notification.contentIntent = PendingIntent.getActivity(this, 1, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    startForeground(1, notification);
                    // EventBus throws when the same subscriber registers twice, and command 2 can
                    // arrive more than once. Registering also delivers any pending sticky config
                    // and alarm events at once.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
                    synchronized (dispatcher) {
                        for (SoundMaker player : dispatcher.makers) {
                            player.active = true;
                        }
                    }
                    break;
                case 3:
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                    // Passing true also removes the foreground notification.
                    stopForeground(true);
                    // 所有的状态变成停止
                    dispatcher = SoundEventDispatcher.INSTANCE;
                    synchronized (dispatcher) {
                        for (SoundMaker player : dispatcher.makers) {
                            player.active = false;
                        }
                    }
                    // 移除所有小通知
                    notifier.clearAll();
                    // The receivers from onCreate are released here; onDestroy releases them otherwise.
                    releaseReceivers();
                    // stopSelf leads to onDestroy, where releaseReceivers finds the flag already
                    // cleared.
                    stopSelf();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the builder rather than the notification so callers can adjust it; command 2 adds a
     * contentIntent, the system-event branches do not. The large icon follows the same function
     * flag that onCreate uses to choose the notifier.
     */
    public final Notification.Builder buildNotification(String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = NotificationBuilders.createBuilder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle(title);
        builder.setContentText(content);
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            builder.setLargeIcon(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.ic_launcher_am));
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.ic_launcher_mv));
        }
        builder.setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.push_icon);
        builder.setColor(Color.parseColor("#5E7B88"));
        builder.setGroupSummary(false);
        return builder;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log2.debug("AlarmGuardServcie", "onDestroy");
        // Covers destruction without command 3, where the service would otherwise stay registered
        // on the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        releaseReceivers();
    }

    /** Unregisters the four receivers from onCreate, once. */
    private void releaseReceivers() {
        if (receiversRegistered) {
            unregisterReceiver(mediaButtonReceiver);
            unregisterReceiver(dndReceiver);
            unregisterReceiver(wifiReceiver);
            unregisterReceiver(batteryReceiver);
            receiversRegistered = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoundChangedEvent(SoundChangedEvent event) {
        notifier.clearAll();
        SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
        if (dispatcher.inAlarmMode) {
            AlarmSoundMaker alarmmaker = (AlarmSoundMaker) dispatcher.findMaker(BaseSoundMaker.MakerRole.ALARM_SOUND);
            alarmmaker.strategy.transitionPending = true;
        }
        OfflineSoundMaker offlinemaker = (OfflineSoundMaker) dispatcher.findMaker(BaseSoundMaker.MakerRole.OFFLINE_SOUND);
        offlinemaker.state.suppressed = true;
    }
}
