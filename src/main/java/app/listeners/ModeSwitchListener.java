/*
 * Reacts to one on/off switch on the bed layout screen by enabling or disabling two rows together
 * with their icons and labels, storing the new state in AppSettings, and attaching or removing the
 * activity as the rows' click listener. Mode 0 and every other mode run the same steps and differ
 * only in the settings key they write.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellania.alarmguard.ui.setup.BedLayoutActivity;

import alarm.cache.AppSettings;

public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BedLayoutActivity activity;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView labelOne;
    public final TextView labelTwo;

    /**
     * mode comes last; 0 selects the "oasisSwith" key and any other value selects "nfncSwith".
     */
    public ModeSwitchListener(BedLayoutActivity activity, RelativeLayout rowOne, RelativeLayout rowTwo, ImageView iconOne, ImageView iconTwo, TextView labelOne, TextView labelTwo, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                this.rowOne.setEnabled(isChecked);
                this.rowTwo.setEnabled(isChecked);
                this.iconOne.setEnabled(isChecked);
                this.iconTwo.setEnabled(isChecked);
                // Label highlighting and row clickability go through static helpers on
                // BedLayoutActivity, which receive the activity explicitly.
                BedLayoutActivity.setTextHighlight(this.activity, this.labelOne, isChecked);
                BedLayoutActivity.setTextHighlight(this.activity, this.labelTwo, isChecked);
                BedLayoutActivity.setLayoutClickable(this.activity, this.rowOne, isChecked);
                BedLayoutActivity.setLayoutClickable(this.activity, this.rowTwo, isChecked);
                AppSettings settings = AppSettings.instance;
                // The stored key comes from AppSettings.getKey applied to the base name, not the
                // raw string.
                settings.preferences.putBoolean(settings.getKey("oasisSwith"), isChecked);
                // Row clicks reach the activity only while the switch is on; passing null removes
                // the listener so the disabled rows ignore taps.
                if (isChecked) {
                    this.rowOne.setOnClickListener(this.activity);
                    this.rowTwo.setOnClickListener(this.activity);
                } else {
                    this.rowOne.setOnClickListener(null);
                    this.rowTwo.setOnClickListener(null);
                }

                return;
            }
            // Repeats the mode 0 steps for the second switch, persisting under the key derived
            // from "nfncSwith".
            default: {
                this.rowOne.setEnabled(isChecked);
                this.rowTwo.setEnabled(isChecked);
                this.iconOne.setEnabled(isChecked);
                this.iconTwo.setEnabled(isChecked);
                BedLayoutActivity.setTextHighlight(this.activity, this.labelOne, isChecked);
                BedLayoutActivity.setTextHighlight(this.activity, this.labelTwo, isChecked);
                BedLayoutActivity.setLayoutClickable(this.activity, this.rowOne, isChecked);
                BedLayoutActivity.setLayoutClickable(this.activity, this.rowTwo, isChecked);
                AppSettings settings = AppSettings.instance;
                settings.preferences.putBoolean(settings.getKey("nfncSwith"), isChecked);
                if (isChecked) {
                    this.rowOne.setOnClickListener(this.activity);
                    this.rowTwo.setOnClickListener(this.activity);
                } else {
                    this.rowOne.setOnClickListener(null);
                    this.rowTwo.setOnClickListener(null);
                }
            }
        }
    }
}
