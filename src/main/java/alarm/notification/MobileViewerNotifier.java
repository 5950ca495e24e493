/*
 * Builds and posts a phone notification on every call, then tells SoundEventDispatcher about the
 * alarm. The layout, colours and icons match the alarm notifier. Click and delete actions go to
 * MVEventReceiver, or to TrampolineActivity on Android 12 and newer. There is no registry and no
 * duplicate check, so each call shows a new notification under the next rolling id, and this class
 * never cancels one.
 */
package alarm.notification;

import app.bed.BedViewHelper;
import app.bed.ViewUtilsKt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.service.MVEventReceiver;
import com.wellania.alarmguard.ui.base.TrampolineActivity;

import util.StringUtils;

import app.alarmsound.SoundEventDispatcher;

import app.notify.NotificationBuilders;

import common.DateFormatter;

/**
 * 所产生的MobileViewer通知不与告警状态关联
 */
public final class MobileViewerNotifier extends base.TextMetrics {

    /**
     * Fixed at class load from the application's FDA flag.
     */
    public static final String TITLE = AlarmGuardApp.getInstance().isFDA() ? "MobileViewer(FDA)" : "MobileViewer";
    /**
     * Rolling notification id, shared by all calls on this instance.
     */
    public int notificationId;

    @Override
    public final void showNotification(BedInfo bedInfo, Alarm alarm) {
        // The old value is compared, then incremented: starting from 20000 the next id is 20001,
        // and the call after that resets to 1000, so ids stay within 1000..20001 after the first
        // wrap.
        if (notificationId++ > 20000) {
            notificationId = 1000;
        }
        // The same id is used for notify and for both PendingIntent request codes, so a later
        // notification cannot reuse this one's intents.
        int notificationId = this.notificationId;
        int sdkVersion = Build.VERSION.SDK_INT;
        Context context = (Context) this.context;
        Notification.Builder builder;
        // Builder comes from the MobileViewer factory on Android 8.0 and newer; otherwise it is
        // built directly.
        if (sdkVersion >= Build.VERSION_CODES.O) {//android8.0及以上版本
            builder = NotificationBuilders.newMobileViewerBuilder(context);
        } else {
            builder = new Notification.Builder(context);
        }
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.notification_class_alarm);
        remoteViews.setTextViewText(R.id.tv_depart, bedInfo.getDepartment());
        // An empty or null department hides the separator view.
        if (bedInfo.getDepartment() == null || bedInfo.getDepartment().equals("")) {
            remoteViews.setViewVisibility(R.id.tv_cross_line_notification, View.GONE);
        }
        remoteViews.setTextViewText(R.id.tv_bedNo, BedViewHelper.getBedLabel(bedInfo));
        remoteViews.setTextViewText(R.id.tv_name, BedViewHelper.getMaskedName(bedInfo));
        remoteViews.setTextViewText(R.id.tv_alarm_title, alarm.getText());
        // A null alarm time is shown as empty text.
        String alarmTimeText = alarm.getDateTime() != null ? DateFormatter.format(alarm.getDateTime()) : "";
        remoteViews.setTextViewText(R.id.tv_alarm_time, alarmTimeText);
        // Source 3 outside FDA mode takes the white colour resource; the listed tags force
        // Color.WHITE; all others use the alarm's own colour.
        if (alarm.getAlarmSource() == 3 && !AlarmGuardApp.getInstance().isFDA()) {
            //白字报警
            remoteViews.setTextColor(R.id.tv_alarm_title, StringUtils.getColor(R.color.text_white_color));
        } else {
            if (alarm.getTag() == 18379 || alarm.getTag() == 17716 || alarm.getTag() == 17718) {
                remoteViews.setTextColor(R.id.tv_alarm_title, Color.WHITE);
            } else {
                remoteViews.setTextColor(R.id.tv_alarm_title, alarm.getTextColor());
            }

        }
        // Background image is chosen from the alarm and its display priority.
        int bgResourceId = ViewUtilsKt.selectAlarmLevelDrawable(alarm, ViewUtilsKt.getAlarmDisplayPriority(alarm));
        remoteViews.setImageViewResource(R.id.img_alarm_bg, bgResourceId);
        builder.setCustomContentView(remoteViews);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_am);
        builder.setLargeIcon(largeIcon);
        builder.setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.push_icon);
        builder.setShowWhen(true);
        // Dismissed on tap; lock screen shows full content; grouped under "mobile" without a
        // summary.
        builder.setAutoCancel(true);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setGroupSummary(false);
        builder.setGroup("mobile");
        // Before Android 12 the tap is a broadcast to MVEventReceiver; from Android 12 it opens
        // TrampolineActivity.
        Intent intentClick = new Intent(context, MVEventReceiver.class);
        if (sdkVersion >= Build.VERSION_CODES.S) {
            intentClick = new Intent(context, TrampolineActivity.class);
        }
        intentClick.setAction("click");
        intentClick.setPackage(AlarmGuardApp.getInstance().getPackageName());
        intentClick.putExtra("bedinfo", bedInfo);
        intentClick.putExtra("alarm", alarm);
        PendingIntent clickPendingIntent;
        if (sdkVersion >= Build.VERSION_CODES.S) {
            // Android 12 requires an explicit mutability flag.
            clickPendingIntent = PendingIntent.getActivity(context, notificationId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            clickPendingIntent = PendingIntent.getBroadcast(context, notificationId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(clickPendingIntent);
        // The delete intent carries the same extras with action "delete", which keeps it distinct
        // from the click intent under the same request code.
        Intent deleteIntent = new Intent(context, MVEventReceiver.class);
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
        // Called for every notification posted, because MobileViewer notifications are not tied to
        // alarm state.
        SoundEventDispatcher.INSTANCE.onAlarm(alarm);
    }

    /**
     * The context passes to the base class and is cast to Context when a notification is built.
     */
    public MobileViewerNotifier(Object context) {
        super(context);
    }
}
