package alarm.ui.bed;

/**
 * The screen that owns a SortParamAdapter (ParamSortActivity); the adapter's listeners cast it
 * back to reach the screen's drag helper and edit button.
 */
public interface SortActionListener {
}
