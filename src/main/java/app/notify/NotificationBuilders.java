package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * The notification channels and builders of Android 8.0+ and the receiver registrations of
 * Android 13+, for the callers that check the version first.
 */
public final class NotificationBuilders {

    /** The service's channels take no channel group, so there is nothing to set up. */
    public static void initGroup() {
    }

    /** The foreground-service channel, named by its id. */
    public static NotificationChannel createChannel(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }

    // The foreground notice is a quiet status line: no vibration, sound, light or badge.

    public static void setVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void setLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void setBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /** AlarmNotifier's builder; AlarmGuardServcie creates the channel through setChannel. */
    public static Notification.Builder newAlarmGuardBuilder(Context context) {
        return new Notification.Builder(context, "PushedAlarmChannel");
    }

    /** MobileViewerNotifier's builder; AlarmGuardServcie creates the channel through setChannel. */
    public static Notification.Builder newMobileViewerBuilder(Context context) {
        return new Notification.Builder(context, "PushedEventChannel");
    }

    // The four receivers take system broadcasts only, so none is exported to other apps.

    public static void registerVolumeReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerDndReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerWifiReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBatteryReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
