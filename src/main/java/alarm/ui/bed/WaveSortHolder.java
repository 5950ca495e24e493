package alarm.ui.bed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f1.k1;

public final class WaveSortHolder extends k1{

    public WaveSortHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both views start null; the constructor does not look them up.
     */
    public ImageView image;
    public TextView caption;
}
