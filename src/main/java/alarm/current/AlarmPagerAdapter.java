/*
 * Serves pager pages and titles for two kinds of owner, chosen by kind. Kind 0 reads them from an
 * AlarmFragment's pages and PAGE_TITLES. Any other kind reads them from a BedManagerActivity,
 * using its level tabs when the stored bed type is 2 and its first tabs otherwise. The owner is
 * held as Object and cast on every call, so the kind passed in must match the owner's real class
 * or the cast throws ClassCastException.
 */
package alarm.current;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import alarm.cache.AppSettings;

import com.wellania.alarmguard.ui.bed.BedManagerActivity;

    public final class AlarmPagerAdapter extends FragmentPagerAdapter {

        public final Object owner;
        public final int kind;

        public AlarmPagerAdapter(Object owner, FragmentManager fm, int kind) {

            // Only the visible page is moved to the resumed state; the others are held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.kind = kind;
            this.owner = owner;
        }

        @Override
        public final int getCount() {
            switch (kind) {
                case 0:
                    return ((AlarmFragment) owner).pages.length;
                default:
                    // The bed type is read from settings on each call, so count, items and titles
                    // agree only while it stays the same between the pager's calls.
                    return AppSettings.instance.getChoiceBedType() == 2 ? ((BedManagerActivity) owner).levelTabs.length : ((BedManagerActivity) owner).firstTabs.length;
            }
        }

        @Override
        public final Fragment getItem(int position) {
            switch (kind) {
                case 0:
                    return ((AlarmFragment) owner).pages[position];
                default:
                    return AppSettings.instance.getChoiceBedType() == 2 ? ((BedManagerActivity) owner).levelTabs[position] : ((BedManagerActivity) owner).firstTabs[position];
            }
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            switch (kind) {
                case 0:
                    return ((AlarmFragment) owner).getResources().getString(AlarmFragment.PAGE_TITLES[position]);
                default:
                    return AppSettings.instance.getChoiceBedType() == 2 ? ((BedManagerActivity) owner).getString(BedManagerActivity.levelTitleIds[position]) : ((BedManagerActivity) owner).getString(BedManagerActivity.patientTitleIds[position]);
            }
        }
    }
