/*
 * Holds the views of one group row: header and detail layouts, title and name text, assignment
 * icons and a check box. It also keeps the row's GroupDataItem, the current search text and a
 * BedDataManager used as row state.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellania.alarmguard.manager.model.GroupDataItem;

import data.BedDataManager;

public final class GroupViewHolder extends HighlightViewHolder {

    public GroupDataItem groupItem;
    public String searchText;
    public View rootView, divider;
    public LinearLayout headerLayout, detailLayout;
    public TextView titleView, nameView;
    public ImageView assignedIcon, assignedPushedIcon;
    public BedDataManager rowState;
    public CheckBox selectBox;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

}
