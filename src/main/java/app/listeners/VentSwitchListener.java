package app.listeners;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellania.alarmguard.ui.setup.BedLayoutActivity;

import alarm.cache.AppSettings;

/**
 * This is the three-row counterpart of MonitorSwitchListener: rows, icons and labels follow one
 * switch, and the choice is stored.
 */
public final class VentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BedLayoutActivity activity;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;

    public VentSwitchListener(BedLayoutActivity activity, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, ImageView iconOne, ImageView iconTwo, ImageView iconThree, TextView labelOne, TextView labelTwo, TextView labelThree) {
        this.activity = activity;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All three rows change together, so none is left enabled while the others are off.
        this.rowOne.setEnabled(isChecked);
        this.rowTwo.setEnabled(isChecked);
        this.rowThree.setEnabled(isChecked);
        this.iconOne.setEnabled(isChecked);
        this.iconTwo.setEnabled(isChecked);
        this.iconThree.setEnabled(isChecked);
        BedLayoutActivity.setTextHighlight(this.activity, this.labelOne, isChecked);
        BedLayoutActivity.setTextHighlight(this.activity, this.labelTwo, isChecked);
        BedLayoutActivity.setTextHighlight(this.activity, this.labelThree, isChecked);
        BedLayoutActivity.setLayoutClickable(this.activity, this.rowOne, isChecked);
        BedLayoutActivity.setLayoutClickable(this.activity, this.rowTwo, isChecked);
        BedLayoutActivity.setLayoutClickable(this.activity, this.rowThree, isChecked);
        AppSettings settings = AppSettings.instance;
        // The key "ventSwith" is spelled as stored, so renaming it would leave earlier saved
        // values under the old name.
        settings.preferences.putBoolean(settings.getKey("ventSwith"), isChecked);
        // Rows forward clicks to the activity only while on, and null removes the handler when
        // off.
        if (isChecked) {
            this.rowOne.setOnClickListener(this.activity);
            this.rowTwo.setOnClickListener(this.activity);
            this.rowThree.setOnClickListener(this.activity);
        } else {
            this.rowOne.setOnClickListener(null);
            this.rowTwo.setOnClickListener(null);
            this.rowThree.setOnClickListener(null);
        }
    }
}
