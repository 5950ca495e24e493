package bedview;

import android.view.View;

import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

/**
 * The share button of the bed view: asks again for the URL of the page shown (1/54) and then sets
 * the share flag, which queryUrl clears, so the reply (1/55, handled later on the main thread)
 * opens the share chooser instead of loading the page.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ViewBedActivity activity;

    public ShareClickListener(ViewBedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queryUrl();
        ViewBedActivity.requestShareUrl();
    }
}
