/*
 * Mirrors one switch on the bed layout screen onto four rows with their icons and labels. On each
 * toggle every row and icon is enabled or disabled, every label highlighted or not, every row made
 * clickable or not, the state stored in AppSettings, and the activity set or removed as each row's
 * click listener.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellania.alarmguard.ui.setup.BedLayoutActivity;

import alarm.cache.AppSettings;

public final class MonitorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BedLayoutActivity activity;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    /**
     * Rows, icons and labels are matched by position, and none may be null because
     * onCheckedChanged uses each one without checks.
     */
    public MonitorSwitchListener(BedLayoutActivity activity, RelativeLayout rowOne, RelativeLayout rowTwo, ImageView iconOne, ImageView iconTwo, RelativeLayout rowThree, RelativeLayout rowFour, ImageView iconThree, ImageView iconFour, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        this.activity = activity;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.rowOne.setEnabled(isChecked);
        this.rowTwo.setEnabled(isChecked);
        this.iconOne.setEnabled(isChecked);
        this.iconTwo.setEnabled(isChecked);
        this.rowThree.setEnabled(isChecked);
        this.rowFour.setEnabled(isChecked);
        this.iconThree.setEnabled(isChecked);
        this.iconFour.setEnabled(isChecked);
        // Highlighting and clickability go through static BedLayoutActivity helpers that take the
        // activity as their first argument.
        BedLayoutActivity.setTextHighlight(this.activity, this.labelOne, isChecked);
        BedLayoutActivity.setTextHighlight(this.activity, this.labelTwo, isChecked);
        BedLayoutActivity.setTextHighlight(this.activity, this.labelThree, isChecked);
        BedLayoutActivity.setTextHighlight(this.activity, this.labelFour, isChecked);
        BedLayoutActivity.setLayoutClickable(this.activity, this.rowOne, isChecked);
        BedLayoutActivity.setLayoutClickable(this.activity, this.rowTwo, isChecked);
        BedLayoutActivity.setLayoutClickable(this.activity, this.rowThree, isChecked);
        BedLayoutActivity.setLayoutClickable(this.activity, this.rowFour, isChecked);
        AppSettings settings = AppSettings.instance;
        // Persisted under the key AppSettings.getKey derives from "monitorSwith"; isChecked is
        // written as given, with no comparison against the previous value.
        settings.preferences.putBoolean(settings.getKey("monitorSwith"), isChecked);
        // The activity handles row clicks only while the switch is on; with it off the listeners
        // are set to null, so taps on the disabled rows are not routed to the activity.
        if (isChecked) {
            this.rowOne.setOnClickListener(this.activity);
            this.rowTwo.setOnClickListener(this.activity);
            this.rowThree.setOnClickListener(this.activity);
            this.rowFour.setOnClickListener(this.activity);
        } else {
            this.rowOne.setOnClickListener(null);
            this.rowTwo.setOnClickListener(null);
            this.rowThree.setOnClickListener(null);
            this.rowFour.setOnClickListener(null);
        }
    }
}
