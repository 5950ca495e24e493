/*
 * Header row holder; SortAdapter assigns caption on inflation and fills it with the model name on
 * bind.
 */
package alarm.ui.bed;

import android.view.View;
import android.widget.TextView;

public final class SortHeaderHolder extends BedBaseViewHolder {

    public TextView caption;

    public SortHeaderHolder(View itemView) {
        super(itemView);
    }
}
