package support;

import alarm.current.StatusListener;

/**
 * The status dialog's listener: it carries the AlarmFragment that opened the dialog (host) and
 * the StatusDialog itself (dialog), which ButtonClickListener reads back when a line is tapped.
 */
public final class NotificationRegistry implements StatusListener {
    public final Object host;
    public final Object dialog;

    public NotificationRegistry(Object host, Object dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
