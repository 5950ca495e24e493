/*
 * Empty Binder subclass, used as a plain binder type.
 */
package alarm.notification;

import android.os.Binder;

public final class AlarmServiceBinder extends Binder {
}
