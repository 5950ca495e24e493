/*
 * Receives a row's position and the checked state it is changing to.
 */
package alarm.ui.bed;

public interface OnItemCheckListener {
    void onItemChecked(int position, boolean checked);
}
