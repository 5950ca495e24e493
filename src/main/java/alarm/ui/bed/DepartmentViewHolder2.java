/*
 * Department row holder with a checkbox. A tap on the row layout first reports the position and
 * the value the box is about to take to checkListener, then flips the box. The box's own change
 * listener is a MultiSwitchListener, which the flip triggers as well.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.MultiSwitchListener;

import com.wellania.alarmguard.R;

public final class DepartmentViewHolder2
        extends BaseViewHolder
        implements View.OnClickListener {
    public final TextView departmentText;
    public final CheckBox checkBox;
    public final RelativeLayout itemLayout;
    public OnItemCheckListener checkListener;
    /**
     * The adapter sets this on bind; it is the position reported to checkListener.
     */
    public int position;

    public DepartmentViewHolder2(View view) {
        super(view);
        checkListener = null;
        itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
        departmentText = (TextView) view.findViewById(R.id.tv_caregoup);
        checkBox = (CheckBox) view.findViewById(R.id.chkBox_item);
        checkBox.setOnCheckedChangeListener(new MultiSwitchListener(this, 5));
        itemLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_item) {
            OnItemCheckListener onItemCheckListener = checkListener;
            CheckBox checkBox = this.checkBox;
            if (onItemCheckListener != null) {
                // The listener receives the negated current state, which is the value the box
                // takes on the next line, while the box still shows the old state.
                onItemCheckListener.onItemChecked(position, !checkBox.isChecked());
            }
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
    }
}
