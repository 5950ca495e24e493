/*
 * Holder for a parameter sort row whose image and caption start null until set after inflation;
 * SortTouchListener hands it to startDrag in mode 0.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter ViewHolder 管理
 */
public final class ParamSortHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView caption;

    public ParamSortHolder(View itemView) {
        super(itemView);
    }
}
