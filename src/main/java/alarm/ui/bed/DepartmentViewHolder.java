/*
 * Row holder that adds a single title TextView field to BaseViewHolder for its creator to fill.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.TextView;

public final class DepartmentViewHolder extends BaseViewHolder {
    public TextView titleView;

    public DepartmentViewHolder(View view) {
        super(view);
    }
}
