package alarm.ui.bed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view fields start null. AlarmListAdapter.onCreateViewHolder fills them right after
 * construction.
 */
public final class AlarmItemHolder extends RecyclerView.ViewHolder {
  
  public TextView titleView;
  
  public ImageView moreIcon;
  
  public ImageView resetTransparentView;
  
  public ImageView resetHighlightView;
  
  public AlarmItemHolder(View itemView) {
    super(itemView);
  }
}
