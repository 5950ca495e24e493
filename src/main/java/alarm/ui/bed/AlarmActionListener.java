package alarm.ui.bed;

/**
 * The page that acts on alarm-card buttons. The button handlers cast it back to
 * CurrentAlarmFragment.
 */
public interface AlarmActionListener {
}
