package alarm.ui.bed;

import android.view.View;

import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import app.norvaria.NorvaRiaFragment;

/**
 * Opens the bed detail screen. Both kinds act alike; kind 0 is set on the message area and kind 1
 * on the parameter view.
 */
public final class ViewBedClickListener implements View.OnClickListener
{

    public final BedViewHolder holder;
    public final int kind;

    public ViewBedClickListener(BedViewHolder holder, int kind)
    {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) 
    {
        switch (this.kind) 
        {
            case 0:
            {
                 // holder.bed is read at click time, so a recycled holder opens the bed it shows
                 // then. host must be a NorvaRiaFragment or the cast throws.
                 ViewBedActivity.startViewBedActivity(((NorvaRiaFragment) holder.host).getActivity(), holder.bed, null);
                 return;
            }
            default:
            {
                 ViewBedActivity.startViewBedActivity(((NorvaRiaFragment) holder.host).getActivity(), holder.bed, null);
                 return;
            }
        }
    }
}
