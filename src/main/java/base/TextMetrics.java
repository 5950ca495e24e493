package base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;

/**
 * Base of the notifiers that post a system notification for each pushed alarm (AlarmNotifier in
 * AlarmGUARD, MobileViewerNotifier otherwise). AlarmGuardServcie creates one and feeds it alarms.
 */
public abstract class TextMetrics {
    /** The service that owns the notifier. */
    public final Object context;

    public TextMetrics(Object context) {
        this.context = context;
    }

    /**
     * Creates the notification channel the notifier's builder posts on (Android 8.0+). High
     * importance, so alarms show as heads-up notifications.
     */
    public void setChannel(String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) ((Context) context).getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public abstract void showNotification(BedInfo bedInfo, Alarm alarm);

    /** A notifier that keeps no alarm-to-notification mapping has nothing to cancel. */
    public void onAlarmHandled(Alarm alarm) {
    }

    /** A notifier that keeps no alarm-to-notification mapping has nothing to forget. */
    public void clearAll() {
    }
}
