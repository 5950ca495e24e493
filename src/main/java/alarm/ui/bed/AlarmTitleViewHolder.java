/*
 * View holder carrying title, summary and detail text views; nothing else is set up.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.TextView;

public final class AlarmTitleViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView summaryView;
    public TextView detailView;

    public AlarmTitleViewHolder(View view) {
        super(view);
    }
}
