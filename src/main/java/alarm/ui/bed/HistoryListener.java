package alarm.ui.bed;

/**
 * The page the history rows belong to (HistoryAlarmFragment). HistoryAlarmAdapter hands it to
 * every row holder, and a row opens the bed's history view only when its holder has one.
 */
public interface HistoryListener {
}
