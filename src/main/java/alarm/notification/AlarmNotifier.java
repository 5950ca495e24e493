/*
 * Posts one phone notification per distinct alarm, takes it down again once the alarm is handled,
 * and keeps the alarm sound state in step. showNotification checks whether the alarm already has a
 * notification. Only for a new alarm does it build a custom RemoteViews layout from the bed and
 * alarm data, attach click and delete intents keyed by a rolling id, post it and record the
 * alarm-to-id pair in store. onAlarmHandled uses that record to cancel the notification and then
 * updates the sound makers. store must be set before either method runs, because both read it.
 */
package alarm.notification;

import app.bed.BedViewHelper;
import app.bed.ViewUtilsKt;
import app.log.Log2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.sound.BaseSoundMaker.MakerRole;
import com.wellania.alarmguard.service.AGAlarmReceiver;
import com.wellania.alarmguard.ui.base.TrampolineActivity;

import app.alarmsound.AlarmSoundMaker;
import app.alarmsound.AlarmSoundStrategy;
import app.alarmsound.SilentSoundMaker;
import app.alarmsound.SoundEventDispatcher;

import util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.notify.NotificationBuilders;

import common.DateFormatter;
import registry.NotificationRegistry;

/**
 * description: 显示手机（设备）上的告警通知
 */
public final class AlarmNotifier extends base.TextMetrics {

    /**
     * Evaluated once, when the class is first loaded, so AlarmGuardApp.getInstance() must already
     * return the application by then.
     */
    public static final String TITLE = AlarmGuardApp.getInstance().isFDA() ? "AlarmGUARD(FDA)" : "AlarmGUARD";
    /**
     * Holds the alarm-to-notification-id map that showNotification fills and onAlarmHandled
     * drains, plus the context used there to reach NotificationManager.
     */
    public NotificationRegistry store;
    /**
     * Last id handed out; showNotification increments it before each new notification.
     */
    public int notificationId;

    /**
     * Only empties the id map; notifications already posted stay on screen.
     */
    @Override
    public final void clearAll() {
        store.notifications.clear();
    }

    @Override
    public final void onAlarmHandled(Alarm alarm) {
        NotificationRegistry store = this.store;
        HashMap<Alarm, Integer> notifications = store.notifications;
        AlarmSoundMaker alarmSoundMaker;
        // Checking containsKey first avoids unboxing a null Integer when the alarm was never shown
        // or was already removed.
        if (notifications.containsKey(alarm)) {
            int notificationId = notifications.get(alarm);
            store.notifications.remove(alarm);
            ((NotificationManager) store.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
        SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
        SilentSoundMaker eventSoundMaker;
        // In alarm mode the handled alarm is dropped from the alarm sound strategy and the sound
        // is refreshed under the maker's lock; otherwise the event maker is only locked to log.
        if (dispatcher.inAlarmMode) {
            alarmSoundMaker = (AlarmSoundMaker) dispatcher.findMaker(MakerRole.ALARM_SOUND);
            synchronized (alarmSoundMaker) {
                AlarmSoundStrategy strategy = alarmSoundMaker.strategy;
                Log2.debug("AlarmSoundStrategy", "onHandled");
                strategy.alarmTimes.remove(alarm);
                alarmSoundMaker.refresh(false);
            }
        } else {
            eventSoundMaker = (SilentSoundMaker) dispatcher.findMaker(MakerRole.EVENT_SOUND);
            synchronized (eventSoundMaker) {
                Log2.debug("EventSoundMaker", "onHandled");
            }
        }
    }

    @Override
    public final void showNotification(BedInfo bedInfo, Alarm alarm) {
        // Scans the registry singleton's map with Alarm.equals; a match skips building and
        // posting, but the sound dispatcher is still told at the end.
        boolean isAlarmRegister = false;
        HashMap<Alarm, Integer> notifications = NotificationRegistry.getInstance().notifications;
        Iterator iterator = notifications.entrySet().iterator();
        if (iterator.hasNext()) {
            while (true) {
                Map.Entry item = (Map.Entry) iterator.next();
                Alarm alarmKey = (Alarm) item.getKey();
                boolean isSameAlarm = alarmKey.equals(alarm);
                if (isSameAlarm) {
                    isAlarmRegister = true;
                    break;
                }
                if (!iterator.hasNext()) {
                    break;
                }
            }
        }
        if (!isAlarmRegister) {

            // 通知ID超过20000后从1000重新开始
            if (notificationId++ > 20000) {
                // The post-increment compares the old value. Ids therefore run up to 20001, then
                // restart at 1000; the first id is one past the start value the service sets.
                notificationId = 1000;
            }
            // Local copy so notify and every PendingIntent request code use the same id.
            int notificationId = this.notificationId;
            int sdkVersion = Build.VERSION.SDK_INT;
            Context context = (Context) this.context;
            Notification.Builder builder;
            // Android 8.0 and newer get their builder from NotificationBuilders; older versions
            // build one directly.
            if (sdkVersion >= Build.VERSION_CODES.O) {//android8.0及以上版本
                builder = NotificationBuilders.newAlarmGuardBuilder(context);
            } else {
                builder = new Notification.Builder(context);
            }
            String packageName = context.getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.notification_class_alarm);
            remoteViews.setTextViewText(R.id.tv_depart, bedInfo.getDepartment());
            // With no department, the separator after it is hidden, so the row does not start with
            // a lone divider.
            if (bedInfo.getDepartment() == null || bedInfo.getDepartment().equals("")) {
                remoteViews.setViewVisibility(R.id.tv_cross_line_notification, View.GONE);
            }
            remoteViews.setTextViewText(R.id.tv_bedNo, BedViewHelper.getBedLabel(bedInfo));
            remoteViews.setTextViewText(R.id.tv_name, BedViewHelper.getMaskedName(bedInfo));
            remoteViews.setTextViewText(R.id.tv_alarm_title, alarm.getText());
            // A missing time gives an empty time field instead of formatter input.
            String alarmTimeText = alarm.getDateTime() != null ? DateFormatter.format(alarm.getDateTime()) : "";
            remoteViews.setTextViewText(R.id.tv_alarm_time, alarmTimeText);
            // Title colour, checked in order: source 3 outside FDA mode uses the white colour
            // resource, the listed tags use Color.WHITE, and every other alarm uses its own text
            // colour.
            if (alarm.getAlarmSource() == 3 && !AlarmGuardApp.getInstance().isFDA()) {
                //白字报警
                remoteViews.setTextColor(R.id.tv_alarm_title, StringUtils.getColor(R.color.text_white_color));
            } else {
                // These tags force a white title colour.
                if (alarm.getTag() == 18379 || alarm.getTag() == 17716 || alarm.getTag() == 17718) {
                    remoteViews.setTextColor(R.id.tv_alarm_title, Color.WHITE);
                } else {
                    remoteViews.setTextColor(R.id.tv_alarm_title, alarm.getTextColor());
                }
            }
            // Background image is picked from the alarm together with its display priority.
            int bgResourceId = ViewUtilsKt.selectAlarmLevelDrawable(alarm, ViewUtilsKt.getAlarmDisplayPriority(alarm));
            remoteViews.setImageViewResource(R.id.img_alarm_bg, bgResourceId);
            builder.setCustomContentView(remoteViews);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_am));
            builder.setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.push_icon);
            builder.setShowWhen(true);
            // Tapping removes the notification from the shade; the id map entry stays until
            // onAlarmHandled runs.
            builder.setAutoCancel(true);
            // Public visibility shows the content on the lock screen.
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setGroupSummary(false);
            builder.setGroup("mobile");
            Intent intentClick = new Intent(context, AGAlarmReceiver.class);
            // From Android 12 the tap goes to an activity, TrampolineActivity, instead of a
            // broadcast to AGAlarmReceiver.
            if (sdkVersion >= Build.VERSION_CODES.S) {
                intentClick = new Intent(context, TrampolineActivity.class);
            }
            // The click and delete intents differ only in action. That keeps their PendingIntents
            // distinct even though both use the same request code.
            intentClick.setAction("click");
            intentClick.setPackage(AlarmGuardApp.getInstance().getPackageName());
            intentClick.putExtra("bedinfo", bedInfo);
            intentClick.putExtra("alarm", alarm);
            PendingIntent clickPendingIntent;
            if (sdkVersion >= Build.VERSION_CODES.S) {
                // Android 12 requires an explicit mutability flag.
                clickPendingIntent = PendingIntent.getActivity(context, notificationId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                // The per-notification request code keeps each alarm's PendingIntent separate, so
                // FLAG_UPDATE_CURRENT does not overwrite another notification's extras.
                clickPendingIntent = PendingIntent.getBroadcast(context, notificationId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentIntent(clickPendingIntent);
            // Swiping the notification away sends the same bed and alarm extras under action
            // "delete".
            Intent deleteIntent = new Intent(context, AGAlarmReceiver.class);
            if (sdkVersion >= Build.VERSION_CODES.S) {
                deleteIntent = new Intent(context, TrampolineActivity.class);
            }
            deleteIntent.setAction("delete");
            deleteIntent.setPackage(AlarmGuardApp.getInstance().getPackageName());
            deleteIntent.putExtra("bedinfo", bedInfo);
            deleteIntent.putExtra("alarm", alarm);
            PendingIntent deletePendingIntent;
            if (sdkVersion >= Build.VERSION_CODES.S) {
                deletePendingIntent = PendingIntent.getActivity(context, notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                deletePendingIntent = PendingIntent.getBroadcast(context, notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setDeleteIntent(deletePendingIntent);
            Notification notification = builder.build();
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
            Log2.info("AGAlarmNotification", "create notification, alarm is:" + alarm + ", bed information is:" + bedInfo);
            // Recording the id lets onAlarmHandled cancel exactly this notification.
            HashMap<Alarm, Integer> registerMap = store.notifications;
            registerMap.put(alarm, notificationId);//通知中的告警ID
        }
        // Runs on every call, including repeats of an alarm that is already shown.
        SoundEventDispatcher.INSTANCE.onAlarm(alarm);
    }


    /**
     * The context is kept by the base class and cast to Context in showNotification, so callers
     * must pass a Context.
     */
    public AlarmNotifier(Object context) {
        super(context);
    }
}
