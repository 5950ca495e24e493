/*
 * Shows departments grouped under facility titles, using each GroupDataItem's type as the view
 * type: 1 is a facility title row and 2 is a selectable department row. Every item wraps a
 * Department. A department row is locked (checked, disabled and greyed) when
 * selectionState.userDepartments has an entry that matches it. Otherwise it is enabled and checked
 * only if myDepartments contains it. Department-row holders receive an AlarmCache as their check
 * listener.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alarm.cache.AlarmCache;
import alarm.cache.AlarmRepository;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.GroupDataItem;

import util.StringUtils;

import java.util.Iterator;
import java.util.LinkedList;

public final class
DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the userDepartments and myDepartments collections read on each bind.
     */
    public AlarmRepository selectionState;
    /**
     * GroupDataItem entries; position order is display order.
     */
    public LinkedList items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder builds holders only for types 1 and 2; any other type gets null.
        return ((GroupDataItem) items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        GroupDataItem item = (GroupDataItem) items.get(position);
        // Both row types read a Department from the item, even the title row.
        Department department = (Department) item.getObj();

        int type = item.getType();
        if (type != 1) {
            if (type == 2) {
                DepartmentViewHolder2 departmentViewHolder2 = (DepartmentViewHolder2) baseViewHolder;
                departmentViewHolder2.position = position;
                String departmentName = department.getDepartment();
                departmentViewHolder2.departmentText.setText(departmentName);
                AlarmRepository state = selectionState;
                // An entry matches when the facilities are equal and either this row's department
                // name is empty or the names are equal. A row for facility A with department ""
                // matches any user entry in facility A; a row A/Y does not match an entry A/X.
                Iterator iterator = state.userDepartments.iterator();
                while (iterator.hasNext()) {
                    Department dept = (Department) iterator.next();
                    if (StringUtils.isEqual(dept.getFacility(), department.getFacility())
                            && (department.getDepartment().isEmpty() || StringUtils.isEqual(dept.getDepartment(), department.getDepartment()))) {
                        // Locked rows return early, so the enabled reset below does not run for
                        // them.
                        departmentViewHolder2.checkBox.setEnabled(false);
                        departmentViewHolder2.checkBox.setChecked(true);
                        departmentViewHolder2.itemLayout.setEnabled(false);
                        departmentViewHolder2.departmentText.setTextColor(StringUtils.getColor(R.color.text_invalid_color));
                        return;
                    }
                }
                // Holders are recycled, so a holder locked for an earlier row must be re-enabled
                // and recoloured here or it would stay grey.
                departmentViewHolder2.checkBox.setEnabled(true);
                departmentViewHolder2.itemLayout.setEnabled(true);
                departmentViewHolder2.departmentText.setTextColor(StringUtils.getColor(R.color.text_white_color));
                // Membership depends on Department's equals and hashCode.
                departmentViewHolder2.checkBox.setChecked(state.myDepartments.contains(department));
            }
        } else {
            DepartmentViewHolder departmentViewHolder = (DepartmentViewHolder) baseViewHolder;
            String facility = department.getFacility();
            // A default facility's title is its name followed by the default_text string in
            // parentheses; other facilities show the name alone.
            if (department.isDefault()) {
                String title = new StringBuilder(facility).append("(").append(StringUtils.getString(R.string.default_text))
                        .append(")").toString();
                departmentViewHolder.titleView.setText(title);
            } else {
                departmentViewHolder.titleView.setText((department.getFacility()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        BaseViewHolder baseViewHolder;
        if (viewType != 1) {
            if (viewType != 2) {
                baseViewHolder = null;
            } else {
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_depart, recyclerView, false);
                DepartmentViewHolder2 departmentViewHolder2 = new DepartmentViewHolder2(view);
                baseViewHolder = departmentViewHolder2;
                // Check events from the row are sent to this AlarmCache, built with this adapter.
                departmentViewHolder2.checkListener = new AlarmCache(this, 29);
            }
        } else {
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_depart_title, recyclerView, false);
            DepartmentViewHolder departmentViewHolder = new DepartmentViewHolder(view);
            baseViewHolder = departmentViewHolder;
            // Title holders look up their view here, while DepartmentViewHolder2 looks up its own
            // views in its constructor.
            departmentViewHolder.titleView = (TextView) view.findViewById(R.id.tv_caption);
        }
        return baseViewHolder;
    }
}
