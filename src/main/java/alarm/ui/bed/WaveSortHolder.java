/*
 * Holder for a waveform sort row; image and caption start null and must be assigned after
 * inflation.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WaveSortHolder extends RecyclerView.ViewHolder{

    public WaveSortHolder(View itemView) {
        super(itemView);
    }

    public ImageView image;
    public TextView caption;
}
