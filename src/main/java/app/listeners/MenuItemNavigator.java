/*
 * Handles a toolbar menu click on one of two sort screens: it first saves the order the adapter
 * holds, then opens the matching selection screen and passes the activity's layoutType under the
 * "LayoutType" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.wellania.alarmguard.ui.base.BaseToolbarActivity;
import com.wellania.alarmguard.ui.setup.ParamSelectActivity;
import com.wellania.alarmguard.ui.setup.ParamSortActivity;
import com.wellania.alarmguard.ui.setup.WaveSelectActivity;
import com.wellania.alarmguard.ui.setup.WaveSortActivity;

public final class MenuItemNavigator implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final BaseToolbarActivity activity;

    /**
     * activity must be a ParamSortActivity when mode is 0 and a WaveSortActivity for any other
     * mode, because onMenuItemClick casts it that way.
     */
    public MenuItemNavigator(BaseToolbarActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch (this.mode) {
            case 0:
                ((ParamSortActivity) this.activity).adapter.saveSortOrder();
                intent = new Intent((ParamSortActivity) this.activity, ParamSelectActivity.class);
                intent.putExtra("LayoutType", ((ParamSortActivity) this.activity).layoutType);
                ((ParamSortActivity) this.activity).startActivity(intent);
                // Returning true marks the click as consumed.
                return true;
            default:
                ((WaveSortActivity) this.activity).adapter.saveOrder();
                intent = new Intent((WaveSortActivity) this.activity, WaveSelectActivity.class);
                intent.putExtra("LayoutType", ((WaveSortActivity) this.activity).layoutType);
                ((WaveSortActivity) this.activity).startActivity(intent);
                return true;
        }
    }
}
