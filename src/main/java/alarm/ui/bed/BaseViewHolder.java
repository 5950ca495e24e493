package alarm.ui.bed;

import android.view.View;

import f1.k1;

/**
 * This common base lets adapters hold mixed holder types and cast them per view type.
 */
public abstract class BaseViewHolder
        extends k1 {

    public BaseViewHolder(View view) {
        super(view);
    }
}
