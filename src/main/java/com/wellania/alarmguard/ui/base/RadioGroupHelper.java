package com.wellania.alarmguard.ui.base;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.HashMap;
import java.util.Set;

/**
 * Keeps one choice among RadioButtons keyed in buttonValues, each mapped to an Integer.
 * checkedValue stays -1 until something is selected.
 */
public abstract class RadioGroupHelper implements CompoundButton.OnCheckedChangeListener {
    public final HashMap buttonValues = new HashMap();
    public int checkedValue = -1;
    public final View view;

    public RadioGroupHelper(View view) {
        this.view = view;
    }

    /**
     * A value with no matching button is still stored, but every button ends up unchecked.
     */
    public final void selectValue(int value) {
        this.checkedValue = value;
        for (RadioButton btn : (Set<RadioButton>) this.buttonValues.keySet()) {
            if (((Integer) this.buttonValues.get(btn)) == value) {
                btn.setChecked(true);
            } else {
                btn.setChecked(false);
            }
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.view.setOnClickListener(listener);
    }

    public final void setVisible(int visible) {
        this.view.setVisibility(visible);
    }

    /**
     * Changes the RadioButton check status to the one that was clicked and makes sure
     * all others are unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed skips changes made by setChecked, including those from selectValue, so only
        // touches update checkedValue. A touched button must be a key in buttonValues, or unboxing
        // the null value throws.
        if (buttonView.isPressed()) {
            // Since it was pressed, let's remember the clicked one
            this.checkedValue = ((Integer) this.buttonValues.get(buttonView));

            // Make sure the others are unchecked
            for (RadioButton btn : (Set<RadioButton>) this.buttonValues.keySet()) {
                if (!btn.equals(buttonView)) {
                    btn.setChecked(false);
                }
            }
        }
    }
}
