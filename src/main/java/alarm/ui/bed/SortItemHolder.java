/*
 * Row holder for a checkable item that turns a tap on the whole row into a check change.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellania.alarmguard.R;

public final class SortItemHolder extends BedBaseViewHolder implements View.OnClickListener {

    public TextView groupName;
    public CheckBox checkBox;
    public SortCheckListener checkListener;
    /**
     * Adapter position set in onBindViewHolder and passed to checkListener as the index into the
     * adapter's items.
     */
    public int position;

    public SortItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_item) {
            SortCheckListener listener = this.checkListener;
            CheckBox chkbox = this.checkBox;
            if (listener != null) {
                // The listener gets the flipped state before the box is toggled, so the cache is
                // updated before setChecked runs. With no listener, only the box changes.
                listener.onItemChecked(position, !chkbox.isChecked());
            }
            chkbox.setChecked(!chkbox.isChecked());
        }
    }
}
