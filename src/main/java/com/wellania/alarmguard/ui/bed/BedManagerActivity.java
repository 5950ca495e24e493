/*
 * Hosts the bed list screen, with a ViewPager of bed fragments linked to a TabLayout. When the bed
 * type setting is 2, the level tabs and the dot indicator are shown; otherwise both are hidden.
 * Leaving is gated: in alarm-guard mode with bed type 2, finishActivity only shows a one-button
 * dialog, and finishWithoutPrompt is the bypass. Otherwise finishActivity saves the beds, logs the
 * selection and then finishes. The back key is ignored entirely in alarm-guard mode, and the
 * search menu item opens SearchBedActivity for the level of the current page.
 */
package com.wellania.alarmguard.ui.bed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.ui.base.BaseFragment;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;
import com.wellania.alarmguard.ui.base.SecureAlertDialog;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;
import alarm.current.AlarmPagerAdapter;
import alarm.ui.bed.DialogButtonClickListener;

import app.alarm.sync.AuditLogger;
import app.alarm.sync.DepartmentResponseHandler;

import bedpage.BedListFragment;
import bedpage.BedTabSelectedListener;

public class BedManagerActivity extends BaseToolbarActivity {
    public HorizontalScrollView tabScrollView;
    public TabLayout tabLayout;
    public LinearLayout slideLayout;
    public SlideAnimator slideAnimator;
    public ViewPager viewPager;
    public static final int[] patientTitleIds = {R.string.patient_list};
    /**
     * Level 0 fragment, used for the single undivided patient list.
     */
    public final BaseFragment[] firstTabs = {new BedListFragment(0)};
    public static final int[] levelTitleIds = {R.string.level_one_patient, R.string.level_two_patient,
            R.string.level_three_patient, R.string.level_four_patient, R.string.level_five_patient,
            R.string.level_six_patient};
    /**
     * Fragments for levels 1 to 6, in the same order as levelTitleIds.
     */
    public final BaseFragment[] levelTabs =
            {new BedListFragment(1), new BedListFragment(2), new BedListFragment(3), new BedListFragment(4),
                    new BedListFragment(5), new BedListFragment(6)};

    // Finishes the activity without showing the prompt again (used by the dialog's button)
    public static void finishWithoutPrompt(BedManagerActivity activity) {
        // Goes through superFinishActivity, so the prompt branch of the override is skipped; this
        // path neither saves beds nor writes the audit log.
        activity.superFinishActivity();
    }

    @Override
    public final void finishActivity() {
        // The prompt is shown only when all three conditions hold; any other combination falls
        // through to saving and finishing.
        if (AlarmGuardApp.getInstance().isAlarmGuardApp() && AlarmGuardApp.getInstance().hasAlarmGURADFunction()
                && AppSettings.instance.getChoiceBedType() == 2) {
            final LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogView = inflater.inflate(R.layout.dialog_notification_one_button, null);
            final SecureAlertDialog deleteDialog = new SecureAlertDialog(this);
            deleteDialog.setView(dialogView);
            // Touching outside cannot dismiss the dialog, so the button is the only way out of it.
            deleteDialog.setCanceledOnTouchOutside(false);
            TextView dialogTitle = dialogView.findViewById(R.id.tv_notification_prompt_text);
            TextView cancel = dialogView.findViewById(R.id.btn_cancel);
            cancel.setText(R.string.btn_ok);
            dialogTitle.setText(R.string.patient_uncheck_nofity);
            cancel.setOnClickListener(new DialogButtonClickListener(this, 4, deleteDialog));

            deleteDialog.show();
        } else {
            // Beds are saved and the selection is logged before the activity actually finishes.
            AlarmCache cache = AlarmCache.getInstance();
            cache.saveBeds();
            AuditLogger.INSTANCE.logBedSelection();
            super.finishActivity();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed completely in alarm-guard mode, so in that mode the screen can only
        // close through finishActivity.
        if (AlarmGuardApp.getInstance().isAlarmGuardApp()
                && AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_manager);

        tabLayout = findViewById(R.id.tabLayout);
        LinearLayout tab_linear_layout = findViewById(R.id.tab_linear_layout);
        tabScrollView = findViewById(R.id.tabScrollView);
        viewPager = findViewById(R.id.viewpager);
        slideLayout = findViewById(R.id.layout_slide_animator);
        slideAnimator = findViewById(R.id.slideAnimator);

        if (AppSettings.instance.getChoiceBedType() == 2) {
            // A limit of 6 keeps up to six pages on each side of the current one alive, so every
            // level page keeps its state while the user switches tabs.
            viewPager.setOffscreenPageLimit(6);
            tabLayout.setVisibility(View.VISIBLE);
            slideLayout.setVisibility(View.VISIBLE);
            // The indicator's focus is 1-based, so the first dot starts highlighted.
            slideAnimator.setCurrentForcus(1);
        } else {
            viewPager.setOffscreenPageLimit(1);
            tabLayout.setVisibility(View.GONE);
            slideLayout.setVisibility(View.GONE);
        }


        viewPager.setAdapter(new AlarmPagerAdapter(this, getSupportFragmentManager(), 1));
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.addOnTabSelectedListener(new BedTabSelectedListener(this));

        // Each tab takes half of the screen width
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                // A TabLayout's first child is the strip that holds one view per tab, so child i
                // is the view of tab i.
                View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                // For example, on a 1080-pixel-wide screen each tab is 540 pixels wide, so two
                // tabs fit on screen and the rest are reached by scrolling.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels / 2;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                tabView.setLayoutParams(layoutParams);
            }
        }
        // A department sync is requested each time the screen is created.
        DepartmentResponseHandler.instance.requestSync();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_bed_manager, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_search) {
            int page = viewPager.getCurrentItem();
            Intent intent = new Intent(BedManagerActivity.this, SearchBedActivity.class);
            if (AppSettings.instance.getChoiceBedType() == 2) {
                // Page indexes are 0-based while levels start at 1, so page 2 searches level 3.
                // Without level tabs the level is 0.
                intent.putExtra("currentUserLevel", page + 1);
            } else {
                intent.putExtra("currentUserLevel", 0);
            }
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static code cannot call super, so this private method gives finishWithoutPrompt a route to
     * the parent's finishActivity.
     */
    private void superFinishActivity() {
        super.finishActivity();
    }
}
