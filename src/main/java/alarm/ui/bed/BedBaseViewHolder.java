/*
 * Abstract RecyclerView holder base that only hands the row view to RecyclerView.ViewHolder.
 */
package alarm.ui.bed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表子项ViewHolder基类
 */
public abstract class BedBaseViewHolder extends RecyclerView.ViewHolder {
    public BedBaseViewHolder(View itemView)
    {
        super(itemView);
    }
}
