package bedpage;

import com.google.android.material.tabs.TabLayout;
import com.wellania.alarmguard.ui.bed.BedManagerActivity;

/**
 * Moves the bed manager's page dots with the selected level tab. The dots are 1-based, so the
 * first tab (position 0) lights dot 1.
 */
public final class BedTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BedManagerActivity activity;

    public BedTabSelectedListener(BedManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.slideAnimator.setCurrentForcus(tab.getPosition() + 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
