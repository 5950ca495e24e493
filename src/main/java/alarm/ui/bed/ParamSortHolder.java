package alarm.ui.bed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f1.k1;

/**
 * Adapter ViewHolder 管理
 */
public final class ParamSortHolder extends k1 {

    /**
     * Both views start null; the constructor does not look them up.
     */
    public ImageView image;
    public TextView caption;

    public ParamSortHolder(View itemView) {
        super(itemView);
    }
}
