/*
 * Holds the views of one alarm row: a selection check box, an icon and three text lines, with
 * search highlighting inherited from HighlightViewHolder.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class AlarmItemViewHolder extends HighlightViewHolder
{
    public CheckBox selectBox;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public AlarmItemViewHolder(View itemView)
    {
        super(itemView);
    }
}
