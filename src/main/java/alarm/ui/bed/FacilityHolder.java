/*
 * Holds a facility row's container, checkbox and name view; the constructor sets none of them, so
 * they stay null until assigned.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FacilityHolder extends RecyclerView.ViewHolder {
  public RelativeLayout container;
  
  public CheckBox checkBox;
  
  public TextView nameView;
  
  public FacilityHolder(View itemView) {
    super(itemView);
  }
}
