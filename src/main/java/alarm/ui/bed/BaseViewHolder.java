/*
 * Shared abstract holder type, letting adapters handle several row kinds uniformly.
 */
package alarm.ui.bed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder
        extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
