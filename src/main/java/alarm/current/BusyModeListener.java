package alarm.current;

/**
 * Told by CurrentAlarmFragment when busy mode starts or ends, so the status line can be redrawn.
 */
public interface BusyModeListener {
    void updateStatus();
}
