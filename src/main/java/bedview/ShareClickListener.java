package bedview;

import android.view.View;

import com.wellania.alarmguard.network.gpb.ViewBedOutClass;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import app.alarm.sync.BedViewManager;

/**
 * The share button of the bed view: asks for the bed's page URL (1/54) with the share flag set, so
 * the reply (1/55) opens the share chooser instead of loading the page. It sends the request
 * itself, as queryUrl would clear the flag.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ViewBedActivity activity;

    public ShareClickListener(ViewBedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewBedActivity.requestShareUrl();
        BedViewManager.INSTANCE.sendViewBedRequest(ViewBedActivity.getScreenInfo(activity),
                ViewBedActivity.getBedInfo(activity), ViewBedOutClass.ViewBedReq.PageType.MONITOR_PAGE);
    }
}
