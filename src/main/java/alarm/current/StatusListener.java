package alarm.current;

/**
 * What a StatusDialog reports its line taps to. ButtonClickListener casts it back to the
 * support.NotificationRegistry that carries the alarm page and the dialog.
 */
public interface StatusListener {
}
