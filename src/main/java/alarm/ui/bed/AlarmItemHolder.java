package alarm.ui.bed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f1.k1;

/**
 * The view fields start null. AlarmListAdapter.g() fills them right after construction.
 */
public final class AlarmItemHolder extends k1 {
  
  public TextView titleView;
  
  public ImageView moreIcon;
  
  public ImageView resetTransparentView;
  
  public ImageView resetHighlightView;
  
  public AlarmItemHolder(View itemView) {
    super(itemView);
  }
}
