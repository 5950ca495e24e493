package alarm.ui.bed;

/**
 * The dialog an AlarmListAdapter lists alarms for. A row click casts it back to the
 * AlarmListDialog, to open the bed view and dismiss the dialog.
 */
public interface BedDialogListener {
}
