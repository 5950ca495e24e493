package registry;

import android.content.Context;

import com.wellania.alarmguard.manager.model.Alarm;

import java.util.HashMap;

import util.AppContextHolder;

/**
 * The alarms that have a posted notification, each with its notification id, so a handled alarm's
 * notification can be cancelled.
 */
public final class NotificationRegistry {
    private static NotificationRegistry instance;

    public final HashMap<Alarm, Integer> notifications = new HashMap<>();
    public final Context context = AppContextHolder.instance.context;

    public static synchronized NotificationRegistry getInstance() {
        if (instance == null) {
            instance = new NotificationRegistry();
        }
        return instance;
    }
}
