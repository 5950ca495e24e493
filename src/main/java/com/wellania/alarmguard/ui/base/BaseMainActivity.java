/*
 * Starts a logged-in session, ends it when logout is forced, and serves as the base of both main
 * screens. The static navMainActivity takes any Context and does several things in turn: it sets
 * the global time pattern, opens the main screen chosen by hasAlarmGURADFunction, reconciles
 * exclusive mode with DND access and logs the volumes. It then starts both services, clears cached
 * alarm and bed state, and sends the handshake and the layout and config queries. Each instance
 * registers with the default EventBus in onCreate. A passive-logout DataEvent or a session-timeout
 * SystemEvent sends the user to LoginActivity, logs out, unregisters and finishes. The passive
 * path also plays the offline prompt and posts a notification.
 */
package com.wellania.alarmguard.ui.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.widget.RemoteViews;
import android.widget.Toast;

import alarm.cache.AlarmCache;
import alarm.cache.AlarmRepository;
import alarm.cache.AppSettings;
import alarm.cache.BedListGrouper;
import alarm.cache.BedSetCache;

import app.alarm.sync.AlarmManager2;
import app.alarm.sync.AuditLogger;
import app.alarm.sync.BedInfoManager;
import app.alarm.sync.BedLayoutManager;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.ProtocolClient;
import app.alarm.sync.SystemConfigManager;
import app.alarmsound.OfflineSoundStrategy;
import app.bed.ViewUtilsKt;
import app.log.Log2;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Notification;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.service.AlarmGuardServcie;
import com.wellania.alarmguard.service.HeartBeatService;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;
import com.wellania.alarmguard.ui.MobileViewerMainActivity;
import com.wellania.alarmguard.ui.account.LoginActivity;

import config.OfflineSoundConfig;

import util.StringUtils;

import events.DataEvent;
import events.SystemEvent;

import common.DateFormatter;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class BaseMainActivity extends BaseActivity {
    private static final String TAG = "BaseMainActivity";
    /**
     * Rebuilt on each passive logout, after the previous pool is released; exposed through the
     * static getSoundPool.
     */
    private SoundPool mSoundPool;
    /**
     * Empty until a passive-logout event fills both strings, which the toast and the notification
     * then show.
     */
    public  String mPassiveLogoutDialogTitle = "";
    public  String mPassiveLogoutDialogContent = "";

    public static  SoundPool getSoundPool(BaseMainActivity baseMainActivity) {
        return baseMainActivity.mSoundPool;
    }

    /**
     * Works in a fixed order: it launches the main screen, reconciles the settings and starts the
     * services, and clears the alarm and bed caches before the handshake and queries are sent.
     */
    public static void navMainActivity(Context context) {
        // The pattern is a shared static, so it affects every later format: a 12-hour device shows
        // 14:05 as 02:05 PM, and a 24-hour device shows it as 14:05.
        if (!DateFormat.is24HourFormat(context)) {
            DateFormatter.timePattern = "hh:mm a";
        } else {
            DateFormatter.timePattern = "HH:mm";
        }
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            Intent intent = new Intent(context, AlarmGuardMainActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MobileViewerMainActivity.class);
            context.startActivity(intent);
        }
        // 检查DND权限
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        AppSettings appSettings = AppSettings.instance;

        // Exclusive mode relies on notification-policy access to change the interruption filter,
        // so it is turned off when that access is missing; in a non-AlarmGuard app the check below
        // turns it off whenever it is on.
        if (AlarmGuardApp.getInstance().isAlarmGuardApp()) {
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                appSettings.setExclusiveModeEnabled(false);
            }
        }

        if (!AlarmGuardApp.getInstance().isAlarmGuardApp() && appSettings.isExclusiveModeEnabled()) {
            appSettings.setExclusiveModeEnabled(false);
        }

        // Volumes come from the ring stream by default; when custom or offline sound is enabled,
        // the music stream's maximum and current level replace them, and these values are what
        // gets logged.
        int currentVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_RING);
        int maxVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_RING);

        if (appSettings.isCustomSoundEnabled() || appSettings.isOfflineSoundEnabled()) {
            maxVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        if (appSettings.isExclusiveModeEnabled()) {
            // When getVolume reports -1, the stream maximum is written under ring_volume; for
            // example, a maximum of 7 stores 7.
            if (appSettings.getVolume() == -1) {
                appSettings.preferences.putInt(maxVolume, "ring_volume");
            }

            // Sets the filter back to allow all interruptions only when it is not already so and
            // policy access is held; setInterruptionFilter throws a SecurityException without that
            // access.
            if ((notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL)
                    && notificationManager.isNotificationPolicyAccessGranted()) {
                notificationManager.setInterruptionFilter(
                        NotificationManager.INTERRUPTION_FILTER_ALL);
            }
        }

        // In exclusive mode the log shows the app's stored volume as "current", not the stream's
        // live level.
        if (appSettings.isExclusiveModeEnabled()) {
            AuditLogger.INSTANCE.writeAuditLog(
                    AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG,
                    "Alarm volume: max: " + maxVolume + ", current: " + appSettings.getVolume() + ".");
        } else {
            AuditLogger.INSTANCE.writeAuditLog(
                    AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG,
                    "System ringing volume: max: " + maxVolume + ", current: "
                            + currentVolume + ".");
        }

        // AlarmGuardServcie starts before the caches are reset, and HeartBeatService starts only
        // after.
        Intent serviceIntent = new Intent(context, AlarmGuardServcie.class);
        serviceIntent.putExtra("command", 2);
        context.startService(serviceIntent);

        // 初始化和重置
        Log2.debug("AlarmGuardInit", "initCahcedData");
        // Everything from here to reloadSets clears state from any earlier session before new data
        // is requested.
        AlarmRepository.getInstance().reset();
        BedListGrouper bedListGrouper = BedListGrouper.getInstance();
        // A fresh set of the user's care groups on every call, as BedListGrouper.getInstance
        // reads them (the alarm beds live in BedInfoManager's own grouper). A NullException from
        // getSelectedCaregroups leaves it empty.
        bedListGrouper.lastAlarmBeds = new HashSet<>();
        try {
            // The raw List is added into a HashSet, so duplicate care groups collapse to one
            // entry.
            List list = AppSettings.instance.getSelectedCaregroups();
            bedListGrouper.lastAlarmBeds.addAll(list);
        } catch (NullException e) {
        }
        AlarmCache.getInstance().loadBeds();
        AlarmManager2 alarmManager = AlarmManager2.instance;
        // Takes the manager lock and then the cache lock, so pending alarms and history are
        // cleared together; cache.data must be a LinkedList, or the cast throws
        // ClassCastException.
        synchronized (alarmManager) {
            AlarmCache cache = alarmManager.cache;
            synchronized (cache) {
                ((LinkedList) cache.data).clear();
            }
            alarmManager.historyAlarms.clear();
        }
        BedInfoManager.instance.resetBedInfo();
        BedSetCache.getInstance().reloadSets();

        Log2.debug("AlarmGuardInit", "startAppService");
        Intent heartBeatIntent = new Intent(context, HeartBeatService.class);
        heartBeatIntent.putExtra("command", 2);
        context.startService(heartBeatIntent);
        Log2.extraInfo("AlarmGuardInit", "startHeartService");

        // 初始化UI
        Log2.debug("AlarmGuardInit", "uiInit");
        // The handshake goes out before the layout and config queries, and each query takes a
        // fresh sequence number from its own protocol.
        HandshakeManager.INSTANCE.sendHandshake();

        final ProtocolClient bedLayoutManager = BedLayoutManager.instance;
        // The full layout (1/22), which the parameter and waveform pickers list, on every login.
        bedLayoutManager.query(1, 21, bedLayoutManager.protocol.getSeq());

        // BedLayout, if cache miss, send query command
        try {
            // The return value is unused; the call only checks whether monitor parameters are
            // cached, and only its NullException triggers the extra query.
            AppSettings.instance.getMonitorParams();
        } catch (NullException e) {
            bedLayoutManager.query(1, 58,
                    bedLayoutManager.protocol.getSeq());
        }

        SystemConfigManager.INSTANCE.query(1, 23,
                SystemConfigManager.INSTANCE.protocol.getSeq());
    }

    /**
     * The isRegistered guard matters because the logout paths already unregister before calling
     * finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log2.debug(TAG, "finish");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after BaseActivity's setup; the unregister is in finish and in the two logout
        // paths.
        EventBus.getDefault().register(this);
        Log2.debug(TAG, "onCreate");
    }


    /**
     * Delivered on the main thread. Only category 1 with function 9, which the log names passive
     * logout, is handled; every other DataEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceivedEvent(DataEvent dataEvent) {
        int category = dataEvent.classId;
        int functionId = dataEvent.functionId;
        if (category == 1
                && functionId == 9) {
            Log2.debug(TAG, "onDataReceivedEvent FunctionId_PassiveLogout");
            Notification notification = (Notification) dataEvent.payload;
            String title = notification.getTitle();
            String content = notification.getContent();
            // Type 1 shows the notification's own title and content. Any other type uses the
            // logout_accout title. Its content is either the plain passive-logout prompt or, when
            // a conflict device name is present, the conflict string, a space, the mobile string,
            // ": " and the name, such as "<conflict> <mobile>: Tablet-3".
            if (notification.getNotificationType()
                    == 1) {
                mPassiveLogoutDialogTitle = title;
                mPassiveLogoutDialogContent = content;
            } else {
                mPassiveLogoutDialogTitle = StringUtils.getString(R.string.logout_accout);
                mPassiveLogoutDialogContent = StringUtils.isEmpty(
                        notification.getConflictDeviceName()) ? StringUtils.getString(
                        R.string.passive_logout_prompt) :
                        StringUtils.getString(R.string.account_login_conflict) + " " + StringUtils.getString(
                                R.string.mobile) + ": "
                                + notification.getConflictDeviceName();
            }

            // navigate to login page
            ViewUtilsKt.lightScreen();
            // Login is opened and the app logged out before the sound and notification are
            // prepared, and finish comes last.
            Intent currentIntent = new Intent(this, LoginActivity.class);
            startActivity(currentIntent);
            AlarmGuardApp.getInstance().logout();
            //Play Sound
            OfflineSoundStrategy offlineSoundStrategy = new OfflineSoundStrategy();
            SystemConfigManager systemConfigManager = SystemConfigManager.INSTANCE;
            OfflineSoundConfig offlinePromptSettings;
            // Reads offlinePromptSettings under the manager's lock and applies it outside that
            // lock; the strategy's path then names an asset file to load.
            synchronized (systemConfigManager) {
                offlinePromptSettings = systemConfigManager.offlinePromptSettings;
            }
            offlineSoundStrategy.applyConfig(offlinePromptSettings);
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            // The old pool is released to free its native resources before the reference is
            // replaced; one stream at most means only one prompt can play at a time.
            if (mSoundPool != null) {
                mSoundPool.release();
            }
            mSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttrib).build();//设置参数
            // Playback is left to the load-complete listener, because SoundPool cannot play a
            // sound before loading finishes; if the asset fails to open, only the stack trace is
            // printed and nothing plays.
            mSoundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 0));
            try {
                mSoundPool.load(getAssets().openFd(offlineSoundStrategy.path), 1);//加载声音
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The toast shows the same content as the notification body.
            android.support.v4.media.session.ToastUtil.showMessage(Toast.LENGTH_LONG, this, mPassiveLogoutDialogContent);

            String title1 = mPassiveLogoutDialogTitle;
            String content1 = mPassiveLogoutDialogContent;
            // hasAlarmGURADFunction picks AlarmGUARD or MobileViewer, and isFDA adds the (FDA)
            // suffix; for example, true and false give "AlarmGUARD".
            String channelName =
                    AlarmGuardApp.getInstance().hasAlarmGURADFunction() ? AlarmGuardApp.getInstance()
                            .isFDA() ? "AlarmGUARD(FDA)" : "AlarmGUARD" :
                            AlarmGuardApp.getInstance().isFDA() ? "MobileViewer(FDA)" : "MobileViewer";

            // Channels exist only from API 26. The channel with the fixed id NotificationChannel
            // is created once and reused after that, because its sound, vibration and light
            // settings cannot be changed once it exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                List<android.app.NotificationChannel> channels = notificationManager.getNotificationChannels();
                boolean exist = false;
                for (android.app.NotificationChannel _channel : channels) {
                    if ("NotificationChannel".equals(_channel.getId())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    android.app.NotificationChannel channel = new android.app.NotificationChannel(
                            "NotificationChannel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setDescription(channelName);
                    // The offline prompt plays through the sound pool above, so the channel
                    // itself stays quiet.
                    channel.enableVibration(false);
                    channel.setSound(null, null);
                    channel.enableLights(false);
                    channel.setShowBadge(false);
                    notificationManager.createNotificationChannel(channel);
                }
            }
            android.app.Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new android.app.Notification.Builder(this, "NotificationChannel");
            } else {
                builder = new android.app.Notification.Builder(this);
            }

            // The custom layout carries title1 and content1, which are copies of the logout
            // strings set above.
            RemoteViews view_custom = new RemoteViews(getPackageName(), R.layout.notification_class);
            view_custom.setTextViewText(R.id.tv_notification_content, content1);
            view_custom.setTextViewText(R.id.tv_notification_title, title1);
            builder.setCustomContentView(view_custom);
            Bitmap largeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_am);

            builder.setLargeIcon(largeBitmap);
            builder.setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.push_icon);
            builder.setShowWhen(true);
            builder.setAutoCancel(true);
            builder.setVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            builder.setGroupSummary(false);
            builder.setGroup("mobile");
            android.app.Notification mynotification = builder.build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The fixed id 90000 makes a later logout notification replace one still showing
            // instead of adding a second.
            notificationManager.notify(90000, mynotification);

            // Unregisters before finish, so no further events reach this activity while it closes.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing, so this screen and its
        // EventBus subscription stay alive; every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //不处理back键
                this.moveTaskToBack(true);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        Log2.debug(TAG, "onSystemEvent " + event.type.name());
        // The switch is on the enum ordinal, so reordering SystemEvent's type constants changes
        // which case runs. Case 3 disconnects the handshake agent. Case 5, logged as a session
        // timeout, follows the passive-logout path without sound or notification.
        switch (event.type.ordinal()) {
            case 3:
                HandshakeManager.INSTANCE.agent.disconnect();
                break;
            case 5:
                AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE,
                        "Logout because of session timeout.");
                ViewUtilsKt.lightScreen();
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                AlarmGuardApp.getInstance().logout();

                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }

                finish();
                break;
            default:
                break;

        }
    }
}
